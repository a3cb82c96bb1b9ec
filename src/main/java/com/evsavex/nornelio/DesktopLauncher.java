package com.evsavex.nornelio;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import norneLio.SSConfiguration;
import norneLio.screen.SSScreenHandler;

/**
 * Desktop start: the game in a window of the layout's size, with the desktop services.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);
		new Lwjgl3Application(new SSScreenHandler(null), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					// The desktop's stand-in for Android's text dialog: a Swing dialog on its own
					// thread, answered on the game's thread.
					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint,
							OnscreenKeyboardType type) {
						new Thread(() -> {
							String answer = (String) JOptionPane.showInputDialog(null, hint, title,
									JOptionPane.QUESTION_MESSAGE, null, null, text);
							Gdx.app.postRunnable(() -> {
								if (answer != null) listener.input(answer);
								else listener.canceled();
							});
						}).start();
					}
				};
			}
		};
		// The window is closed: end the network threads too, so the server sees this player leave.
		System.exit(0);
	}
}
