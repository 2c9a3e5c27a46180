/*
 * Checks how options are parsed and merged. A string list splits each entry at its first '=' and
 * drops entries without one. Setting options from a list replaces all earlier options, while maps
 * and Properties add to them.
 */
package com.galberio.commons.ui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galberio.dynamic.DynamicParent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.junit.Test;

public class AbstractConfigurableElementTest {

  static class Element extends AbstractConfigurableElement {
    Element(DynamicParent parent) {
      super(parent);
    }
  }

  @Test
  public void optionsAreKeptAsKeyValuePairs() {
    DynamicParent parent = new DynamicParent();
    Element element = new Element(parent);
    assertSame(element.options(), parent.get("options"));

    element.put("old", "x");
    // "a=b=c" gives a the value "b=c", "empty=" gives an empty value, and "novalue" is dropped;
    // "old" is gone at the end, so this call replaced the earlier options.
    element.setOptions(Arrays.asList("a=b=c", "flag=true", "novalue", "empty="));
    assertEquals(new TreeSet<String>(Arrays.asList("a", "flag", "empty")), element.getKeys());
    assertEquals("b=c", element.get("a"));
    assertEquals("", element.get("empty"));
    // A missing key reads as false.
    assertTrue(element.getBoolean("flag"));
    assertFalse(element.getBoolean("missing"));

    Map<String, String> map = new HashMap<String, String>();
    map.put("flag", "TRUE");
    map.put("gone", null);
    // The value for a survives both calls, so maps and Properties add to the options; "TRUE" then
    // reads as false, so upper-case text does not count as true.
    element.setOptions(map);
    Properties more = new Properties();
    more.setProperty("p", "q");
    element.setOptions(more);
    assertEquals("b=c", element.get("a"));
    assertFalse(element.getBoolean("flag"));

    // getOptions leaves out the null-valued gone and holds four entries: a, flag, empty and p.
    // toStringList still writes gone as gone=null.
    Properties options = element.getOptions();
    assertEquals("q", options.getProperty("p"));
    assertFalse(options.containsKey("gone"));
    assertEquals(4, options.size());
    List<String> list = element.toStringList(new TreeSet<String>(Arrays.asList("a", "gone")));
    assertEquals(Arrays.asList("a=b=c", "gone=null"), list);
    assertNull(element.get("old"));
  }

}
