/*
 * Runs a physics sandbox screen: initShow builds a Box2D world with downward gravity, two
 * scrolling treadmill backgrounds, a circular player sheep at the screen centre, the game logic,
 * the music handler and an info overlay that shares the logic and the map handler. Each frame,
 * renderGame steps the world, moves the grass, draws the debug bodies and updates the camera
 * controller, the input listener and the logic, in that order. renderBackground and renderMenu
 * draw the sky and the overlay. initShow must run before any render or dispose call, since all of
 * them use the objects it creates.
 */
package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.controller.NorneLio;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.assets.MusicHandler;
import com.evsavex.model.json.JsonMapHandler;
import com.evsavex.view.TreadmillGenerator;

import norneLio.SSConfiguration;
import norneLio.screen.SSScreenHandler;

public class MyGameScreen extends NorneLio implements Screen {

	private Box2DDebugRenderer b2dr;

	/**
	 * Starting vertical gravity, which is also handed to the overlay as its starting value; the
	 * overlay's gravity button later sets the world's gravity directly.
	 */
	private float gravity = -9.8f;
	private World world;
	private JsonMapHandler jsonHandler;
	private MyGameLogic myGameLogic;
	private MyInfoOverlay infoOverlay;
	private SSScreenHandler myScreenHandler;
	private TreadmillGenerator tmBackgroundGenerator;
	private TreadmillGenerator tmGrassGenerator;
	private MusicHandler musicHandler;

	public MyGameScreen(SSScreenHandler myScreenHandler) {
		this.myScreenHandler = myScreenHandler;
	}

	@Override
	public void initShow() {
		// Gravity points down the y axis, and the false argument turns off body sleeping.
		world = new World(new Vector2(0, gravity), false);
		jsonHandler = new JsonMapHandler(gameStage, world, bodyHandler);
		tmGrassGenerator = new TreadmillGenerator(world, gameCam, bgStage, bodyHandler,
				"grass2", true, 0, 1);
		tmBackgroundGenerator = new TreadmillGenerator(gameCam, bgStage, "blueSky2", 0, 10, false);
		b2dr = new Box2DDebugRenderer();

		// The AO is built on gameStage and bodyHandler and is not kept in a field, so it is
		// reached only through those.
		new Box2dAO(BodyShape.SHAPE_CIRCLE, "player_sheep_v2", world, false, SSConfiguration.GAME_WIDTH / 2f, SSConfiguration.GAME_HEIGHT / 2f, gameStage, bodyHandler).setName("playerSheep");

		myGameLogic = new MyGameLogic(gameCam, gameStage, menuStage, world, bodyHandler);
		musicHandler = new MusicHandler(assetLoader);
		infoOverlay = new MyInfoOverlay(menuCam, menuStage, myGameLogic, gravity, jsonHandler, musicHandler);
		new MyCollisionDetector(world, gameStage);
	}

	@Override
	public void renderMenu(float delta) {
		infoOverlay.RenderFont(world);
	}

	@Override
	public void renderGame(float delta) {

		// One step covers one frame at the current frame rate, with 6 velocity and 2 position
		// iterations; at 60 FPS the step is 1/60 s. While the frame rate still reads 0, in the
		// first second, no step is taken.
		if (Gdx.graphics.getFramesPerSecond() > 0) {
			world.step(1f / Gdx.graphics.getFramesPerSecond(), 6, 2);
		}

		// The grass treadmill moves after the physics step and before the debug draw, so the drawn
		// bodies match this step's positions.
		tmGrassGenerator.updateBackground(); 
		b2dr.render(world, gameCam.combined);
		
		myGameLogic.getCamController().update();
		myGameLogic.getMyInputListener().update();
		myGameLogic.update();
		
		// Key 2 clears every actor from the game stage, then switches to the handler's other game
		// screen.
		if (Gdx.app.getInput().isKeyPressed(Input.Keys.NUM_2)) { // number key 2
			gameStage.deleteEverything();
			myScreenHandler.setScreen(myScreenHandler.getSSGameScreen());
		}
	}

	@Override
	public void resizeCam(int width, int height) {

	}

	@Override
	public void renderBackground(float delta) {
		tmBackgroundGenerator.updateBackground();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Releases the Box2D world, the debug renderer, the overlay's sprite batch and every
		// loaded asset.
		world.dispose();
		b2dr.dispose();
		infoOverlay.dispose();
		assetLoader.disposeEverything();
	}

	@Override
	public void hide() {

	}
}
