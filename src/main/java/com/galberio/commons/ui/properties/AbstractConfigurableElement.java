package com.galberio.commons.ui.properties;

import com.galberio.dynamic.DynamicMap;
import com.galberio.dynamic.DynamicParent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Superclass for elements that keep their options as string key/value pairs.
 */
public abstract class AbstractConfigurableElement implements ConfigurableElement {

  /**
   * Live option store; Option.store writes into it through options().
   */
  private DynamicMap<String, String> options;

  /**
   * Creates the options map under the given dynamic parent.
   */
  protected AbstractConfigurableElement(DynamicParent parent) {
    options = new DynamicMap<String, String>(parent, "options");
  }

  /**
   * @return a copy of the option keys.
   */
  protected Set<String> getKeys() {
    return new HashSet<String>(options.keySet());
  }

  public List<String> toStringList(Set<String> keys) {
    ArrayList<String> list = new ArrayList<String>();
    for (String key : keys) {
      String value = options.get(key);
      // A key with no value appears as "key=null".
      list.add(key + "=" + value);
    }
    return list;
  }

  /**
   * Replaces the options with the given "key=value" entries. Entries without '=' are ignored.
   */
  public void setOptions(List<String> list) {
    // Cleared first, so keys missing from the list are removed; the Map and Properties overloads
    // merge instead.
    options.clear();
    for (String s : list) {
      if (s.indexOf('=') >= 0) {
        // Limit 2 keeps later '=' in the value: "a=b=c" gives key "a", value "b=c".
        String[] words = s.split("=", 2);
        options.put(words[0], words.length > 1 ? words[1] : "");
      }
    }
  }

  public void setOptions(Map<String, String> values) {
    options.putAll(values);
  }

  public Properties getOptions() {
    Properties properties = new Properties();
    for (String key : options.keySet()) {
      // Properties is a Hashtable and rejects null keys and values, so those entries are skipped.
      if (key != null) {
        String value = options.get(key);
        if (value != null) {
          properties.put(key, value);
        }
      }
    }
    return properties;
  }

  public void setOptions(Properties properties) {
    for (Object obj : properties.keySet()) {
      // Every key must be a String or the cast fails; getProperty gives null for a non-String
      // value.
      String key = (String)obj;
      options.put(key, properties.getProperty(key));
    }
  }

  /**
   * @return the internal map of the options.
   */
  public Map<String, String> options() {
    return options;
  }

  public String get(String key) {
    return options.get(key);
  }

  public void put(String key, String value) {
    options.put(key, value);
  }

  public boolean getBoolean(String key) {
    // Only the exact lowercase "true" counts; a missing key gives false.
    return "true".equals(get(key));
  }

}
