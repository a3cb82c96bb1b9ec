/*
 * Smoke-tests map loading and the kept view classes inside a headless game that is started once
 * for the class. The first test loads the "test" Tiled map and draws it through a fresh Camera. It
 * then turns the map's edge layer into bodies in a new Box2D world and checks each body is static
 * with a chain fixture. The second test builds each view on one AbstractStage and only checks that
 * actors were added.
 */
package com.evsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.HeadlessGame.onGl;
import static testsupport.HeadlessGame.screen;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.evsavex.model.assets.TMXMapHandler;
import com.evsavex.unused_DO_NOT_DELETE_OLDVIEWS.SSDeadOverlay;
import com.evsavex.unused_DO_NOT_DELETE_OLDVIEWS.SSSettingsMenu;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.overlay.SSDebugOverlay;
import norneLio.view.SSDialogTest;
import testsupport.HeadlessGame;

/**
 * A Tiled map's edge layer becomes chain bodies, and the kept views build from the
 * shipped assets.
 */
public class KeptViewsAndMapTest {

	/**
	 * Runs once before either test, because both tests go through onGl and the shared game screen.
	 */
	@BeforeClass
	public static void startGame() {
		HeadlessGame.start();
	}

	@Test
	public void theMapIsDrawnAndItsEdgeLayerPolylinesBecomeStaticChains() {
		onGl(() -> {
			TMXMapHandler map = new TMXMapHandler();
			map.loadMap("test");
			map.printTmxMap(new Camera());
			// The world is local to this test and is disposed at the end, so its bodies never mix
			// with the game's own world.
			World world = new World(new Vector2(0, -9.8f), false);
			map.loadEdgeLayer(world);
			Array<Body> bodies = new Array<Body>();
			world.getBodies(bodies);
			// The expected count of two follows the edge shapes in the "test" map asset, so
			// editing that map changes this number.
			assertEquals(2, bodies.size);
			for (Body body : bodies) {
				assertEquals(BodyDef.BodyType.StaticBody, body.getType());
				assertTrue(body.getFixtureList().first().getShape() instanceof ChainShape);
			}
			world.dispose();
		});
	}

	@Test
	public void theKeptViewsBuildOnAStage() {
		onGl(() -> {
			AbstractStage stage = new AbstractStage(new ScreenViewport());
			Camera camera = new Camera();
			new SSDeadOverlay(camera, stage, screen().getSsGameLogic()).update();
			new SSSettingsMenu(stage).showWindow(true);
			new SSDialogTest(stage);
			SpriteBatch batch = new SpriteBatch();
			// The debug overlay draws through the batch, so the render call must sit between begin
			// and end.
			batch.begin();
			new SSDebugOverlay(camera, stage).render(batch, screen().getSsGameLogic().getSsObjectHandler().getWorld());
			batch.end();
			// The anonymous subclass only proves the abstract screen constructs with the game;
			// every callback is empty and input goes to the test stage.
			new com.evsavex.view.AbstractGameScreen(HeadlessGame.start()) {
				public void render(float delta) {}
				public void resize(int width, int height) {}
				public void show() {}
				public void hide() {}
				public void pause() {}
				public InputProcessor getInputProcessor() { return stage; }
			};
			// Only a lower bound is checked, so a view may add more than one actor without
			// breaking the test.
			assertTrue(stage.getActors().size >= 3);
		});
	}
}
