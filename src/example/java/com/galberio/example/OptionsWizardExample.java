/*
 * Builds an element whose options start as name, generate and style, shows them on a single wizard
 * page as a text field, a check box and a choice, and prints the options when Finish is pressed.
 * The page's part is assigned only in createControlsInComposite, so it stays null until the page's
 * controls are made. performFinish relies on that having happened before it calls store.
 */
package com.galberio.example;

import com.galberio.commons.ui.properties.AbstractConfigurableElement;
import com.galberio.commons.ui.properties.BasicProjectPart;
import com.galberio.commons.ui.properties.BooleanOption;
import com.galberio.commons.ui.properties.ChoiceOption;
import com.galberio.commons.ui.properties.StringOption;
import com.galberio.commons.ui.wizard.AbstractWizardPage;
import com.galberio.commons.ui.wizard.MyWizardDialog;
import com.galberio.dynamic.DynamicParent;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Opens a one-page wizard over the options of a small element and prints them on Finish.
 */
public class OptionsWizardExample {

  static class Settings extends AbstractConfigurableElement {
    Settings() {
      // Each element gets its own DynamicParent, under which it registers its options map by the
      // name options, as AbstractConfigurableElementTest reads back.
      super(new DynamicParent());
      // Values are kept as strings, so the check box starts from the text "true".
      put("name", "example");
      put("generate", "true");
      put("style", "plain");
    }
  }

  static class OptionsPage extends AbstractWizardPage {
    final Settings settings;
    BasicProjectPart part;

    OptionsPage(Settings settings) {
      super("Options");
      this.settings = settings;
    }

    @Override
    protected void createControlsInComposite(Composite composite) {
      part = new BasicProjectPart(composite, true, "Settings");
      // Every option is bound to the same live map, settings.options(), so the controls take their
      // first values from it and write their changes back to it.
      part.add(new StringOption("name", "Name", settings.options()));
      part.add(new BooleanOption("generate", "Generate code", settings.options()));
      part.add(new ChoiceOption("style", "Style", new String[] { "plain", "fancy" },
          settings.options()));
    }
  }

  public static void main(String[] args) {
    Display display = new Display();
    final Settings settings = new Settings();
    final OptionsPage page = new OptionsPage(settings);
    Wizard wizard = new Wizard() {
      @Override
      public void addPages() {
        addPage(page);
      }

      @Override
      public boolean performFinish() {
        // The check box and the choice already write to the map when selected, but text edits
        // reach it only through store, so without this call a changed name would not be printed.
        page.part.store(settings);
        System.out.println(settings.getOptions());
        return true;
      }
    };
    new MyWizardDialog(null, wizard).open();
    display.dispose();
  }

}
