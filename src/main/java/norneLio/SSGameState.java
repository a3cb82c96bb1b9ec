/*
 * Game phases that the state logic switches between.
 */
package norneLio;

public enum SSGameState {
	STATE_MENU,
	STATE_START,
	STATE_THROW,
	STATE_DEATH,
	STATE_PAUSE,
	STATE_MAINMENU;
}
