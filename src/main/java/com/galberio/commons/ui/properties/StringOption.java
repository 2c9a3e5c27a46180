/*
 * Shows an option as a labelled single-line text field, masking input with asterisks when
 * setPassword(true) is called before build.
 */
package com.galberio.commons.ui.properties;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Text;

public class StringOption extends Option<Text> {

  private boolean password = false;

  public StringOption(String key, String name, Map map) {
    super(key, name, map);
  }

  public void setPassword(boolean b) {
    password = b;
  }

  public void build(BasicProjectPart parent) {

    parent.addLabel(parent.group(), name);

    // A missing map shows an empty field; a missing key leaves the field at its initial empty
    // text.
    String value = map != null ? map.get(key) : "";

    // No selection listener is added, so edits reach the map only through store or storeValues.
    control = new Text(parent.group(), SWT.SINGLE | SWT.BORDER | SWT.LEFT);
    if (password) {
      control.setEchoChar('*');
    }
    if (value != null) {
      control.setText(value);
    }
    control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
  }

  public String getText() {
    return control.getText();
  }

  public void setText(String text) {
    control.setText(text);
  }

  @Override
  public String getValue() {
    return control.getText();
  }

}
