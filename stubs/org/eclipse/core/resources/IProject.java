// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/**
 * A project: a folder of the workspace.
 */
public interface IProject extends IResource {

    IFile getFile(String name);

    IWorkspace getWorkspace();

    /**
     * @return the project's folder on disk.
     */
    IPath getLocation();

}
