// Stand-in for the running Eclipse (see README): the VM is the running Java.
package org.eclipse.jdt.launching;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.Launch;
import org.eclipse.jdt.core.IJavaProject;

/**
 * Every project runs on the running Java (java.home); a project's runtime class path is its bin
 * folder.
 */
public class JavaRuntime {

    private static final IVMRunner RUNNER = (configuration, launch, monitor) -> {
        List<String> command = new ArrayList<String>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
        command.addAll(Arrays.asList(configuration.vmArguments));
        command.add("-cp"); //$NON-NLS-1$
        command.add(String.join(File.pathSeparator, configuration.classPath));
        command.add(configuration.className);
        command.addAll(Arrays.asList(configuration.programArguments));
        ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
        if (configuration.workingDirectory != null) {
            builder.directory(new File(configuration.workingDirectory));
        }
        try {
            ((Launch) launch).addProcess(builder.start());
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.jdt.launching", //$NON-NLS-1$
                    "Cannot start " + command, e)); //$NON-NLS-1$
        }
    };

    private static final IVMInstall VM = mode -> "run".equals(mode) ? RUNNER : null; //$NON-NLS-1$

    /**
     * The project is ignored here and the running Java comes back, unlike Eclipse, which gives the
     * JRE configured for that project.
     */
    public static IVMInstall getVMInstall(IJavaProject project) {
        return VM;
    }

    public static IVMInstall getDefaultVMInstall() {
        return VM;
    }

    /**
     * This stub gives only the project's bin folder, unlike Eclipse, which resolves the project's
     * class path entries and output locations.
     */
    public static String[] computeDefaultRuntimeClassPath(IJavaProject project)
            throws CoreException {
        File location = project.getProject().getLocation().toFile();
        return new String[] { new File(location, "bin").getPath() }; //$NON-NLS-1$
    }

}
