package com.evsavex.general.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

/**
 * Conversions between the pointer, the layout and the world.
 */
public class Calculator {

	private static final Vector3 pointer = new Vector3();

	/**
	 * A length in layout pixels in metres.
	 */
	public static float PPMDivide(float value) {
		return value / SSConfiguration.PPM;
	}

	/**
	 * A horizontal value measured on the screen, as the same value in the layout: the window may
	 * be smaller or larger than GAME_WIDTH.
	 */
	public static float posXToPixX(float x) {
		return x * SSConfiguration.GAME_WIDTH / Gdx.graphics.getWidth();
	}

	/**
	 * A vertical screen value in the layout, as posXToPixX does for x.
	 */
	public static float posYToPixY(float y) {
		return y * SSConfiguration.GAME_HEIGHT / Gdx.graphics.getHeight();
	}

	/**
	 * The pointer's world x through the camera, measured at screen scale, so that posXToPixX gives
	 * the world x at any window size.
	 */
	public static float getMouseX(Camera camera) {
		return unprojectPointer(camera).x * Gdx.graphics.getWidth() / SSConfiguration.GAME_WIDTH;
	}

	public static float getMouseY(Camera camera) {
		return unprojectPointer(camera).y * Gdx.graphics.getHeight() / SSConfiguration.GAME_HEIGHT;
	}

	private static Vector3 unprojectPointer(Camera camera) {
		return camera.unproject(pointer.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	}
}
