// Stand-in for the running Eclipse (see README): only the members this library calls.
package org.eclipse.debug.core;

/**
 * A launch and the processes it started.
 */
public interface ILaunch {

    /**
     * @return true when it started processes and all of them have ended.
     */
    boolean isTerminated();

}
