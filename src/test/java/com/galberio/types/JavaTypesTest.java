/*
 * Checks JavaTypes on type names given full or short. It covers which names are wrappers,
 * attributes, collections, maps, primitives and void, the default value of each attribute type,
 * and which literal texts are legal values. It also checks the default import of a type,
 * identifier rules, and splitting qualified names. The classification, default value, identifier
 * and name checks are static; the value and import checks run on the shared instance.
 */
package com.galberio.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JavaTypesTest {

	private final JavaTypes types = JavaTypes.getInstance();

	@Test
	public void classifiesTypes() {
		assertTrue(JavaTypes.isWrapper("java.lang.Integer"));
		assertTrue(JavaTypes.isWrapper("Integer"));
		// Primitive int is not a wrapper; isSimple below is true for primitives such as double and
		// false for wrappers such as Double.
		assertFalse(JavaTypes.isWrapper("int"));
		assertTrue(JavaTypes.isAttribute("Long"));
		assertTrue(JavaTypes.isAttribute("java.lang.Long"));
		assertTrue(JavaTypes.isAttribute("String"));
		// TIMESTAMP counts as an attribute type, while a collection such as List does not.
		assertTrue(JavaTypes.isAttribute("TIMESTAMP"));
		assertFalse(JavaTypes.isAttribute("List"));
		assertTrue(JavaTypes.isCollection("java.util.List"));
		assertTrue(JavaTypes.isCollection("Set"));
		// Map is not a collection; maps are told apart by isMap, which accepts HashMap.
		assertFalse(JavaTypes.isCollection("Map"));
		assertTrue(JavaTypes.isMap("HashMap"));
		assertTrue(JavaTypes.isSimple("double"));
		assertFalse(JavaTypes.isSimple("Double"));
		assertTrue(JavaTypes.isVoid("java.lang.Void"));
		assertFalse(JavaTypes.isVoid("Object"));
	}

	@Test
	public void defaultValuesAndImports() {
		assertEquals("0", JavaTypes.defaultValue("java.lang.Integer"));
		// Whatever default Date gets must pass Date's own value check, which rejects an empty
		// quoted string below.
		assertTrue(types.isLegalValue("Date", JavaTypes.defaultValue("Date")));
		// The two failures differ: List is not an attribute at all, while TIME fails with a
		// conversion message.
		assertDefaultValueFails("List", "Not an attribute: 'List'");
		assertDefaultValueFails("TIME", "Cannot convert 'TIME' to attribute");
		assertEquals("java.util.Date", types.getDefaultImport("Date"));
		// String needs no import and gives null.
		assertNull(types.getDefaultImport("String"));
	}

	private void assertDefaultValueFails(String type, String message) {
		try {
			JavaTypes.defaultValue(type);
			fail(type);
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void checksValues() {
		// A char literal is legal for int, long needs an upper-case L, float takes f, a String
		// must be quoted, and Date takes a quoted non-empty string. Boolean takes only true or
		// false, and null, even with spaces around it, is legal for reference types but not for
		// int.
		assertTrue(types.isLegalValue("int", "'a'"));
		assertTrue(types.isLegalValue("long", "10L"));
		assertFalse(types.isLegalValue("long", "10l"));
		assertTrue(types.isLegalValue("float", "1f"));
		assertTrue(types.isLegalValue("String", "\"\""));
		assertFalse(types.isLegalValue("String", "abc"));
		assertTrue(types.isLegalValue("java.util.Date", "\"1/1/2000\""));
		assertFalse(types.isLegalValue("Date", "\"\""));
		assertTrue(types.isLegalValue("boolean", "false"));
		assertFalse(types.isLegalValue("boolean", "1"));
		assertTrue(types.isLegalValue("java.lang.Integer", " null "));
		assertTrue(types.isLegalValue("String", "null"));
		assertFalse(types.isLegalValue("int", "null"));
		try {
			// checkLegalValue throws for a type it does not know, naming the type.
			types.checkLegalValue("Object", "x");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown type: Object", e.getMessage());
		}
	}

	@Test
	public void checksIdentifiers() {
		// Names are trimmed before checking; null means legal, otherwise the returned text says
		// why.
		assertNull(JavaTypes.checkLegalJavaIdentifier(" name_1 "));
		assertEquals("Name is empty", JavaTypes.checkLegalJavaIdentifier("  "));
		assertEquals("Reserved keyword: class", JavaTypes.checkLegalJavaIdentifier("class"));
		assertTrue(JavaTypes.isReservedWord("null"));
		assertFalse(JavaTypes.isReservedWord("Class"));
		assertEquals("Illegal Java identifier: 1a", JavaTypes.checkLegalJavaIdentifier("1a"));
		// With false as second argument, the message leaves out the name.
		assertEquals("Illegal Java identifier", JavaTypes.checkLegalJavaIdentifier("a-b", false));
	}

	@Test
	public void splitsQualifiedNames() {
		// An empty package gives the short name alone; packageName and shortName split at the last
		// dot and give "" or the whole name when there is none.
		assertEquals("C", JavaTypes.fullName("", "C"));
		assertEquals("a.b.C", JavaTypes.fullName("a.b", "C"));
		assertEquals("a.b", JavaTypes.packageName("a.b.C"));
		assertEquals("", JavaTypes.packageName("C"));
		assertEquals("C", JavaTypes.shortName("a.b.C"));
		assertEquals("C", JavaTypes.shortName("C"));
	}

}
