/*
 * Sets up and runs the main play screen. The constructor applies the device language and stores
 * the handlers, and all game objects are built later in initShow in dependency order. That order
 * runs through the physics world, audio, an optional network client, the object handler, the
 * treadmill and spawn generators, game logic, the main menu, the info overlay and the collision
 * detector. Each frame is then split across the inherited hooks: renderMenu updates the overlay,
 * renderGame advances gameplay, and renderBackground scrolls the scenery.
 */
package norneLio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.controller.NorneLio;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.model.assets.MusicHandler;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.RandomSpawnGenerator;
import com.evsavex.view.TreadmillGenerator;

import java.io.IOException;

import norneLio.SSCollisionDetector;
import norneLio.SSConfiguration;
import norneLio.SSGameLogic;
import norneLio.SSObjectHandler;
import norneLio.SSRandomSpawnGenerator;
import norneLio.kryoclient.SSGhostSheepReceiver;
import norneLio.kryoclient.SSKryoClient;
import norneLio.language.SSText;
import norneLio.overlay.SSInfoOverlayV2;

public class SSGameScreen extends NorneLio implements Screen {
	private Box2DDebugRenderer b2dr;

	private SSCollisionDetector ssCollisionDetector;
	private SSGameLogic ssGameLogic;
	private SSObjectHandler ssObjectHandler;
	private SSInfoOverlayV2 ssInfoOverlay;
	private SSMainMenu ssMainMenuOverlay;

	private RandomSpawnGenerator randomSpawnGenerator;
	private TreadmillGenerator tmBackgroundGenerator;
	private TreadmillGenerator tmBackgroundGenerator2;
	private TreadmillGenerator tmBackgroundGenerator3;
	private TreadmillGenerator tmBackgroundGenerator4;
	private TreadmillGenerator tmGrassGenerator;

	/**
	 * This is the y component of the world's gravity, so bodies accelerate downward at 9.8 units
	 * per second squared.
	 */
	private float gravity = -9.8f;

	/**
	 * The room the client joins right after connecting.
	 */
	private String defaultRoom = "lobby";

	// Client
	private SSKryoClient kryoClient;
	private SSGhostSheepReceiver ghostReceiver;

	// Screen management
	private SSScreenHandler myScreenHandler;
	private IGoogleServices iGoogleServices;

	// Music and sound
	private SoundHandler soundHandler;
	private MusicHandler musicHandler;

	private World world;

	/**
	 * Nothing is created here apart from setting the language, which happens before any text-using
	 * object exists. The fields stay null until initShow runs.
	 */
	public SSGameScreen(SSScreenHandler myScreenHandler, IGoogleServices iGoogleServices) {

		/* Set language */
		SSText.setLanguage(iGoogleServices.getLanguage());

		/* Set config of screenhandler */
		this.myScreenHandler = myScreenHandler;
		this.iGoogleServices = iGoogleServices;
	}

	@Override
	public void initShow() {

		// The false argument is Box2D's doSleep flag, so bodies are never put to sleep.
		world = new World(new Vector2(0, gravity), false);
		b2dr = new Box2DDebugRenderer();

		// Audio
		soundHandler = new SoundHandler(assetLoader);
		musicHandler = new MusicHandler(assetLoader);

		// Multiplayer: with no server kryoClient stays null and the game plays offline
		ghostReceiver = new SSGhostSheepReceiver();
		try {
			kryoClient = new SSKryoClient(SSConfiguration.SERVER_TCP_PORT, SSConfiguration.SERVER_UDP_PORT, SSConfiguration.SERVER_TIMEOUT, SSConfiguration.SERVER_HOST, SSConfiguration.PACKAGE_MILLIS, ghostReceiver);
			kryoClient.joinRoom(defaultRoom);
		} catch (IOException e) {
			Gdx.app.log("SSGameScreen", "No server, playing offline: " + e.getMessage());
		}

		// The object handler receives kryoClient even after a failed connection, so in offline
		// play it gets null.
		ssObjectHandler = new SSObjectHandler(world, gameStage, bodyHandler, soundHandler, kryoClient);

		// Only the grass treadmill is given the world, body handler and game stage, and it is
		// updated in renderGame. The four background treadmills live on bgStage and are updated in
		// renderBackground.
		tmGrassGenerator = new TreadmillGenerator(world, gameCam, gameStage,bodyHandler, "grass_v3", true, 0f, 2f);
		tmBackgroundGenerator = new TreadmillGenerator(gameCam, bgStage, "grassBackground",-80f, 4f,true);
		tmBackgroundGenerator2 = new TreadmillGenerator(gameCam ,bgStage, "mountainsBackground", 10f,4f,true);
		tmBackgroundGenerator3 = new TreadmillGenerator(gameCam, bgStage, "cloudsBackground",630f, 4f, true);
		tmBackgroundGenerator4 = new TreadmillGenerator(gameCam, bgStage, "blueSky2", -100f, 8f, true);
		randomSpawnGenerator = new SSRandomSpawnGenerator(world, gameCam,gameStage, bodyHandler);

		// Game logic needs the object handler and spawn generator built above. The main menu and
		// the overlay below need ssGameLogic, so this order cannot change.
		ssGameLogic = new SSGameLogic(gameCam,gameStage, ssObjectHandler, randomSpawnGenerator, iGoogleServices, inputMultiplexer);

		ssMainMenuOverlay = new SSMainMenu(menuStage, ssGameLogic, bodyHandler, gameCam, soundHandler);
		// Constructing the overlay also sets the interface state to the main menu.
		ssInfoOverlay = new SSInfoOverlayV2(menuCam, gameCam, menuStage, ssObjectHandler, ssGameLogic, soundHandler, musicHandler, ssMainMenuOverlay, iGoogleServices);

		// The collision detector is built last and receives the world, the menu stage, the sound
		// handler and the game camera.
		ssCollisionDetector = new SSCollisionDetector(world, menuStage, soundHandler, gameCam);

		System.out.println("VERSION: " + Gdx.app.getVersion());
	}

	@Override
	public void renderMenu(float delta) {
		ssInfoOverlay.update();
	}

	@Override
	public void renderGame(float delta) {

		// The grass and spawns update before game logic runs. Ghost actors that arrived over the
		// network are created after it.
		ssMainMenuOverlay.update();
		tmGrassGenerator.updateBackground();
		randomSpawnGenerator.updateRandomSpawns();
		ssGameLogic.update();
		ghostReceiver.updateQueueCreateActors(gameStage, gameCam);

		// Number key 1 switches to the sandbox screen
		if(Gdx.app.getInput().isKeyPressed(Input.Keys.NUM_1)){
			gameStage.deleteEverything();
			myScreenHandler.setScreen(myScreenHandler.getMyGameScreen());
		}
	}

	@Override
	public void renderBackground(float delta) {
		tmBackgroundGenerator.updateBackground();
		tmBackgroundGenerator2.updateBackground();
		tmBackgroundGenerator3.updateBackground();
		tmBackgroundGenerator4.updateBackground();
	}

	@Override
	public void dispose() {
		// This frees the Box2D world and everything loaded through assetLoader, so none of the
		// game objects may be used afterwards.
		world.dispose();
		assetLoader.disposeEverything();
	}

	public SSGameLogic getSsGameLogic() {
		return ssGameLogic;
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resizeCam(int w, int h) {
	}

	@Override
	public void resume() {
	}
}
