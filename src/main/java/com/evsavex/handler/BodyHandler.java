package com.evsavex.handler;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.GameObjectAO;

/**
 * Creates and removes the bodies and fixtures of the Box2dAOs. Every body and fixture carries its
 * Box2dAO as user data.
 */
public class BodyHandler {

	/**
	 * A body at the given centre in metres, with one fixture of the AO's shape and size.
	 */
	public Body createBody(World world, Box2dAO ao, float x, float y) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = ao.isStatic() ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(x, y);
		bodyDef.angularDamping = 2f;
		bodyDef.linearDamping = 0.1f;
		Body body = world.createBody(bodyDef);
		body.setUserData(ao);
		createFixture(body, ao);
		return body;
	}

	/**
	 * Swaps the AO's fixture for one that fits its current size.
	 */
	public void rebuildFixture(Box2dAO ao) {
		Body body = ao.getBody();
		while (body.getFixtureList().size > 0) {
			body.destroyFixture(body.getFixtureList().first());
		}
		createFixture(body, ao);
	}

	/**
	 * Takes the AO's body out of its world, once.
	 */
	public void destroyBody(World world, Box2dAO ao) {
		if (ao.getBody().getUserData() != null) {
			ao.getBody().setUserData(null);
			world.destroyBody(ao.getBody());
		}
	}

	private void createFixture(Body body, Box2dAO ao) {
		Shape shape;
		if (ao.getShape() == BodyShape.SHAPE_CIRCLE) {
			shape = new CircleShape();
			shape.setRadius(ao.getWidth() / 2);
		} else {
			PolygonShape box = new PolygonShape();
			box.setAsBox(ao.getWidth() / 2, ao.getHeight() / 2);
			shape = box;
		}
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 1f;
		fixtureDef.friction = 0.5f;
		fixtureDef.restitution = 0.3f;
		// Pickups are passed through: their contacts only report.
		fixtureDef.isSensor = ao instanceof GameObjectAO;
		body.createFixture(fixtureDef).setUserData(ao);
		shape.dispose();
	}
}
