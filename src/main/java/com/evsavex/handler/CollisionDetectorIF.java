package com.evsavex.handler;

import com.evsavex.model.Box2dAO;

/**
 * Receives each new contact between two Box2dAOs.
 */
public interface CollisionDetectorIF {

	void collision(Box2dAO object1, Box2dAO object2);
}
