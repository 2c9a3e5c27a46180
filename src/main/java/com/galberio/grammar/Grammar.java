package com.galberio.grammar;

/**
 * Define the interface to a grammar package

 */
public interface Grammar {

	/**
	 * @param word
	 * @return true if the word is in singular form
	 */
	public boolean isSingular(String word);
    /**
     * @param word
     * @return the plural form of the word
     */
    public String toPlural(String word);
	/**
	 * @param word
	 * @return the singular form of the word
	 */
	public String toSingular(String word);
	/**
	 * @param word
	 * @return true if the word is in plural form
	 */
	public boolean isPlural(String word);
}
