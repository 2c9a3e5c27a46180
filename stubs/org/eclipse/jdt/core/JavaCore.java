// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.jdt.core;

import org.eclipse.core.resources.IProject;

public class JavaCore {

    /**
     * @return the Java project over the project.
     */
    public static IJavaProject create(IProject project) {
        return () -> project;
    }

}
