package com.evsavex.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

/**
 * The base of the game's screens. Each time a screen is shown it gets new stages and cameras: the
 * background stage in the layout's pixels, the game stage through gameCam in metres, and the menu
 * stage through menuCam, in metres until an overlay sets it to pixels. Input goes to the menu
 * stage, then the game stage, then whatever the screen adds to inputMultiplexer. Each frame the
 * three stages are acted and drawn, back to front, each followed by its hook.
 */
public abstract class NorneLio implements Screen {

	protected AssetLoader2 assetLoader;
	protected AbstractStage bgStage, gameStage, menuStage;
	protected Camera gameCam, menuCam;
	protected BodyHandler bodyHandler;
	protected InputMultiplexer inputMultiplexer;

	public abstract void initShow();

	public abstract void renderBackground(float delta);

	public abstract void renderGame(float delta);

	public abstract void renderMenu(float delta);

	public abstract void resizeCam(int width, int height);

	@Override
	public void show() {
		float worldWidth = (float) SSConfiguration.GAME_WIDTH / SSConfiguration.PPM;
		float worldHeight = (float) SSConfiguration.GAME_HEIGHT / SSConfiguration.PPM;
		assetLoader = AssetLoader2.getInstance();
		bodyHandler = new BodyHandler();
		gameCam = new Camera();
		menuCam = new Camera();
		bgStage = new AbstractStage(new StretchViewport(SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT));
		gameStage = new AbstractStage(new StretchViewport(worldWidth, worldHeight, gameCam));
		menuStage = new AbstractStage(new StretchViewport(worldWidth, worldHeight, menuCam));
		inputMultiplexer = new InputMultiplexer(menuStage, gameStage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		initShow();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gameCam.update();

		bgStage.getViewport().apply();
		bgStage.act(delta);
		bgStage.draw();
		renderBackground(delta);

		gameStage.getViewport().apply();
		gameStage.act(delta);
		gameStage.draw();
		renderGame(delta);

		menuStage.getViewport().apply();
		menuStage.act(delta);
		menuStage.draw();
		renderMenu(delta);
	}

	@Override
	public void resize(int width, int height) {
		bgStage.getViewport().update(width, height, true);
		gameStage.getViewport().update(width, height, false);
		menuStage.getViewport().update(width, height, true);
		resizeCam(width, height);
	}
}
