/*
 * Option with no legal-values list and the given default.
 */
package com.galberio.commons.ui.properties;

public class StringUserOption extends UserOption {

  public StringUserOption(String key, String name, String defaultValue) {
    super(key, name, null, defaultValue);
  }

}
