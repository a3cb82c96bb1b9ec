package com.evsavex.model;

import java.util.ArrayList;
import java.util.function.Consumer;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;

/**
 * A spawnable object, named after its texture. The instance a generator registers is a template:
 * its body is kept out of the simulation, and copy() builds the objects that are placed.
 */
public class GameObjectAO extends Box2dAO {

	private final String texture;
	private final int size;
	private final float initAngle;
	private final ArrayList<Consumer<GameObjectAO>> animationSteps = new ArrayList<Consumer<GameObjectAO>>();
	private boolean animationActive;

	/**
	 * size scales the texture's size; initAngle is the body's angle in radians.
	 */
	public GameObjectAO(BodyShape shape, String texture, World world, boolean isStatic, BodyHandler bodyHandler, int size, float initAngle) {
		super(shape, texture, world, isStatic, bodyHandler);
		this.texture = texture;
		this.size = size;
		this.initAngle = initAngle;
		setSize(getWidth() * size, getHeight() * size);
		updateWidth(getWidth());
		setTransform(getPosition(), initAngle);
		getBody().setActive(false);
	}

	@Override
	public void addAnimation(String texture, int columns, int rows, float frameDuration) {
		super.addAnimation(texture, columns, rows, frameDuration);
		animationSteps.add(copy -> copy.addAnimation(texture, columns, rows, frameDuration));
	}

	@Override
	public void setAnimationActive(boolean animationActive) {
		super.setAnimationActive(animationActive);
		this.animationActive = animationActive;
	}

	/**
	 * A new object like this one, with a body in the simulation at the given centre in metres.
	 */
	public GameObjectAO copy(float x, float y) {
		GameObjectAO copy = new GameObjectAO(getShape(), texture, getWorld(), isStatic(), getBodyHandler(), size, initAngle);
		for (Consumer<GameObjectAO> step : animationSteps) {
			step.accept(copy);
		}
		copy.setAnimationActive(animationActive);
		copy.setTransform(x, y, initAngle);
		copy.getBody().setActive(true);
		return copy;
	}
}
