// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.runtime;

import java.io.File;

/**
 * The installed plug-ins are the folders plugins/&lt;id&gt;/ of the folder that the system
 * property eclipse.home names.
 */
public class Platform {

    /**
     * @return the plug-in, or null when none of that id is installed.
     */
    public static Plugin getPlugin(String id) {
        String home = System.getProperty("eclipse.home"); //$NON-NLS-1$
        File folder = new File(new File(home, "plugins"), id); //$NON-NLS-1$
        return home != null && folder.isDirectory() ? new Plugin(folder) : null;
    }

}
