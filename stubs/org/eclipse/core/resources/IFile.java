// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A file of a project.
 */
public interface IFile extends IResource {

    boolean exists();

    InputStream getContents() throws CoreException;

    void setContents(InputStream source, boolean force, boolean keepHistory,
            IProgressMonitor monitor) throws CoreException;

    void create(InputStream source, boolean force, IProgressMonitor monitor)
            throws CoreException;

    IProject getProject();

    String getName();

}
