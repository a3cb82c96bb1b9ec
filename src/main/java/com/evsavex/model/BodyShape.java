package com.evsavex.model;

/**
 * Shape of the fixture a Box2dAO gets: a circle as wide as the actor, or a box of its size.
 */
public enum BodyShape {
	SHAPE_CIRCLE,
	SHAPE_RECTANGLE
}
