// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;

/**
 * The change to one resource, with the changes below it as children.
 */
public interface IResourceDelta {

    IResource getResource();

    /**
     * Visits this delta, then its children while the visitor returns true.
     */
    void accept(IResourceDeltaVisitor visitor) throws CoreException;

}
