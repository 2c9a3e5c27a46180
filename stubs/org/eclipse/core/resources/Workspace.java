// Stand-in for the running Eclipse (see README): a workspace over a folder of this machine.
package org.eclipse.core.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * Its projects are the sub-folders of a folder, their files are files. Writes go to disk, then
 * every listener is told with a POST_CHANGE event whose delta holds the project and the file.
 */
public class Workspace implements IWorkspace {

    private final File root;
    private final List<IResourceChangeListener> listeners =
            new CopyOnWriteArrayList<IResourceChangeListener>();

    public Workspace(File root) {
        this.root = root;
    }

    /**
     * The same name gives an equal project.
     */
    public IProject getProject(String name) {
        return new Project(name);
    }

    @Override
    public void addResourceChangeListener(IResourceChangeListener listener, int eventMask) {
        // The event mask is ignored: every listener gets every change, while Eclipse sends only
        // events matching the mask.
        listeners.add(listener);
    }

    @Override
    public void removeResourceChangeListener(IResourceChangeListener listener) {
        listeners.remove(listener);
    }

    private void changed(IFile file) {
        // The delta tree starts at the project; in Eclipse a POST_CHANGE delta starts at the
        // workspace root.
        final Delta delta = new Delta(file.getProject(), new Delta(file));
        for (IResourceChangeListener listener : listeners) {
            listener.resourceChanged(() -> delta);
        }
    }

    private static CoreException failure(String message, IOException e) {
        return new CoreException(new Status(IStatus.ERROR, "org.eclipse.core.resources", //$NON-NLS-1$
                message, e));
    }

    private class Project implements IProject {
        private final String name;

        Project(String name) {
            this.name = name;
        }

        private File folder() {
            return new File(root, name);
        }

        @Override
        public IFile getFile(String fileName) {
            return new WorkspaceFile(this, fileName);
        }

        @Override
        public IWorkspace getWorkspace() {
            return Workspace.this;
        }

        @Override
        public IPath getLocation() {
            return new Path(folder().getAbsolutePath());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Project && ((Project) o).folder().equals(folder());
        }

        @Override
        public int hashCode() {
            return folder().hashCode();
        }
    }

    private class WorkspaceFile implements IFile {
        private final Project project;
        private final String name;

        WorkspaceFile(Project project, String name) {
            this.project = project;
            this.name = name;
        }

        private File file() {
            return new File(project.folder(), name);
        }

        @Override
        public boolean exists() {
            return file().isFile();
        }

        @Override
        public InputStream getContents() throws CoreException {
            try {
                return new FileInputStream(file());
            } catch (IOException e) {
                throw failure("Cannot read " + file(), e); //$NON-NLS-1$
            }
        }

        @Override
        public void setContents(InputStream source, boolean force, boolean keepHistory,
                IProgressMonitor monitor) throws CoreException {
            // force, keepHistory and the monitor are ignored, and a missing file is created, while
            // Eclipse's setContents fails when the file does not exist.
            write(source);
        }

        @Override
        public void create(InputStream source, boolean force, IProgressMonitor monitor)
                throws CoreException {
            // An existing file is overwritten here, while Eclipse's create fails when the file
            // already exists.
            write(source);
        }

        private void write(InputStream source) throws CoreException {
            try {
                Files.createDirectories(project.folder().toPath());
                Files.copy(source, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw failure("Cannot write " + file(), e); //$NON-NLS-1$
            }
            changed(this);
        }

        @Override
        public IProject getProject() {
            return project;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private static class Delta implements IResourceDelta {
        private final IResource resource;
        private final List<Delta> children;

        Delta(IResource resource, Delta... children) {
            this.resource = resource;
            this.children = List.of(children);
        }

        @Override
        public IResource getResource() {
            return resource;
        }

        @Override
        public void accept(IResourceDeltaVisitor visitor) throws CoreException {
            if (visitor.visit(this)) {
                for (Delta child : children) {
                    child.accept(visitor);
                }
            }
        }
    }

}
