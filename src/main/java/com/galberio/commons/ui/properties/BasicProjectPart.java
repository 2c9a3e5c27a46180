/*
 * Lays out Option widgets in a two-column grid, on the page itself or inside titled groups created
 * on first use. Each add builds the option's control at once, so widgets appear in the order they
 * are added. Selection events store the changed option into its map, then every option refreshes
 * its enabled state; storeValues writes all options back.
 */
package com.galberio.commons.ui.properties;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;

/**
 * Build up complex options from list of the provided pieces.
 */
public class BasicProjectPart implements SelectionListener {
  /**
   * A label and its control fill one row; checkboxes and labels span both columns.
   */
  static final int COLUMNS = 2;

  private boolean createGroups = true;

  private Composite page;

  private Group group = null;

  private String groupText = null;

  public static Layout createLayout() {
    GridLayout layout = new GridLayout();
    layout.numColumns = COLUMNS;
    return layout;
  }

  public BasicProjectPart(Composite page, boolean createGroups, String title) {
    this.page = page;
    this.createGroups = createGroups;
    newGroup(title);
  }

  /**
   * Start a new group; it is created when first needed.
   */
  private void newGroup(String text) {
    // Only the title is kept here; group() builds the Group on its next call.
    group = null;
    groupText = text;
  }

  protected Composite group() {
    if (!createGroups) {
      return page;
    }
    if (group == null) {
      group = new Group(page, SWT.SHADOW_ETCHED_IN);
      group.setText(groupText);
      group.setLayout(createLayout());
      group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    }
    return group;
  }

  void addLabel(Composite parent, String text) {
    Label label = new Label(parent, SWT.LEFT);
    label.setText(text);
    label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
  }

  protected ArrayList<Option<?>> options = new ArrayList<Option<?>>();

  public void add(Option<?> option) {
    options.add(option);
    option.build(this);
  }

  public void setEnabled(boolean enabled) {
    // Update runs only when enabling, so an option whose rule says it should be off is disabled
    // again at once.
    for (Option<?> option : options) {
      option.setEnabled(enabled);
      if (enabled) {
        option.update();
      }
    }
  }

  public void store(Object where) {
    storeValues();
  }

  protected void storeValues() {
    for (Option<?> option : options) {
      option.store();
    }
  }

  public void widgetDefaultSelected(SelectionEvent e) {}

  public void widgetSelected(SelectionEvent e) {
    for (Option<?> option : options) {
      // Only the option whose control fired is stored; the update pass then reads the new value
      // from the shared map.
      if (option.control == e.getSource()) {
        option.store();
      }
    }
    for (Option<?> option : options) {
      option.update();
    }
  }

}
