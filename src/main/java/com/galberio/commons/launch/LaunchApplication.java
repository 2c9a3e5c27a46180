/*
 * Gathers a main class, program and VM arguments, and classpath entries for a Java project, then
 * starts that class in a new JVM through the JDT launching API. The setters only record state.
 * launch picks the VM, gets its run-mode runner, builds the classpath, logs the setup and runs the
 * class in the project's directory. addPluginToClasspath turns plugin library paths into local
 * file paths placed after the project's own classpath entries.
 */
package com.galberio.commons.launch;

import com.galberio.commons.ui.progress.ProgressHandler;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.Launch;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMRunner;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jdt.launching.VMRunnerConfiguration;

public class LaunchApplication {
    private static final Logger log = Logger.getLogger(LaunchApplication.class);
    private final String launchClass;

    private boolean useProjectClassPath = true;
    /**
     * Program arguments in order; setArguments replaces them with a copy and addArgument appends.
     */
    private ArrayList<String> args = new ArrayList<String>();
    /**
     * Null means no VM arguments are passed on.
     */
    private String[] vmargs = null;
    private final IJavaProject project;
    /**
     * Extra entries, kept in the order they were added.
     */
    private List<String> pluginClassPath = new ArrayList<String>();

    public LaunchApplication(IJavaProject project, Class<?> launchClass) {
        this(project, launchClass.getName());
    }

    public LaunchApplication(IJavaProject project, String launchClass) {
        this.project = project;
        this.launchClass = launchClass;
    }

    public void setArguments(List<String> args) {
        // Copying keeps later changes to the caller's list out, and lets addArgument append even
        // when the given list cannot be changed.
        this.args = new ArrayList<String>(args);
    }

    public void addArgument(String arg) {
        args.add(arg);
    }

    public void setVMArgument(String vmargs) {
        // Replaces earlier VM arguments. Splits on runs of spaces, so "-Xmx1g  -ea" gives
        // ["-Xmx1g", "-ea"], and quoted values containing spaces are split as well.
        this.vmargs = vmargs.trim().split(" +"); //$NON-NLS-1$
    }

    public void setUseProjectClassPath(boolean b) {
        this.useProjectClassPath = b;
    }

    public void addToClasspath(String path) {
        pluginClassPath.add(path);
    }

    public ILaunch launch() throws CoreException {
        String launchMode = "run"; //$NON-NLS-1$
        // The project's own VM comes first, then the workspace default; with neither, the launch
        // fails.
        IVMInstall vmInstall = JavaRuntime.getVMInstall(project);
        if (vmInstall == null) {
            vmInstall = JavaRuntime.getDefaultVMInstall();
        }
        if (vmInstall == null) {
            throw new IllegalStateException("No VM installed"); //$NON-NLS-1$
        }

        IVMRunner vmRunner = vmInstall.getVMRunner(launchMode);
        if (vmRunner == null) {
            throw new IllegalStateException("VM runner"); //$NON-NLS-1$
        }

        String[] classPath = buildClassPath();
        // The message is built only when info logging is on, because it walks every argument and
        // classpath entry.
        if (log.isInfoEnabled()) {
            StringBuffer buf = new StringBuffer("Launch ").append(launchClass); //$NON-NLS-1$
            for (String s : args) {
                buf.append(" ").append(s);
            }
            if (vmargs != null) {
                buf.append("\nvmargs: ").append(Arrays.toString(vmargs));
            }
            buf.append("\nClasspath:"); //$NON-NLS-1$
            for (String s : classPath) {
                buf.append("\n  ").append(s); //$NON-NLS-1$
            }
            log.info(buf);
        }
        VMRunnerConfiguration vmConfig = new VMRunnerConfiguration(launchClass, classPath);
        // The new JVM runs in the project's folder on disk, so relative paths in the started
        // program resolve there.
        String workingDirectory = project.getProject().getLocation().toString();
        vmConfig.setWorkingDirectory(workingDirectory);
        vmConfig.setProgramArguments(args.toArray(new String[args.size()]));
        if (vmargs != null) vmConfig.setVMArguments(vmargs);
        // The launch has no configuration or source locator; it only holds the started process for
        // the caller.
        ILaunch launch = new Launch(null, launchMode, null);

        vmRunner.run(vmConfig, launch, ProgressHandler.getCurrent());

        return launch;
    }

    /**
     * Get Class paths for project and added jars.
     */
    private String[] buildClassPath() throws CoreException {
        String projectClassPath[];
        if (useProjectClassPath) {
            projectClassPath = JavaRuntime.computeDefaultRuntimeClassPath(project);
            if (projectClassPath == null) {
                throw new IllegalStateException("No classpath"); //$NON-NLS-1$
            }
        } else {
            projectClassPath = new String[] {};
        }

        // Project entries come first, then the added ones; e.g. [bin, lib.jar] plus [x.jar] gives
        // [bin, lib.jar, x.jar].
        String[] classPath = new String[projectClassPath.length + pluginClassPath.size()];
        System.arraycopy(projectClassPath, 0, classPath, 0, projectClassPath.length);
        for (int i = 0; i < pluginClassPath.size(); i++) {
            classPath[projectClassPath.length + i] = pluginClassPath.get(i);
        }
        return classPath;
    }

    public void addPluginToClasspath(String pluginId, String... libs) {
        Plugin plugin = Platform.getPlugin(pluginId);
        // An unknown plugin id fails at once instead of adding nothing.
        if (plugin == null) throw new IllegalStateException("Plugin not found: " + pluginId);
        addPluginToClasspath(plugin, libs);
    }

    public void addPluginToClasspath(Plugin plugin, String... libs) {
        IPluginDescriptor descriptor = plugin.getDescriptor();
        for (String cp : libs) {
            URL cpUrl = descriptor.find(new Path(cp));
            if (cpUrl == null) {
                // A library that is not found is logged and skipped, so the launch goes ahead
                // without it.
                log.info("Not found on class path: " + cp);
            } else {
                // Resolved to a local file: URL and decoded, so "file:/opt/my%20a.jar" becomes
                // "/opt/my a.jar".
                String cpString;
                try {
                    cpString = new File(FileLocator.toFileURL(cpUrl).toURI()).getPath();
                } catch (IOException | URISyntaxException e) {
                    // If the URL cannot be turned into a file path, the call stops with the URL in
                    // the message.
                    throw new IllegalStateException("Cannot resolve " + cpUrl, e);
                }
                addToClasspath(cpString);
                log.info("Added to class path: " + cpString);
            }
        }
    }

}
