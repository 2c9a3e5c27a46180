/*
 * Implements TextIO by passing straight to IOUtil.saveText, which encodes the text with
 * FileUtil.stringToBytes and creates or overwrites the file.
 */
package com.galberio.commons.io;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class TextFileUtil implements TextIO {

    @Override
    public void saveText(String xml, IFile file, IProgressMonitor monitor) throws IOException,
            CoreException {
        IOUtil.saveText(xml, file, monitor);
    }

}
