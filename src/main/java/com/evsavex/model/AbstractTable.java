package com.evsavex.model;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;

/**
 * A table with the button atlas as its skin. Built with a stage, it is placed and added to it, and
 * it can slide in and out of the screen.
 */
public class AbstractTable extends Table {

	private final Slider slider = new Slider(this);

	public AbstractTable() {
		super(new Skin(AssetLoader2.getInstance().getTextureAtlas_DONT_USE(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME)));
	}

	public AbstractTable(AbstractStage stage, float x, float y) {
		this();
		setPosition(x, y);
		stage.addActor(this);
	}

	public void addSlideAnimationUp() {
		slider.setUp(0, 1);
	}

	public void addSlideAnimationDown() {
		slider.setUp(0, -1);
	}

	public void slideIn() {
		slider.slideIn();
	}

	public void slideOut() {
		slider.slideOut();
	}
}
