package com.galberio.commons.ui.properties;

import java.util.Properties;

/**
 * Anything we can add options to.
 */
public interface ConfigurableElement {

  /**
   * Set the options.
   * 
   * @param options the options to set
   */
  void setOptions(Properties options);

  /**
   * Get the options.
   * 
   * @return the options.
   */
  Properties getOptions();
}
