package com.galberio.dynamic_util;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * @return the string without the prefix when it starts with it, else the string unchanged.
     */
    public static String removeStart(String s, String prefix) {
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

}
