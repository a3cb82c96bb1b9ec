package com.evsavex.view;

import com.badlogic.gdx.input.GestureDetector.GestureListener;

/**
 * A gesture listener that moves a camera. update() runs once a frame; touchUp() is polled there,
 * since the gesture detector has no plain touch-up callback.
 */
public abstract class CameraGestureController implements GestureListener {

	public abstract boolean touchUp();

	public abstract void setZoom(float zoom);

	public abstract void update();

	@Override
	public void pinchStop() {
	}
}
