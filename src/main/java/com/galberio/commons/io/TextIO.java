/*
 * Declares one operation, writing a string to a workspace file under a progress monitor;
 * TextFileUtil implements it.
 */
package com.galberio.commons.io;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * I/O for Text files.
 */
public interface TextIO {

    void saveText(String xml, IFile file, IProgressMonitor monitor)
            throws IOException, CoreException;

}
