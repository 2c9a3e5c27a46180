package com.galberio.commons.ui.properties;

import java.util.Map;

/**
 * Describes an option (key, label, legal values, default) independently of any widget.
 */
public class UserOption {

  public final String key; // Key in the options map

  public final String name; // The name shown for the widget

  public final String legalValues[]; // The Set of legal values, may be null

  public final String defaultValue; // The default value

  public UserOption(String key, String name, String[] legalValues, String defaultValue) {
    super();
    this.key = key;
    this.name = name;
    this.legalValues = legalValues;
    this.defaultValue = defaultValue;
  }

  /**
   * @param values the current option values
   * @return whenever the widget associated with this option should be enabled.
   */
  public boolean isEnabled(Map<?, ?> values) {
    // Always enabled by default; BooleanOption consults this on each update.
    return true;
  }

}
