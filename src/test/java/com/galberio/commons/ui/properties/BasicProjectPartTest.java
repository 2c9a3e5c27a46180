/*
 * Checks that a form of options shows the values of a map and writes back to it. Choice and check
 * box changes reach the map on their selection events, while text reaches it only on store. An
 * option's enabled state follows other values of the same map. The second test shows that a value
 * missing from a choice's list is shown only when the choice is editable. Each test's shell is
 * disposed afterwards.
 */
package com.galberio.commons.ui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

public class BasicProjectPartTest {

  private final Shell shell = new Shell(Display.getDefault());

  @After
  public void closeShell() {
    shell.dispose();
  }

  @Test
  public void optionsFormIsBoundToMap() {
    shell.setLayout(BasicProjectPart.createLayout());
    Map<String, String> map = new HashMap<String, String>();
    map.put("name", "first");
    map.put("mode", "simple");
    map.put("debug", "true");
    // debug is enabled only while mode is advanced, read from the same map, so a change of mode
    // must update it.
    BooleanUserOption debugOption = new BooleanUserOption("debug", "Debug", false) {
      @Override
      public boolean isEnabled(Map<?, ?> values) {
        return "advanced".equals(values.get("mode"));
      }
    };
    BasicProjectPart part = new BasicProjectPart(shell, true, "Group");
    StringOption name = new StringOption("name", "Name", map);
    BooleanOption debug = new BooleanOption(debugOption, map);
    ChoiceOption mode = new ChoiceOption("mode", "Mode", new String[] { "simple", "advanced" }, map);
    // A label built from null stays hidden.
    LabelOption label = new LabelOption(null);
    part.add(name);
    part.add(debug);
    part.add(mode);
    part.add(label);

    assertEquals("first", name.getText());
    assertTrue(debug.control.getSelection());
    assertEquals("simple", mode.getValue());
    assertFalse(label.control.getVisible());

    part.setEnabled(true);
    // Enabling the part still leaves debug disabled, because mode is simple.
    assertFalse(debug.control.getEnabled());
    mode.control.select(1);
    // In SWT, select does not send a Selection event by itself, so the test sends one to run the
    // option's listener.
    mode.control.notifyListeners(SWT.Selection, new Event());
    assertEquals("advanced", map.get("mode"));
    assertTrue(debug.control.getEnabled());

    debug.control.setSelection(false);
    debug.control.notifyListeners(SWT.Selection, new Event());
    assertEquals("false", map.get("debug"));

    // setText changes only the field; the map keeps "first" until store copies the text in, here
    // called with null.
    name.setText("second");
    assertEquals("first", map.get("name"));
    part.store(null);
    assertEquals("second", map.get("name"));
  }

  @Test
  public void unlistedChoiceShowsOnlyWhenEditable() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("mode", "custom");
    BasicProjectPart part = new BasicProjectPart(shell, false, null);
    // Both choices are bound to the value custom, which is not in their list of "simple".
    ChoiceOption fixed = new ChoiceOption("mode", "Mode", new String[] { "simple" }, map);
    ChoiceOption editable = new ChoiceOption("mode", "Mode", new String[] { "simple" }, map);
    editable.setEditable(true);
    part.add(fixed);
    part.add(editable);
    // The fixed choice shows an empty value, the editable one shows custom.
    assertEquals("", fixed.getValue());
    assertEquals("custom", editable.getValue());
  }

}
