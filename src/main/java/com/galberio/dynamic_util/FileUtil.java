package com.galberio.dynamic_util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Properties;

/**
 * Reading text, bytes and property files.
 */
public class FileUtil {

    /**
     * Reads all of the reader's text, then closes it.
     */
    public static String readText(Reader reader) throws IOException {
        try {
            StringBuilder buf = new StringBuilder();
            char[] chars = new char[4096];
            for (int n; (n = reader.read(chars)) >= 0;) {
                buf.append(chars, 0, n);
            }
            return buf.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * The bytes of the string in the platform default charset.
     */
    public static byte[] stringToBytes(String s) {
        return s.getBytes();
    }

    /**
     * Loads the property file of that name beside the class.
     * 
     * @throws IllegalStateException naming the resource when it is missing or unreadable
     */
    public static Properties loadProperties(Class<?> c, String name) {
        try (InputStream in = c.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Resource not found: " + name); //$NON-NLS-1$
            }
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read resource: " + name, e); //$NON-NLS-1$
        }
    }

}
