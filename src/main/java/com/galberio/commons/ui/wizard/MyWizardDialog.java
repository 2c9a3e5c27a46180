/*
 * Replaces the wizard's next step so that pages can refuse to be left, be skipped, or cancel the
 * wizard while preparing. Every page must be an AbstractWizardPage, or the casts fail.
 */
package com.galberio.commons.ui.wizard;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class MyWizardDialog extends WizardDialog {

  public MyWizardDialog(Shell parentShell, IWizard newWizard) {
    super(parentShell, newWizard);
  }

  @Override
  protected void nextPressed() {
    AbstractWizardPage page = (AbstractWizardPage)getCurrentPage();
    if (!page.complete()) {
      return;
    }
    AbstractWizardPage nextPage = (AbstractWizardPage)getWizard().getNextPage(page);
    // Pages whose skip() is true are passed over.
    while (nextPage != null && nextPage.skip()) {
      nextPage = (AbstractWizardPage)getWizard().getNextPage(nextPage);
    }
    // Running out of pages finishes the wizard instead of moving on.
    if (nextPage == null) {
      super.finishPressed();
      return;
    }
    if (!nextPage.prepare()) {
      setReturnCode(CANCEL);
      close();
      return;
    }
    showPage(nextPage);
  }

}
