package com.evsavex.model;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import norneLio.SSConfiguration;

/**
 * Slides an actor between the place it had when the slide was set up and a place just off the
 * screen. The direction is the way it moves when it slides in: "down" comes in from above the
 * screen.
 */
class Slider {

	private static final float DURATION = 0.2f;

	private final Actor actor;
	private float homeX, homeY;
	private int dx, dy;
	private boolean set;
	private boolean in;

	Slider(Actor actor) {
		this.actor = actor;
	}

	/**
	 * dx and dy point the way the actor moves when it slides in.
	 */
	void setUp(int dx, int dy) {
		homeX = actor.getX();
		homeY = actor.getY();
		this.dx = dx;
		this.dy = dy;
		set = true;
		in = true;
	}

	/**
	 * Does nothing while the actor is in, or on its way in.
	 */
	void slideIn() {
		if (set && !in) {
			in = true;
			actor.setTouchable(Touchable.enabled);
			actor.clearActions();
			actor.addAction(Actions.moveTo(homeX, homeY, DURATION, Interpolation.pow5));
		}
	}

	void slideOut() {
		if (set && in) {
			in = false;
			actor.setTouchable(Touchable.disabled);
			actor.clearActions();
			float awayX = dx < 0 ? SSConfiguration.GAME_WIDTH : dx > 0 ? -actor.getWidth() : homeX;
			float awayY = dy < 0 ? SSConfiguration.GAME_HEIGHT : dy > 0 ? -actor.getHeight() : homeY;
			actor.addAction(Actions.moveTo(awayX, awayY, DURATION, Interpolation.pow5));
		}
	}
}
