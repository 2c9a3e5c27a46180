// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

/**
 * Tells its listeners of changes to its resources.
 */
public interface IWorkspace {

    void addResourceChangeListener(IResourceChangeListener listener, int eventMask);

    void removeResourceChangeListener(IResourceChangeListener listener);

}
