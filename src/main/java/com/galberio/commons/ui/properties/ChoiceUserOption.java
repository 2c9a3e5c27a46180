/*
 * Option restricted to the given legal values, with the given default.
 */
package com.galberio.commons.ui.properties;

public class ChoiceUserOption extends UserOption{

  public ChoiceUserOption(String key, String name, String[] legalValues, String defaultValue) {
    super(key, name, legalValues, defaultValue);
  }

}
