package com.galberio.commons.ui.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractWizardPage extends WizardPage {

  public AbstractWizardPage(String title) {
    // The title doubles as the page name; no image.
    super(title, title, null);
  }

  public void createControl(Composite parent) {
    Composite composite = createComposite(parent);
    createControlsInComposite(composite);
  }

  protected void createControlsInComposite(Composite composite) {
    // For subclasses
  }

  public Composite createComposite(Composite parent) {
    Composite composite = new Composite(parent, SWT.NONE);
    // Two columns for label and control rows.
    composite.setLayout(new GridLayout(2, false));
    // JFace needs the page control set before the wizard can show the page.
    setControl(composite);
    return composite;
  }

  /**
   * Check if we are ready to be done with this page. If not, the page stays.
   */
  public boolean complete() {
    return true;
  }

  /**
   * Called before this page is entered to prepare the page. If it returns false, the wizard is
   * cancelled.
   */
  public boolean prepare() {
    return true;
  }

  /**
   * If true, this page will be skipped over
   */
  public boolean skip() {
    return false;
  }

}
