/*
 * Lists every user-facing text with its English, Danish and German wording, stored as public
 * fields that SSText.text reads by language. Adding a language means adding a field and
 * constructor argument here, a constant in SSLanguage and a case in SSText.text.
 */
package norneLio.language;

	public enum SSTranslate  {

		HEY_THERE 						("Hey there! ","Hejsa! ","Sie da! "), 
		/**
		 * Embedded "\n" breaks the text onto two lines when drawn.
		 */
		THROW_GUIDE 					("Grab the sheep with your finger \n and throw it away to the right",
								 		 "Saml får op med fingeren \n og kast den til højre",
								 		 "Packe das Schaf mit dem Finger \n und wirf es nach rechts"), 
		
		
		SCORE 							("Score", "Score", "Punktstand"),
		HIGHSCORE 						("Highscore", "Topscore", "Bestes Ergebnis"),
		RESUME 							("Resume", "Genoptag", "Fortsetzen"),
		RESET 							("Reset", "Genstart", "Zurücksetzen"),
		/**
		 * The SOUND_* and MUSIC_* constants name the current state, while their text names the
		 * action that switches it, so SOUND_ON reads "Turn sound off".
		 */
		SOUND_ON 						("Turn sound off", "Slå lyd fra", "Ton aus"),
		SOUND_OFF 						("Turn sound on", "Slå lyd til", "Ton an"),
		MUSIC_ON 						("Turn music off", "Slå musik fra", "Musik aus"),
		MUSIC_OFF 						("Turn music on", "Slå musik til", "Musik an"),
		SANDBOX 						("Secret room", "Hemmelige rum", "Geheimraum"),
		
		/**
		 * CHANGE_USERNAME keeps its line break in a different place per language, so each wording
		 * wraps on its own.
		 */
		CHANGE_USERNAME 				("Change \nusername", "Skift \nbrugernavn", "Benutzernamen \nandern"), 
		/**
		 * The 16-letter limit is only stated in this text; nothing here enforces it.
		 */
		TYPE_USERNAME 					("Type a username, with less than 16 letters.", "Skriv et brugernavn, med færre end 16 bogstaver.", "Geben Sie einen Benutzer, mit einer maximalen Laaange von 16 Zeichen verwendet werden."), 
		RESTART_TEXT 					("Touch the screen to restart", "Tryk på skaermen for at genstarte", "Beruuhren Sie den Bildschirm zum Neustart"),
		
		THROW_AGAIN 					("Throw again", "Kast igen", "Wirf wieder"),

		UPGRADE 						("Upgrade", "Opgrader", "Aktualisierung"), 
		BOOST 							("Boost", "Opdrift", "Ankurbeln"), 
		BUY_UPGRADE 					("Buy upgrade", "Køb opgradering","Kaufen aktualisierung"), 
		COST 							("Price", "Pris", "Preis"), 
		FULL_UPGRADE_TEXT 				("Max upgraded","Maks opgaderet", "Max aktualisiert"),
		
		/**
		 * The *_DESCRIPTION entries carry line breaks so each fits an upgrade panel over two
		 * lines.
		 */
		COIN_MAX_DESCRIPTION 			("Allows you to pick up\n more coins each throw",
										 "Tillader dig at samle\n flere mønter op i hvert kast", 
										 "Ermoeeglicht es Ihnen,\n mehr Muunzen jeder Wurf abholen"),
		
		COIN_SPAWN_QUANTITY_DESCRIPTION ("The amount of coins\n spawning is increased",
										 "Mængden af mønter\n der kan samles op stiger",
										 "Die Menge der erzeugten\n Muunzen wird erhoeeht"),
		
		BOOST_INIT_DESCRIPTION 			("Gives you more boostpower,\n when you spawn",
										 "Giver dig mere opdrift kraeft,\n når du genoplever",								
										 "Gibt dir mehr Auftrieb,\n wenn du laichst"),			
		
		TRAMPOLINE_UPGRADEPOWER_DESCRIPTION 
										("Gives you more boostpower,\n trampoline is hit", 
											"Giver mere opdrift,\nnår trampolin rammes", 
											"Verleiht Ihnen mehr Auftrieb,\n wenn das trampolin getroffen wird"),
		
		THROW_FORCE_DESCRIPTION 		("Gives you more throwpower,\n when you throw", 
											"Giver dig mere kastekraft,\n når du kaster",
											"Gibt dir mehr umgriff,\n wenn du trampolin umgriff"),
		
		STAR_FORCE_DESCRIPTION 			("More pushpower when\n hitting star", 
											"Mere skubbekraft,\n når stjerne rammes",
											"Mehr Schubkraft\n beim Sternschlag"),
		
		COIN_BOOSTER_DESCRIPTION 		("Get boostpower,\n when collecting coins",
											"Få boostpower,\n når mønter samles op",
											"Holen Sie sich Boostpower,\n wenn Sie Münzen sammeln"),
		
		
		BOOST_FORCE_DESCRIPTION 		("Make boostpower\n more powerfull", 
											"Gør boostpower\n mere effektivt",
											"Boostpower machen\n mächtiger"),
		
		PLAY 							("Play!", "Spil!", "Spielen!"),
		SETTINGS 						("Settings", "Indstillinger", "Einstellungen"), 
		SERVER_ISSUE 					("Can't connect to server", "Kan ikke forbinde til server", "Verbindung zum Server nicht möglich");

		/**
		 * These fields are public and not final, so code that assigns them changes the text for
		 * every screen using this constant.
		 */
		public String en;
		public String da;
		public String de;
		/**
		 * Arguments must come in the order English, Danish, German, matching the fields
		 * SSText.text returns for EN, DA and DE.
		 */
		SSTranslate(String en, String da, String de) {
			this.en = en;
			this.da = da;
			this.de = de;
		}
	}
