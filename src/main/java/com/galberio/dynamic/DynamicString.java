package com.galberio.dynamic;

/**
 * A string value; null is a value too.
 */
public class DynamicString extends DynamicValue {

    private volatile String value;

    public DynamicString(DynamicParent parent, String name) {
        super(parent, name);
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }

}
