package com.galberio.commons.ui.properties;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;

/**
 * Project part that edits the options of a configurable element.
 */
public class AbstractProjectPart<T extends ConfigurableElement> extends BasicProjectPart {

  protected Properties properties;

  protected T data;

  public AbstractProjectPart(Composite page, boolean createGroups, String title, T data) {
    super(page, createGroups, title);
    this.data = data;
    // Options are read once, at construction.
    properties = data.getOptions();
  }

}
