package com.galberio.dynamic;

import java.util.HashMap;

/**
 * A live map registered by name under a {@link DynamicParent}.
 */
public class DynamicMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;

    public DynamicMap(DynamicParent parent, String name) {
        parent.register(name, this);
    }

}
