/*
 * Shows a boolean option as a checkbox spanning both grid columns, read from and stored to the map
 * as "true" or "false". When it is built from a BooleanUserOption, update enables or disables it
 * by that option's rule.
 */
package com.galberio.commons.ui.properties;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;

public class BooleanOption extends Option<Button>  {
  private BooleanUserOption userOption;

  public BooleanOption(BooleanUserOption userOption, Map map) {
    this(userOption.key, userOption.name, map);
    this.userOption = userOption;
  }
  
  public BooleanOption(String key, String name, Map map) {
    super(key, name, map);
    
  }

  public void build(BasicProjectPart parent) {
    // A missing map or key yields false, since Boolean.parseBoolean returns false for null or any
    // text other than "true" in any case.
    String s = map != null ? map.get(key) : "false";
    boolean value = Boolean.parseBoolean(s);
    control = new Button(parent.group(), SWT.CHECK);
    control.setText(name);
    control.setSelection(value);
    GridData layoutData = new GridData();
    layoutData.horizontalSpan = BasicProjectPart.COLUMNS;
    control.setLayoutData(layoutData);
    control.addSelectionListener(parent);
  }

  public String getValue() {
    return Boolean.toString(control.getSelection());
  }
  @Override
  public void update() {
    if(userOption!=null){
      setEnabled(userOption.isEnabled(map));
    }
  }

}
