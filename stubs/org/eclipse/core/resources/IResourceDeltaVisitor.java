// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;

public interface IResourceDeltaVisitor {

    /**
     * @return true to visit the delta's children.
     */
    boolean visit(IResourceDelta delta) throws CoreException;

}
