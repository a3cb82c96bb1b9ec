package com.evsavex.handler;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.model.Box2dAO;

/**
 * Listens to a world's contacts. A new contact between two Box2dAOs goes to collision() when the
 * subclass implements CollisionDetectorIF; every contact goes to preSolving() before it is solved.
 */
public class CollisionDetector {

	public void createCollisionListener(World world) {
		world.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				Object a = contact.getFixtureA().getUserData();
				Object b = contact.getFixtureB().getUserData();
				if (CollisionDetector.this instanceof CollisionDetectorIF && a instanceof Box2dAO && b instanceof Box2dAO) {
					((CollisionDetectorIF) CollisionDetector.this).collision((Box2dAO) a, (Box2dAO) b);
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				preSolving(contact, oldManifold);
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	/**
	 * Does nothing; subclasses may enable or disable the contact here.
	 */
	public void preSolving(Contact contact, Manifold oldManifold) {
	}

	/**
	 * Whichever of the two has the name, or null.
	 */
	public Box2dAO defineThisObject(Box2dAO object1, Box2dAO object2, String name) {
		if (object1.equalsIgnoreCase(name)) {
			return object1;
		}
		if (object2.equalsIgnoreCase(name)) {
			return object2;
		}
		return null;
	}

	/**
	 * The other one of the two, when one of them has the name; otherwise null.
	 */
	public Box2dAO defineNotThisObject(Box2dAO object1, Box2dAO object2, String name) {
		if (object1.equalsIgnoreCase(name)) {
			return object2;
		}
		if (object2.equalsIgnoreCase(name)) {
			return object1;
		}
		return null;
	}
}
