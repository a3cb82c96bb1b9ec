/*
 * Lists the three languages the game's text can be shown in.
 */
package norneLio.language;

public enum SSLanguage {
	EN, DA, DE;
}
