// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.runtime;

import java.net.URL;

/**
 * Describes an installed plug-in.
 */
public interface IPluginDescriptor {

    /**
     * @return the file: URL of the path inside the plug-in, or null when it is missing.
     */
    URL find(IPath path);

}
