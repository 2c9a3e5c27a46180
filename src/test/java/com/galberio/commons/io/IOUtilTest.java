/*
 * Checks that text and serialized objects saved through workspace files land in the project's
 * folder on disk. A second save to the same file replaces its text, and a saved list reads back
 * through ObjectInputStream.
 */
package com.galberio.commons.io;

import static org.junit.Assert.assertEquals;

import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.Workspace;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesIntoWorkspaceFiles() throws Exception {
        IProject project = new Workspace(folder.getRoot()).getProject("p");
        Path dir = folder.getRoot().toPath().resolve("p");
        TextIO textIO = new TextFileUtil();

        // The first save creates a.xml and the second overwrites it; TextFileUtil is used through
        // its TextIO interface.
        textIO.saveText("<a/>", project.getFile("a.xml"), null);
        assertEquals("<a/>", new String(Files.readAllBytes(dir.resolve("a.xml"))));
        textIO.saveText("<b/>", project.getFile("a.xml"), null);
        assertEquals("<b/>", new String(Files.readAllBytes(dir.resolve("a.xml"))));

        IFile binary = project.getFile("list.bin");
        IOUtil.saveBinary(new ArrayList<String>(Arrays.asList("x", "y")), binary, null);
        // saveBinary writes Java serialization, since ObjectInputStream restores the ArrayList as
        // a list equal to x, y.
        try (ObjectInputStream in = new ObjectInputStream(binary.getContents())) {
            assertEquals(Arrays.asList("x", "y"), in.readObject());
        }
    }

}
