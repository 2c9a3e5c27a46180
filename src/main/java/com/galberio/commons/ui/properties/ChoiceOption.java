/*
 * Shows an option as a labelled combo box of fixed values, preselecting the value read from the
 * map. setEditable only takes effect before build. A listener set before build is attached there,
 * and one set after build is attached at once.
 */
package com.galberio.commons.ui.properties;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;

public class ChoiceOption extends Option<Combo> {

  private String[] values;

  private String value;

  private boolean editable = false;

  private SelectionListener listener;

  public ChoiceOption(String key, String name, String[] values, Map map) {
    super(key, name, map);
    this.values = values;
    // The value is read once here, so map changes made before build are not shown.
    this.value = (map != null) ? (String)map.get(key) : null;
  }

  public void setEditable(boolean edit) {
    editable = edit;
  }

  public void setSelectionListener(SelectionListener listener) {
    this.listener = listener;
    if (control != null && listener != null) {
      control.addSelectionListener(listener);
    }
  }

  public void build(BasicProjectPart parent) {

    parent.addLabel(parent.group(), name);

    int style = editable ? SWT.DROP_DOWN : SWT.READ_ONLY;

    control = new Combo(parent.group(), style);
    control.setItems(values);
    control.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    control.addSelectionListener(parent);
    if (listener != null) {
      control.addSelectionListener(listener);
    }

    // A null value, or one not in the list, gives index -1 and selects nothing. An editable combo
    // then shows the stored text, e.g. "custom" with values {"a","b"}.
    int selection = Arrays.asList(values).indexOf(value);
    control.select(selection);    
    if (value != null && selection < 0 && editable) {
      control.setText(value);
    }
  }

  @Override
  public String getValue() {
    return control.getText();
  }

}
