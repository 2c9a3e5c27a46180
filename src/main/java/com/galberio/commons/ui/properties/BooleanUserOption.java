/*
 * Boolean option with legal values "false" and "true", defaulting to the string form of the given
 * flag.
 */
package com.galberio.commons.ui.properties;

public class BooleanUserOption extends UserOption {

  public BooleanUserOption(String key, String name, boolean defaultValue) {
    super(key, name, BOOLEAN_VALUES, Boolean.toString(defaultValue));
  }

  public static final String[] BOOLEAN_VALUES = new String[] { "false", "true" };

}
