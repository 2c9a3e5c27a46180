package com.galberio.dynamic;

/**
 * A value registered by name under a {@link DynamicParent}.
 */
public class DynamicValue {

    private final DynamicParent parent;
    private final String name;

    public DynamicValue(DynamicParent parent, String name) {
        this.parent = parent;
        this.name = name;
        parent.register(name, this);
    }

    /**
     * Removes this value from its parent.
     */
    public void dispose() {
        parent.unregister(name, this);
    }

}
