package com.galberio.types;

import com.galberio.dynamic_util.FileUtil;

import java.util.Properties;

/** * Manages different Java classes and types. 
 * The public methods are used to classify types, based on
 * property files loaded from this package. 
 * 
 * The java.lang. prefix is optional for some of the checks. 
 * 
 */ 


public class JavaTypes {
	public final static String VOID = "void";
	public final static String INT = "int";
	public final static String JAVA_LANG = "java.lang.";
	public final static String STRING = "String";
	
	// isAttribute accepts wrapper types, such as java.lang.Integer, as attributes. 
	static final boolean WRAPPER_TYPES_AS_ATTRIBUTES = true;
	
	/**
	 * Created during class initialisation, so all property files are loaded on first use of the
	 * class. Every static method delegates to this instance.
	 */
	private static final JavaTypes theInstance = new JavaTypes();
	private Properties wrapperTypes;
	private Properties collectionTypes;
	private Properties mapTypes;
	private Properties simpleTypes;
	private Properties attributeTypes;
	private Properties defaultValues;
	private Properties defaultImports;
	private Properties reservedWords;
	
	/** The singleton */
	public static JavaTypes getInstance() {
		return theInstance;
		}
	/** Loads the property files */
	private JavaTypes() {
		wrapperTypes = load("wrapperTypes.properties");
		collectionTypes = load("collectionTypes.properties");
		mapTypes = load("mapTypes.properties");
		simpleTypes = load("simpleTypes.properties");
		attributeTypes = load("attributeTypes.properties");
		defaultValues = load("defaultValues.properties");
		defaultImports = load("defaultImports.properties");
		reservedWords = load("reservedWords.properties");
	}
	
	/** Loads the file from the package */
	private Properties load(String fileName) {
        return FileUtil.loadProperties(this.getClass(), fileName);
	}

	/** Tests if this is a wrapper type, for example java.lang.Integer. 
	 * @param type			The type to check, such as java.lang.Integer
	 * @return	true if this the type is a wrapper.
	 */
	public boolean isWrapper2(String type) {
		// The type is looked up exactly as given, with no java.lang. prefix added, unlike in
		// isAttribute2.
		if (wrapperTypes.get(type) != null) {
			return true;
		} else
			return false;
		}
	/** Tests if this is an attribute, for example java.lang.Integer. 
	 * @param type			The type to check, such as java.lang.Integer
	 * @return	true if this the type is a attribute.
	 */
	public boolean isAttribute2(String type) {
		// Checks run in this order: simple types, the attribute list, the DATE/TIME/TIMESTAMP
		// names, then wrappers with and without the java.lang. prefix.
		if (isSimple(type))
			return true;
		if (attributeTypes.get(type) != null) {
			return true;
			}
		if (isSpecialDateType(type))
			return true; // for DATE, TIME and TIMESTAMP

		if (WRAPPER_TYPES_AS_ATTRIBUTES) {
			if (wrapperTypes.get(type) != null)
				return true; // for java.lang.Integer etc.
			if (wrapperTypes.get(JAVA_LANG + type) != null) 
				return true; // for Integer etc.
		} 
		return false;
	}

    /** Tests if this is the enumerator for special date, time, or timestamp.
	 * @param typeName the type, such as DATE, TIME, or TIMESTAMP
     * @return  true if this the type is one of the special date types
     */
    public static boolean isSpecialDateType(String typeName) {
        return "DATE".equals(typeName) ||"TIME".equals(typeName) ||"TIMESTAMP".equals(typeName);
    }

	/** Tests if this is a collection type.
	 * @param typeName			The type to check
	 * @return			true if the type is a collection 
	 */
	public boolean isCollection2(String typeName) {
		if (collectionTypes.get(typeName) == null)
			return false;
		return true;
	}
	/** Tests if this is a map type. 
	 * @param typeName			The type to check.
	 * @return	true if this the type is a map.
	 */
	public boolean isMap2(String typeName) {
		if (mapTypes.get(typeName) != null)
			return true;
		else
			return false;
	}

    /** Tests if this is a simple type, as listed in simpleTypes.properties.
     * @param type          The type to check.
     * @return  true if the type is simple.
     */
    public boolean isSimple2(String type){
    	return simpleTypes.containsKey(type);
   }

	/** Returns the default value for attribute types
	 */
	 public String defaultValue2(String typeName) {
		 // Two failures are kept apart: a type that is not an attribute, and an attribute with no
		 // entry in defaultValues.properties.
		 if (!isAttribute(typeName))
			 throw new IllegalArgumentException("Not an attribute: '" + typeName + "'");
		String dv = (String)defaultValues.get(typeName);
		if (dv == null) {
			throw new IllegalArgumentException("Cannot convert '" + typeName + "' to attribute");
		}
		return dv;
	}
	
	public String getDefaultImport(String typeName) {
		return defaultImports.getProperty(typeName);
	}

	/** @see #isWrapper2(String) */
	static public boolean isWrapper(String type) {
		return theInstance.isWrapper2(type);
	}
	/** @see #isAttribute2(String) */
	static public boolean isAttribute(String type) {
		return theInstance.isAttribute2(type);
	}
	/** @see #isCollection2(String) */
	static public boolean isCollection(String typeName) {
		return theInstance.isCollection2(typeName);
	}
	/** @see #isMap2(String) */
	static public boolean isMap(String typeName) {
		return theInstance.isMap2(typeName);
	}
    /** @see #isSimple2(String) */
    static public boolean isSimple(String type){
        return theInstance.isSimple2(type);
	}

	/** @see #defaultValue2(String) */
	static public String defaultValue(String typeName) {
		return theInstance.defaultValue2(typeName);
	}
	
	/** Tests if the type is a void type, with or without the java.lang. prefix,
	 * ignoring case
	 * @param type	The type to test, such as void, java.lang.Void etc.
	 * @return True if it is a void type
	 */
	static public boolean isVoid(String type) {
		// Case is ignored, so "VOID" and "java.lang.Void" both count.
		if (type.equalsIgnoreCase(VOID) ||type.equalsIgnoreCase(JAVA_LANG + VOID))
			return true;
		else
			return false;
		}
	/** Returns the full class name (incl. dots) 
	 * @param packageName
	 * @param className
	 * @return <packageName> + "." + <className>, except when packageName is the empty string
	 * where only <className> is returned.
	 */
	static public String fullName(String packageName, String className) {
		// An empty package gives the bare class name, so fullName("", "C") is "C".
		return packageName.length() > 0 ? packageName + "." + className : className;
	}
	
	/** 
	 * Computes the package name of a fully qualified class name. 
	 * @param fullName is the qualified name
	 * @return the package name
	 */
	public static String packageName(String fullName) {
		// For "a.b.C" this yields "a.b". A name without a dot has the package "".
		int ix = fullName.lastIndexOf('.');
		if (ix >= 0)
			return fullName.substring(0, ix);
		else
			return "";
	}
	
	/** 
	 * Computes the class name of a fully qualified class name. 
	 * @param fullName is the qualified name
	 * @return the class name
	 */
	public static String shortName(String fullName) {
		// For "a.b.C" this yields "C". A name without a dot is returned whole.
		int ix = fullName.lastIndexOf('.');
		if (ix >= 0)
			return fullName.substring(ix + 1);
		else
			return fullName;
	}

	/** Checks if the value is legal according to the Java grammer.
	 * For example String, should have quotes, '"foo"' etc.
	 * @param type		One of the java types byte, int, short, long, float, double, String, Date
	 * @param value		The string to convert
	 * @return	true if legal, otherwise false
	 */
	public boolean isLegalValue(String type, String value) {
		try {
			checkLegalValue(type, value);
			return true;
		} catch(Exception e) {} 
		return false;
	}
	
	/** Check if this is legal java code. Since no parsing is used, 
	 * the initialiser are checked only for the primitive types
	 * along with String, and Date.
	 * An exception is thrown if the value is not legal.
	 * @param type
	 * @param value
	 */
	public void checkLegalValue(String type, String value) throws NumberFormatException, IllegalArgumentException {
		// A null value is not guarded for most types and fails in the parse call or in equals.
		// isLegalValue turns that failure into false.
		if (value != null) {
			value = value.trim();
		}

		// The value is trimmed and the java.lang. prefix dropped before the null check. So " null
		// " is accepted for "java.lang.Integer".
		if (type.startsWith(JAVA_LANG)) {
			type = type.substring(JAVA_LANG.length());
		}

		if ("null".equals(value)
				&&(isWrapper2(type) ||STRING.equals(type)))
			return; // all object (wrapper) types may be null
			
		if (type.equals(INT) ||type.equals("Integer")) {
			if (isCharLiteral(value))
				return; // Special case Java accepts this for any integer
			Integer.parseInt(value);
		} else if (type.equals("byte") ||type.equals("Byte")) {
			if (isCharLiteral(value))
				return;
			Byte.parseByte(value);					
		} else if (type.equals("short") ||type.equals("Short")) {
			if (isCharLiteral(value))
				return;
			Short.parseShort(value);					
		} else if (type.equals("long") ||type.equals("Long")) {
			if (isCharLiteral(value))
				return;
			// Only an upper-case L suffix is removed, so "10L" parses as 10.
			if (value.endsWith("L"))
				value = value.substring(0,value.length()-1);
			Long.parseLong(value);					
		} else if (type.equals("float") ||type.equals("Float")) {
			if (isCharLiteral(value))
				return;
			if (value.endsWith("f"))
				value = value.substring(0,value.length()-1);
			// A value without a dot gets ".0" appended, so "1f" becomes "1" and then "1.0" before
			// parsing.
			if (value != null && value.indexOf('.') < 0)
				value = value + ".0";
			Float.parseFloat(value);					
		} else if (type.equals("double") ||type.equals("Double")) {
			if (isCharLiteral(value))
				return;
			if (value != null && value.indexOf('.') < 0)
				value = value + ".0";
			Double.parseDouble(value);					
		} else if (type.equals("boolean") ||type.equals("Boolean")) {
			if (value.equals("true") ||value.equals("false"))
				return;
			throw new IllegalArgumentException("Illegal " + type + ": " + value);
		} else if (type.equals("char") ||type.equals("Character")) {
			if (isCharLiteral(value))
				return;
			// Besides a quoted literal, a numeric code is accepted here, for example "65".
			Integer.parseInt(value);
		} else if (type.equals(STRING)) {
			// Two characters are enough, so the empty literal "" is legal. The Date case below
			// needs more than two.
			if (value.length() >= 2 &&value.charAt(0) == '"' &&value.charAt(value.length()-1) == '"')
				return;
			else 
				throw new IllegalArgumentException("Illegal " + type + ": " + value);
		} else if (type.equals("Date") ||type.equals("java.util.Date")) {
			if (value.length() > 2 &&value.charAt(0) == '"' &&value.charAt(value.length()-1) == '"')
				return;
			else 
				throw new IllegalArgumentException("Illegal Date: new Date(" + value + ")");
		} else {
			throw new IllegalArgumentException("Unknown type: " + type);
		}
	}

	/** Returns true if this is a character literal, ie 'a', '\t' etc.
	 */
	private boolean isCharLiteral(String value) {
		// At least three characters are required, so '' is rejected. The text between the quotes
		// is not checked.
		if (value != null && value.length() > 2 
				&&value.charAt(0) == '\''
				&&value.charAt(value.length()-1) == '\'')
			return true;
		return false;
	}
	/** Tests whether the name is a legal Java identifier.
	 *  Also check that the name is not a reserved word.
	 *  @param name is the tested name.
	 *  @return null if it is a legal identifier, otherwise an error message with the name,
	 *  for example 'Illegal Java identifier: 123asdf'
	 */
	public static String checkLegalJavaIdentifier(String name) {
		return checkLegalJavaIdentifier(name, true);
	}
	/** Tests whether the name is a legal Java identifier.
	 *  Also check that the name is not a reserved word.
	 *  @param name is the tested name.
	 *  @param addName if name should be included in the error message
	 *  @return null if it is a legal identifier, otherwise an error message,
	 *  for example 'Illegal Java identifier: 123asdf'
	 */
	public static String checkLegalJavaIdentifier(String name, boolean addName) {
		// The name is trimmed first, so " foo " passes. The reserved-word check comes before the
		// character checks, so "class" gets the keyword message.
		name = name.trim();
		if (name.length() == 0) {
			return "Name is empty";
		}
		if (isReservedWord(name)) 
			return "Reserved keyword" + (addName ? ": " + name : "");
		boolean legal = Character.isJavaIdentifierStart(name.charAt(0));
		for (int i = 1; legal &&i < name.length(); i++) {
			legal &= Character.isJavaIdentifierPart(name.charAt(i));
		}
		if (!legal) {
			return "Illegal Java identifier" + (addName ? ": " + name : "");
		}
		return null;
	}
	

 /** Tests whether the word is a reserved word,
	 *  such as 'class' etc.
	 * @param word		Tested word
	 *  @return true if it is a reserved word
	 */
	public static boolean isReservedWord(String word)
	{ 		
		// Exact, case-sensitive key lookup.
		return theInstance.reservedWords.containsKey(word);
	}

}
