package com.evsavex.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import norneLio.SSConfiguration;

/**
 * A picture on the load screen, whose stage is in metres: it takes its texture's size at PPM
 * pixels a metre.
 */
public class LoadScreenAO extends Actor {

	private Texture texture;

	public void setTexture(Texture texture) {
		this.texture = texture;
		setSize((float) texture.getWidth() / SSConfiguration.PPM, (float) texture.getHeight() / SSConfiguration.PPM);
	}

	public Texture getTexture() {
		return texture;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(texture, getX(), getY(), getWidth(), getHeight());
	}
}
