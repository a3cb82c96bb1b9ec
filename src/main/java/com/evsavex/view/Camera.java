package com.evsavex.view;

import com.badlogic.gdx.graphics.OrthographicCamera;

import norneLio.SSConfiguration;

/**
 * The game camera, in metres: at zoom 1 it shows GAME_WIDTH/PPM × GAME_HEIGHT/PPM. Position and
 * zoom can be eased toward a target each frame.
 */
public class Camera extends OrthographicCamera {

	private static final float EASING = 0.1f;
	private float minimumZoomValue = 1f;

	public Camera() {
		setToOrtho(false, (float) SSConfiguration.GAME_WIDTH / SSConfiguration.PPM, (float) SSConfiguration.GAME_HEIGHT / SSConfiguration.PPM);
	}

	/**
	 * Moves a tenth of the way toward the point.
	 */
	public void adjustCamToPos(float x, float y) {
		position.x += (x - position.x) * EASING;
		position.y += (y - position.y) * EASING;
		update();
	}

	/**
	 * Moves the zoom a tenth of the way toward the value.
	 */
	public void adjustCamToZoom(float zoom) {
		this.zoom += (zoom - this.zoom) * EASING;
		update();
	}

	/**
	 * Back to zoom 1, centred on the game area.
	 */
	public void resetCam() {
		zoom = 1f;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
		update();
	}

	public float getMinimumZoomValue() {
		return minimumZoomValue;
	}

	public void setMinimumZoomValue(float minimumZoomValue) {
		this.minimumZoomValue = minimumZoomValue;
	}
}
