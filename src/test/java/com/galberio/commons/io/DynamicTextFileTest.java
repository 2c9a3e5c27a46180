/*
 * Checks that a text file of a project is mirrored in a DynamicString. The content is read when
 * the object is made and can be changed in memory only or also written to disk. Once listening,
 * the mirror follows later saves of that file but not of other files, and it stops following after
 * dispose. The Workspace over a temporary folder turns each save into a change event.
 */
package com.galberio.commons.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galberio.dynamic.DynamicParent;
import com.galberio.dynamic.DynamicString;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.Workspace;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DynamicTextFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void textFileIsMirroredInMemory() throws Exception {
        Workspace workspace = new Workspace(folder.getRoot());
        IProject project = workspace.getProject("p");
        Path path = folder.newFolder("p").toPath().resolve("model.txt");
        Files.write(path, "one".getBytes());
        DynamicParent parent = new DynamicParent();

        // The file registers itself under its name and its content under the name plus ".content";
        // a file that does not exist gives null content.
        DynamicTextFile file = new DynamicTextFile(parent, project, "model.txt");
        assertEquals("one", file.getContent());
        assertEquals("one", ((DynamicString) parent.get("model.txt.content")).get());
        assertSame(file, parent.get("model.txt"));
        assertNull(new DynamicTextFile(parent, project, "missing.txt").getContent());

        // setContent changes only the mirror and leaves the disk at "one"; setFileContent writes
        // through to the file.
        file.setContent("memory");
        assertEquals("memory", file.getContent());
        assertEquals("one", new String(Files.readAllBytes(path)));
        file.setFileContent("two");
        assertEquals("two", new String(Files.readAllBytes(path)));

        // Changes are followed only from here on; the save below goes through a second project
        // handle for the same folder and still reaches the mirror.
        file.listenForChanges();
        IOUtil.saveText("three", workspace.getProject("p").getFile("model.txt"), null);
        assertEquals("three", file.getContent());
        IOUtil.saveText("other", project.getFile("other.txt"), null);
        assertEquals("three", file.getContent());

        // Dispose unregisters the file's name, and the later save of "four" no longer reaches the
        // mirror.
        file.dispose();
        assertNull(parent.get("model.txt"));
        IOUtil.saveText("four", project.getFile("model.txt"), null);
        assertEquals("three", file.getContent());
    }

}
