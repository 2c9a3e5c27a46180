/*
 * Translates type names between Java and Hibernate from two property files that the singleton
 * loads once. Forward lookups read hibernateTypes.properties directly, while reverse lookups use
 * hibernateTypes1.properties with its keys and values swapped. Both directions return the input
 * unchanged when it has no entry.
 */
package com.galberio.types;

import com.galberio.dynamic_util.FileUtil;

import java.util.Properties;

public class HibernateTypes {
	

    private static final HibernateTypes theInstance = new HibernateTypes();
    private Properties javaTypes;
    private Properties hibernateTypes;

    /**
     * Gets the singleton
     * @return The singleton
     */
    public static HibernateTypes getInstance()
    {
        return theInstance;
    }
    /** Loads the property files */
    private HibernateTypes()
    {
        javaTypes = FileUtil.loadProperties(this.getClass(), "hibernateTypes.properties");
        hibernateTypes = new Properties();
        Properties props = FileUtil.loadProperties(this.getClass(), "hibernateTypes1.properties");
        // Builds the reverse map by swapping each key and value, so if two keys share a value,
        // only one of them survives.
        for (Object javaType : props.keySet()) {
			Object hibernateType = props.get(javaType);
			hibernateTypes.setProperty((String)hibernateType,(String) javaType);
		}
    }
    
    public String javaType2hibernateType(String javaType) {
    	// A name such as java.lang.Integer is looked up as Integer.
    	if (javaType.startsWith("java.lang.")) {
    		javaType = javaType.substring("java.lang.".length());
    	}
    	String hibernateType = (String)javaTypes.get(javaType);
    	if (hibernateType != null) {
    		return hibernateType;
    	} else
    		return javaType;
    }
    
    public String hibernate2Java(String hibernateType) {
    	String javaType = (String)hibernateTypes.get(hibernateType);
    	if (javaType != null)
    		return javaType;
    	else
    		return hibernateType;
    }

}
