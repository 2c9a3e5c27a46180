// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

/**
 * A change to the workspace, reported after it is done.
 */
public interface IResourceChangeEvent {

    int POST_CHANGE = 1;

    IResourceDelta getDelta();

}
