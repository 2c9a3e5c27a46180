/*
 * Checks the mapping both ways: Java names, full or short, map to Hibernate names (Date to
 * timestamp); unknown Java types come back as their short name and unknown Hibernate types
 * unchanged.
 */
package com.galberio.types;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HibernateTypesTest {

	private final HibernateTypes types = HibernateTypes.getInstance();

	@Test
	public void mapsJavaAndHibernateTypes() {
		assertEquals("integer", types.javaType2hibernateType("java.lang.Integer"));
		assertEquals("integer", types.javaType2hibernateType("Integer"));
		assertEquals("timestamp", types.javaType2hibernateType("Date"));
		assertEquals("Object", types.javaType2hibernateType("java.lang.Object"));
		assertEquals("Integer", types.hibernate2Java("integer"));
		assertEquals("String", types.hibernate2Java("string"));
		assertEquals("blob", types.hibernate2Java("blob"));
	}

}
