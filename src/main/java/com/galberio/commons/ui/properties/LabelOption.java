/*
 * Shows read-only text spanning both grid columns; a null text hides the label rather than
 * removing it.
 */
package com.galberio.commons.ui.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;

public class LabelOption extends Option<Label> {
  
  private String text;

  public LabelOption(String text) {
    this.text = text;
  }
  
  public void build(BasicProjectPart parent) {
    control = new Label(parent.group(), SWT.NONE);
    control.setText(text!=null?text:"");
    GridData layoutData = new GridData(GridData.FILL_BOTH);
    layoutData.horizontalSpan = BasicProjectPart.COLUMNS;
    control.setLayoutData(layoutData);
    control.setVisible(text!=null);
  }

  public String getText(){
    return control.getText();
  }
  
  /**
   * Before build only the field changes, and build applies it later.
   */
  public void setText(String s){
    text = s;
    if (control != null) {
      control.setText(s != null ? s : "");
      control.setVisible(text!=null);
    }
  }

  /**
   * Nothing is written because the no-argument Option constructor leaves map and key null.
   */
  @Override
  protected void store() {
    //No storage for label
  }

  @Override
  public String getValue() {
    return control.getText();
  }

}
