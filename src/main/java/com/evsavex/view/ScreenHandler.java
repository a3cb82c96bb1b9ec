package com.evsavex.view;

import com.badlogic.gdx.Game;

/**
 * The application: it shows one screen at a time and hands it the frames, as libGDX's Game does.
 */
public abstract class ScreenHandler extends Game {
}
