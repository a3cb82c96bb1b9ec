package com.evsavex.view;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evsavex.model.ActorAO;
import com.evsavex.model.Box2dAO;

/**
 * A stage that finds the actors under the pointer and removes Box2dAOs together with their bodies.
 */
public class AbstractStage extends Stage {

	private final Vector3 pointer = new Vector3();

	public AbstractStage(Viewport viewport) {
		super(viewport);
	}

	/**
	 * The topmost Box2dAO whose fixture holds the pointer, seen through the camera, or null.
	 */
	public Box2dAO getClickedBox2dAO(Camera camera) {
		camera.unproject(pointer.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		ArrayList<Box2dAO> box2dAOs = getBox2dAOs();
		for (int i = box2dAOs.size() - 1; i >= 0; i--) {
			Box2dAO ao = box2dAOs.get(i);
			if (ao.getBody().getFixtureList().size > 0 && ao.getBody().getFixtureList().first().testPoint(pointer.x, pointer.y)) {
				return ao;
			}
		}
		return null;
	}

	/**
	 * On a new touch, the topmost visible ActorAO under the pointer, seen through the camera;
	 * otherwise null.
	 */
	public Actor getClickedActorAO(Camera camera) {
		if (!Gdx.input.justTouched()) {
			return null;
		}
		camera.unproject(pointer.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		for (int i = getActors().size - 1; i >= 0; i--) {
			Actor actor = getActors().get(i);
			if (actor instanceof ActorAO && actor.isVisible() && pointer.x >= actor.getX() && pointer.x <= actor.getX() + actor.getWidth()
					&& pointer.y >= actor.getY() && pointer.y <= actor.getY() + actor.getHeight()) {
				return actor;
			}
		}
		return null;
	}

	public ArrayList<Box2dAO> getBox2dAOs() {
		ArrayList<Box2dAO> box2dAOs = new ArrayList<Box2dAO>();
		for (Actor actor : getActors()) {
			if (actor instanceof Box2dAO) {
				box2dAOs.add((Box2dAO) actor);
			}
		}
		return box2dAOs;
	}

	public void deleteThisBox2dAO(Box2dAO box2dAO) {
		box2dAO.destroy();
	}

	/**
	 * Removes every actor, and the bodies of the Box2dAOs among them.
	 */
	public void deleteEverything() {
		for (Box2dAO box2dAO : getBox2dAOs()) {
			box2dAO.destroy();
		}
		clear();
	}
}
