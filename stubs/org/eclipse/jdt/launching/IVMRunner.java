// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.jdt.launching;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;

/**
 * Starts a VM.
 */
public interface IVMRunner {

    /**
     * Starts the configured class in a new VM and adds the process to the launch.
     */
    void run(VMRunnerConfiguration configuration, ILaunch launch, IProgressMonitor monitor)
            throws CoreException;

}
