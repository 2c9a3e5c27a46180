// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.jdt.core;

import org.eclipse.core.resources.IProject;

/**
 * A Java project.
 */
public interface IJavaProject {

    IProject getProject();

}
