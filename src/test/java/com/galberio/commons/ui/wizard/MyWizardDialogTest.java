/*
 * Checks how the dialog moves between pages using each page's complete, prepare and skip answers.
 * Next stays on a page that is not complete. It jumps over a page that asks to be skipped, making
 * the earlier page the previous page of the one reached. On the last page it finishes the wizard
 * and closes with OK. A false prepare on the page about to be shown cancels the dialog without
 * finishing.
 */
package com.galberio.commons.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

public class MyWizardDialogTest {

  static class Page extends AbstractWizardPage {
    /**
     * By default a page can be left, is ready and is not skipped; each test changes these before
     * pressing Next.
     */
    boolean complete = true;
    boolean prepare = true;
    boolean skip = false;

    Page(String title) {
      super(title);
    }

    @Override
    public boolean complete() {
      return complete;
    }

    @Override
    public boolean prepare() {
      return prepare;
    }

    @Override
    public boolean skip() {
      return skip;
    }
  }

  private final Shell shell = new Shell(Display.getDefault());
  private final Page first = new Page("first");
  private final Page second = new Page("second");
  private final Page third = new Page("third");
  private boolean finished = false;

  private MyWizardDialog open() {
    Wizard wizard = new Wizard() {
      @Override
      public void addPages() {
        addPage(first);
        addPage(second);
        addPage(third);
      }

      @Override
      public boolean performFinish() {
        finished = true;
        return true;
      }
    };
    MyWizardDialog dialog = new MyWizardDialog(shell, wizard);
    // With blocking off, open returns at once and the test drives the dialog by calling
    // nextPressed.
    dialog.setBlockOnOpen(false);
    dialog.open();
    return dialog;
  }

  @After
  public void closeShell() {
    shell.dispose();
  }

  @Test
  public void wizardStepsThroughPagesAndFinishes() {
    MyWizardDialog dialog = open();
    first.complete = false;
    dialog.nextPressed();
    assertSame(first, dialog.getCurrentPage());

    first.complete = true;
    second.skip = true;
    dialog.nextPressed();
    assertSame(third, dialog.getCurrentPage());
    // Going back from third leads to first, not to the skipped second.
    assertSame(first, third.getPreviousPage());

    dialog.nextPressed();
    assertEquals(Window.OK, dialog.getReturnCode());
    assertEquals(true, finished);
    // Once closed, the dialog has no shell left.
    assertNull(dialog.getShell());
  }

  @Test
  public void failedPrepareCancels() {
    MyWizardDialog dialog = open();
    second.prepare = false;
    dialog.nextPressed();
    assertEquals(Window.CANCEL, dialog.getReturnCode());
    assertEquals(false, finished);
    assertNull(dialog.getShell());
  }

}
