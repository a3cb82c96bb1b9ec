package com.evsavex.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.assets.FontHandler;

import norneLio.SSConfiguration;

/**
 * A layer of text and buttons over the game, laid out in the layout's pixels
 * (GAME_WIDTH × GAME_HEIGHT).
 */
public class Overlay {

	protected BitmapFont font;
	protected AbstractStage menuStage;
	protected Camera cam;

	/**
	 * Sets the camera and the stage to the layout's pixels.
	 */
	public void init(Camera cam, AbstractStage stage) {
		this.cam = cam;
		this.menuStage = stage;
		stage.getViewport().setWorldSize(SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);
		cam.setToOrtho(false, SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);
	}

	public void addFont(int size, int borderWidth, Color color, String fontName) {
		font = new FontHandler().getNewFont(size, borderWidth, color, fontName);
	}

	public void addButton(AbstractButton button) {
		menuStage.addActor(button.getTextButton());
	}

	public void addButtonToTable(AbstractTable table, AbstractButton button) {
		table.add(button.getTextButton());
	}
}
