/*
 * Writes bytes, text or Java-serialized objects to workspace files. Each path ends in save, which
 * creates the file or replaces its contents with force on and no local history, between
 * DerivedValue.pause and play.
 */
package com.galberio.commons.io;

import com.galberio.dynamic.DerivedValue;
import com.galberio.dynamic_util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class IOUtil {

    public static void traceWrite(Object object, String filename) {
        // Prints to standard output, not to the logger.
        System.out.println("[write] " + object.getClass().getName() + " " + filename);
    }

    public static void saveBinary(Serializable object, IFile file, IProgressMonitor monitor)
            throws IOException,
            CoreException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(buf);
        // The object is serialized fully in memory, so nothing is written unless writeObject
        // succeeds.
        out.writeObject(object);
        out.close();
        save(buf.toByteArray(), file, monitor);
    }

    public static void saveText(String text, IFile file, IProgressMonitor monitor)
            throws IOException, CoreException {
        byte[] bytes = FileUtil.stringToBytes(text);
        save(bytes, file, monitor);
    }

    public static void save(byte[] bytes, IFile file, IProgressMonitor monitor)
            throws IOException,
            CoreException {
        // play runs in finally, so each pause is matched even when the write throws.
        DerivedValue.pause();
        try {
            InputStream contents = new ByteArrayInputStream(bytes);
            // force writes even when the resource is out of sync with the disk.
            boolean force = true;
            if (!file.exists()) {
                file.create(contents, force, monitor);
            } else {
                file.setContents(contents, force, false, monitor);
            }
            contents.close();
        } finally {
            DerivedValue.play();
        }
    }

}
