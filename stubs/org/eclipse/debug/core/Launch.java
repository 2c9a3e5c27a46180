// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.debug.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the processes a runner started.
 */
public class Launch implements ILaunch {

    private final List<Process> processes = new CopyOnWriteArrayList<Process>();

    /**
     * The configuration, mode and locator are not used here.
     */
    public Launch(Object configuration, String mode, Object locator) {
    }

    public void addProcess(Process process) {
        processes.add(process);
    }

    @Override
    public boolean isTerminated() {
        if (processes.isEmpty()) {
            return false;
        }
        for (Process process : processes) {
            if (process.isAlive()) {
                return false;
            }
        }
        return true;
    }

}
