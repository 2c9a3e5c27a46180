/*
 * Launches Target in a separate VM from a project's bin folder and checks what reaches it: program
 * arguments, a system property set as a VM argument, and the class path. Target writes these as
 * three lines into its working directory, the project folder, which the test reads after polling
 * until the launch ends. A fake Eclipse home holding one plug-in folder serves the plug-in class
 * path lookup. eclipse.home is cleared after each test so it does not reach other tests.
 */
package com.galberio.commons.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.Workspace;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jdt.core.JavaCore;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LaunchApplicationTest {

    /**
     * Launched in the new VM: writes what it received into its working directory.
     */
    public static class Target {
        public static void main(String[] args) throws Exception {
            Files.write(Paths.get("launched.txt"), Arrays.asList(String.join(",", args),
                    System.getProperty("launch.test"), System.getProperty("java.class.path")));
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearEclipseHome() {
        System.clearProperty("eclipse.home");
    }

    @Test
    public void launchesProjectClassInNewVM() throws Exception {
        IProject project = new Workspace(folder.getRoot()).getProject("p");
        Path bin = folder.getRoot().toPath().resolve("p/bin");
        // Turns the class name into its path, for example
        // com/galberio/commons/launch/LaunchApplicationTest$Target.class, so the copy under p/bin
        // is where the new VM looks for it.
        String classFile = Target.class.getName().replace('.', '/') + ".class";
        Files.createDirectories(bin.resolve(classFile).getParent());
        Files.copy(Target.class.getResourceAsStream("/" + classFile), bin.resolve(classFile));
        File plugin = folder.newFolder("eclipse", "plugins", "com.example.lib");
        // The space in the jar name checks that such a path arrives whole, as the class path
        // comparison below splits only at the path separator.
        File lib = new File(plugin, "my lib.jar");
        lib.createNewFile();
        System.setProperty("eclipse.home", folder.getRoot() + "/eclipse");

        LaunchApplication application =
                new LaunchApplication(JavaCore.create(project), Target.class);
        // setArguments and then addArgument give a then b, which Target joins to "a,b".
        application.setArguments(Arrays.asList("a"));
        application.addArgument("b");
        application.setVMArgument("-Dlaunch.test=vm");
        application.addToClasspath("/added");
        // The expected class path is bin, /added and the existing jar, in that order; missing.jar
        // does not exist and is left out.
        application.addPluginToClasspath("com.example.lib", "my lib.jar", "missing.jar");
        ILaunch launch = application.launch();
        // Polls every 50 ms and fails after 600 rounds, about 30 seconds.
        for (int i = 0; !launch.isTerminated(); i++) {
            assertTrue("launch did not end", i < 600);
            Thread.sleep(50);
        }

        List<String> lines = Files.readAllLines(bin.getParent().resolve("launched.txt"));
        assertEquals("a,b", lines.get(0));
        assertEquals("vm", lines.get(1));
        assertEquals(Arrays.asList(bin.toString(), "/added", lib.getPath()),
                Arrays.asList(lines.get(2).split(File.pathSeparator)));
        try {
            // A plug-in with no folder under eclipse/plugins raises IllegalStateException naming
            // it.
            application.addPluginToClasspath("com.example.unknown");
            fail("unknown plug-in");
        } catch (IllegalStateException e) {
            assertEquals("Plugin not found: com.example.unknown", e.getMessage());
        }
    }

}
