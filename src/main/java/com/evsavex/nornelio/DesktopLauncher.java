package com.evsavex.nornelio;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import norneLio.SSConfiguration;
import norneLio.screen.SSScreenHandler;

/**
 * Desktop start: the game in a window of the layout's size, with the desktop services.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);
		new Lwjgl3Application(new SSScreenHandler(null), config);
		// The window is closed: end the network threads too, so the server sees this player leave.
		System.exit(0);
	}
}
