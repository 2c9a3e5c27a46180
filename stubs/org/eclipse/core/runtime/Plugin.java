// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.core.runtime;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * An installed plug-in: a folder.
 */
public class Plugin {

    private final File folder;

    Plugin(File folder) {
        this.folder = folder;
    }

    public IPluginDescriptor getDescriptor() {
        return path -> {
            File file = new File(folder, path.toString());
            try {
                return file.exists() ? file.toURI().toURL() : null;
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        };
    }

}
