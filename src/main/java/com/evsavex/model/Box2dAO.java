package com.evsavex.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.evsavex.handler.BodyHandler;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;

/**
 * An actor with a Box2D body. Sizes and positions are in metres: the actor's x and y are its
 * lower left corner and the body sits at its centre. The constructors take the start position in
 * pixels. Each frame the actor follows its body; moving the actor moves the body.
 */
public class Box2dAO extends ActorAO {

	private final BodyShape shape;
	private final boolean isStatic;
	private final World world;
	private final BodyHandler bodyHandler;
	private Body body;
	private DistanceJoint joint;
	private boolean followingBody;
	private String userName;

	public Box2dAO(BodyShape shape, String texture, World world, boolean isStatic, BodyHandler bodyHandler) {
		this(shape, texture, world, isStatic, 0, 0, bodyHandler);
	}

	public Box2dAO(BodyShape shape, String texture, World world, boolean isStatic, float x, float y, BodyHandler bodyHandler) {
		super(texture);
		this.shape = shape;
		this.world = world;
		this.isStatic = isStatic;
		this.bodyHandler = bodyHandler;
		setName(texture);
		body = bodyHandler.createBody(world, this, x / SSConfiguration.PPM, y / SSConfiguration.PPM);
		followBody();
	}

	public Box2dAO(BodyShape shape, String texture, World world, boolean isStatic, float x, float y, AbstractStage stage, BodyHandler bodyHandler) {
		this(shape, texture, world, isStatic, x, y, bodyHandler);
		stage.addActor(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		followBody();
	}

	/**
	 * Puts the actor where its body is, without moving the body back.
	 */
	private void followBody() {
		followingBody = true;
		setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
		setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		followingBody = false;
	}

	@Override
	protected void positionChanged() {
		if (!followingBody && body != null) {
			body.setTransform(getX() + getWidth() / 2, getY() + getHeight() / 2, body.getAngle());
		}
	}

	/**
	 * A new width rebuilds the fixture; the lower left corner stays.
	 */
	public void updateWidth(float width) {
		setWidth(width);
		rebuild();
	}

	public void updateHeight(float height) {
		setHeight(height);
		rebuild();
	}

	private void rebuild() {
		setOrigin(getWidth() / 2, getHeight() / 2);
		bodyHandler.rebuildFixture(this);
		positionChanged();
	}

	/**
	 * Ties this body to the other with a springy rope of the length.
	 */
	public void createDistanceJoint(Box2dAO other, float length) {
		DistanceJointDef def = new DistanceJointDef();
		def.initialize(body, other.getBody(), body.getPosition(), other.getBody().getPosition());
		def.length = length;
		// A spring, so that dragging the other body gives this one speed to be thrown with.
		def.frequencyHz = 4f;
		def.dampingRatio = 0.5f;
		joint = (DistanceJoint) world.createJoint(def);
	}

	public void destroyJoint() {
		if (joint != null) {
			world.destroyJoint(joint);
			joint = null;
		}
	}

	/**
	 * Removes the body from the world and the actor from its stage.
	 */
	public void destroy() {
		bodyHandler.destroyBody(world, this);
		remove();
	}

	/**
	 * Kills the object: it is no longer alive and leaves the world and the stage.
	 */
	public void kill() {
		getAction().setAlive(false);
		destroy();
	}

	public boolean equalsIgnoreCase(String name) {
		return name.equalsIgnoreCase(getName());
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(position, angle);
		followBody();
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(x, y, angle);
		followBody();
	}

	public Vector2 getPosition() {
		return body.getPosition();
	}

	public Body getBody() {
		return body;
	}

	public BodyShape getShape() {
		return shape;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public World getWorld() {
		return world;
	}

	public BodyHandler getBodyHandler() {
		return bodyHandler;
	}

	/**
	 * The active flag of the stats: the one getAction().setActive() sets.
	 */
	public boolean isActive() {
		return getAction().isActive();
	}

	public void setActive(boolean active) {
		getAction().setActive(active);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public float getPower() {
		return getAction().getPower();
	}

	public int getMaxPower() {
		return getAction().getMaxPower();
	}

	public int getSuperPower() {
		return getAction().getSuperPower();
	}

	public int getCoinsCollected() {
		return getAction().getCoinAmount();
	}

	public int getMaxCoins() {
		return getAction().getMaxCoins();
	}

	public float getRange() {
		return getAction().getRange();
	}

	public float getStarForce() {
		return getAction().getStarForce();
	}

	public float getTrampJumpPower() {
		return getAction().getTrampJumpPower();
	}

	public float getBoostForce() {
		return getAction().getBoostForce();
	}
}
