package norneLio;

/**
 * The game's fixed settings: layout size, scale, asset names and the ghost-sheep server.
 */
public class SSConfiguration {

	// The layout is 1536 x 960 pixels; at 64 pixels per metre the game camera sees 24 x 15 metres.
	public static final int GAME_WIDTH = 1536;
	public static final int GAME_HEIGHT = 960;
	public static final int PPM = 64;

	// Atlas of the buttons, toggles, frames and panel backgrounds (assets/skins/buttons.atlas).
	public static final String INTERNAL_BUTTON_ATLAS_FILENAME = "buttons";

	public static final String SPLASH_LOAD_PATH = "splash/";
	public static final String SPLASH_LOAD_IMAGE_FILENAME = "splash.png";
	public static final String SPLASH_LOAD_FRAME_FILENAME = "frame.png";

	// The ghost-sheep server: this machine unless the system property ss.server.host says otherwise.
	public static final String SERVER_HOST = System.getProperty("ss.server.host", "localhost");
	public static final int SERVER_TCP_PORT = 54555;
	public static final int SERVER_UDP_PORT = 54777;
	public static final int SERVER_TIMEOUT = 2000;
	// Queued requests go out every 500 ms, so each ghost move lasts 1 second.
	public static final int PACKAGE_MILLIS = 500;
}
