package com.evsavex.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animation that can run once: it then plays until its end time and hands back to the actor's
 * default animation.
 */
public class AOAnimation extends Animation<TextureRegion> {

	private boolean runOnce;
	private float endTimeAni;

	public AOAnimation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}

	public boolean isRunOnce() {
		return runOnce;
	}

	public void setRunOnce(boolean runOnce) {
		this.runOnce = runOnce;
	}

	public float getEndTimeAni() {
		return endTimeAni;
	}

	/**
	 * The state time at which a run-once animation ends.
	 */
	public void setEndTimeAni(float endTimeAni) {
		this.endTimeAni = endTimeAni;
	}
}
