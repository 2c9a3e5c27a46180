package com.galberio.commons.ui.properties;

import java.util.Map;

import org.eclipse.swt.widgets.Control;

/**
 * One widget bound to one key of a shared string map.
 */
public abstract class Option<T extends Control> {
  protected final String key;

  protected final String name;

  protected final Map<String, String> map;

  protected T control;

  protected Option(String key, String name, Map<String, String> map) {
    this.key = key;
    this.name = name;
    this.map = map;
  }

  /**
   * Subclasses using this must override store, which would otherwise fail on the null map.
   */
  protected Option() {
    this.key = null;
    this.name = null;
    this.map = null;
  }

  public abstract void build(BasicProjectPart parent);

  public final void setEnabled(boolean enabled) {
    if (control == null) {
      // The control exists only after build.
      throw new IllegalStateException("Create control first");
    }
    control.setEnabled(enabled);
  }

  protected void store() {
    // Throws NullPointerException when the option was created with a null map.
    map.put(key, getValue());
  }

  /**
   * Get the options value that is shown in the widget.
   * 
   * @return the value shown in the widget
   */
  public abstract String getValue();

  /**
   * Called when the options have changed, to update any enable state.
   */
  public void update() {
    //To be used by subclasses
  }
}
