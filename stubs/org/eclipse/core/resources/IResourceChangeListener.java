// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

public interface IResourceChangeListener {

    void resourceChanged(IResourceChangeEvent event);

}
