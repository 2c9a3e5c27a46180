// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.resources;

/**
 * A file or project of a workspace.
 */
public interface IResource {
}
