/*
 * Holds the chosen language for the whole app and picks the matching string from a translation
 * entry; set the language before calling text().
 */
package norneLio.language;

public class SSText {
	
	public static SSLanguage ssLanguage;
	public static void setLanguage(SSLanguage ssLanguage) {
		SSText.ssLanguage = ssLanguage;
	}
	public static void setLanguage(String ssLanguage) {
		try {
			// Matching ignores case, so "da" selects DA; any unknown name falls back to EN.
			setLanguage(SSLanguage.valueOf(ssLanguage.toUpperCase()));
		} catch(IllegalArgumentException e) {
			setLanguage(SSLanguage.EN);
		}
	}
	public static String text(SSTranslate ssTranslate) {
		switch(ssLanguage) {
		case EN:
			return ssTranslate.en;
		case DA: 
			return ssTranslate.da;
		case DE: 
			return ssTranslate.de;
		}
		return ssTranslate.de;
	}
}
