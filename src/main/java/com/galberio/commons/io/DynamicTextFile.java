/*
 * Keeps a text file's content in a DynamicString and keeps the two in step. The project
 * constructor reads the file at once, and listenForChanges registers a workspace listener that
 * calls readContent whenever a file with the same project and name changes. setContent changes
 * only memory, while setFileContent also writes the file if it exists. Without a project, getFile
 * returns null, so nothing is read and writes stay in memory.
 */
package com.galberio.commons.io;

import com.galberio.dynamic.DynamicParent;
import com.galberio.dynamic.DynamicString;
import com.galberio.dynamic.DynamicValue;
import com.galberio.dynamic_util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Read/write a text file.
 */
public class DynamicTextFile extends DynamicValue {
    private static final Logger log = Logger.getLogger(DynamicTextFile.class);

    /**
     * Null when built without a project; listenForChanges then registers nothing.
     */
    private IWorkspace workspace;
    private IProject project;
    private String fileName;
    private final DynamicString content;
    private DynamicTextFileListener listener;

    /**
     * Reads the content of the file in the given project.
     * 
     * @param parent
     * @param project
     * @param fileName
     * @throws CoreException
     */
    public DynamicTextFile(DynamicParent parent, IProject project, String fileName)
            throws IOException, CoreException {
        super(parent, fileName);
        this.project = project;
        this.workspace = project.getWorkspace();
        this.fileName = fileName;
        // The content value sits under the same parent; e.g. "notes.txt" gives the name
        // "notes.txt.content".
        content = new DynamicString(parent, fileName + ".content"); //$NON-NLS-1$
        // Reading comes last because getFile needs project and fileName to be set.
        readContent();
    }

    /**
     * This should be used when we load the file without initializing a workspace.
     * 
     * @param parent
     * @param fileName
     * @throws CoreException
     */
    public DynamicTextFile(DynamicParent parent, String fileName)
            throws IOException, CoreException {
        super(parent, fileName);
        this.fileName = fileName;
        content = new DynamicString(parent, fileName + ".content"); //$NON-NLS-1$
    }

    public void listenForChanges() {
        // Call at most once; the check fires only when assertions are enabled.
        assert listener == null : "Already called"; //$NON-NLS-1$
        if (workspace != null) {
            listener = new DynamicTextFileListener();
            // POST_CHANGE events arrive after the workspace change has finished, so the reload
            // sees the new contents.
            workspace.addResourceChangeListener(listener,
                    IResourceChangeEvent.POST_CHANGE);
        }
    }

    private IFile getFile() {
        // Without a project there is no file, so only memory changes.
        return project == null ? null : project.getFile(fileName);
    }

    public String getContent() {
        return content.get();
    }

    @Override
    public void dispose() {
        // The listener is removed before the superclass disposes, so later events no longer reload
        // content.
        if (listener != null) {
            listener.dispose();
            listener = null;
        }
        super.dispose();
    }

    /**
     * Only changes memory - call {@link #setFileContent(String)} to update file.
     * 
     * @param s
     */
    public void setContent(String s) {
        content.set(s);
    }

    /**
     * Update content and file.
     * 
     * @param s
     * @throws CoreException
     */
    public void setFileContent(String s) throws CoreException {
        // Memory is updated first, even when the file is missing or the write fails.
        content.set(s);
        IFile file = getFile();
        if (file != null && file.exists()) {
            InputStream source = new ByteArrayInputStream(s.getBytes());
            // With force false, Eclipse refuses the write if the file is out of sync with the
            // disk; keepHistory keeps the old contents in local history.
            boolean force = false;
            boolean keepHistory = true;
            IProgressMonitor monitor = null;
            file.setContents(source, force, keepHistory, monitor);
        }
    }

    private void readContent() throws IOException, CoreException {
        IFile file = getFile();
        // A missing file or a missing project sets content to null, not to an empty string.
        if (file != null && file.exists()) {
            InputStream in = file.getContents();
            String s = FileUtil.readText(new InputStreamReader(in));
            content.set(s);
        } else {
            content.set(null);
        }
    }

    private class DynamicTextFileListener implements IResourceChangeListener {

        public void resourceChanged(IResourceChangeEvent event) {
            try {
                // The visitor walks the delta tree from the root down and calls handleDelta on
                // each node.
                event.getDelta().accept(new IResourceDeltaVisitor() {

                    public boolean visit(IResourceDelta delta) throws CoreException {
                        return handleDelta(delta);
                    }

                });
            } catch (CoreException e) {
                log.warn("Failed to update " + toString(), e); //$NON-NLS-1$
            } catch (RuntimeException e) {
                log.warn("Failed to update " + toString(), e); //$NON-NLS-1$
            }
        }

        private boolean handleDelta(IResourceDelta delta) throws CoreException {
            try {
                IResource resource = delta.getResource();
                if (resource instanceof IFile) {
                    IFile file = (IFile) resource;
                    // The project and the name must both match; e.g. notes.txt in another project
                    // is ignored.
                    if (project.equals(file.getProject())) {
                        if (fileName.equals(file.getName())) {
                            // Every kind of change matches, so a deletion reloads and sets content
                            // to null.
                            readContent();
                        }
                    }
                }
                return true;
            } catch (IOException e) {
                log.warn("Failed to update " + fileName, e); //$NON-NLS-1$
                // Returning false stops the descent below this node after the read error is
                // logged.
                return false;
            }
        }

        public void dispose() {
            // The outer workspace is non-null here because the listener is created only when it is
            // set.
            workspace.removeResourceChangeListener(this);
        }
    }

}
