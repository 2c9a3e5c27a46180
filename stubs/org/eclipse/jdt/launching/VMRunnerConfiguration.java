// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.jdt.launching;

/**
 * What to start in a new VM.
 */
public class VMRunnerConfiguration {

    final String className;
    final String[] classPath;
    String workingDirectory;
    String[] programArguments = new String[0];
    String[] vmArguments = new String[0];

    public VMRunnerConfiguration(String className, String[] classPath) {
        this.className = className;
        this.classPath = classPath;
    }

    public void setWorkingDirectory(String path) {
        workingDirectory = path;
    }

    public void setProgramArguments(String[] args) {
        programArguments = args;
    }

    public void setVMArguments(String[] args) {
        vmArguments = args;
    }

}
