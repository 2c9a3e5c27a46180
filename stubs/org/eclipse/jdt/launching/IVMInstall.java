// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.jdt.launching;

/**
 * An installed Java VM.
 */
public interface IVMInstall {

    /**
     * @return the runner for the launch mode, or null when the mode is not supported.
     */
    IVMRunner getVMRunner(String mode);

}
