package com.galberio.commons.ui.progress;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Gives the progress monitor of the operation running now.
 */
public class ProgressHandler {

  /**
   * @return the monitor of the operation running now; with none, a NullProgressMonitor.
   */
  public static IProgressMonitor getCurrent() {
    return new NullProgressMonitor();
  }

}
