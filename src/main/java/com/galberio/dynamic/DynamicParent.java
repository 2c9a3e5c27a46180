package com.galberio.dynamic;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the dynamic values created under it, by name.
 */
public class DynamicParent {

    private final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * @return the value registered under the name, or null.
     */
    public synchronized Object get(String name) {
        return values.get(name);
    }

    /**
     * A later value of the same name replaces the earlier one.
     */
    synchronized void register(String name, Object value) {
        values.put(name, value);
    }

    /**
     * Removes the value only while it is still the one registered under the name.
     */
    synchronized void unregister(String name, Object value) {
        values.remove(name, value);
    }

}
