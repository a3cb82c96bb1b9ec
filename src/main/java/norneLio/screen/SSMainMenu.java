/*
 * Builds and runs the main menu: a Box2D world with three platforms and seven sheep dropping onto
 * them, and a full-screen background table holding the Play, Highscore and Upgrade buttons. The
 * constructor calls initShow once to create all of this. update must then be called each frame to
 * step the physics and let taps fling sheep, and it does nothing unless the game logic reports
 * STATE_MAINMENU. Play slides the background up out of view and show slides it back, so the two
 * calls work as a pair.
 */
package norneLio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.AbstractTable;
import com.evsavex.model.BodyShape;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import java.util.ArrayList;

import norneLio.SSConfiguration;
import norneLio.SSGameLogic;
import norneLio.SSGameState;
import norneLio.SSMenuCollisionDetector;
import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.model.box2dao.SSMainMenuPlatform;
import norneLio.model.box2dao.SSMainMenuSheep;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.view.SSPartialViewState;

public class SSMainMenu {
	
	//STYLING
	private FontHandler fontHandler = new FontHandler();
	private BitmapFont font2 = fontHandler.getNewFont(80, 5, Color.WHITE, "Dimbo_Regular");
	
	//SHEEP
	private ArrayList<SSMainMenuSheep> sheepArray = new ArrayList<SSMainMenuSheep>();
	/**
	 * Number of sheep initShow creates, each at a random spot above the top of the screen.
	 */
	private int					sheepSpawnAmount = 7;

	//MISC
	private Camera				sheepMenuCam;
	private World 				world;
	private SSGameLogic			ssGameLogic; 
	private Camera				camera;
	private AbstractStage		menuStage;
	private Box2DDebugRenderer	b2dr;
	private SoundHandler		soundHandler;
	private SSMenuCollisionDetector ssMenuCollisionDetector;
	private BodyHandler 		bodyHandler;
	
	//MENU SPECIFIC
	private ArrayList<SSMainMenuPlatform> platformArray = new ArrayList<SSMainMenuPlatform>();
	private AbstractTable backgroundTable;
	private AbstractTable buttonTable;
	private AbstractButton playButton;
	private AbstractButton highscoreButton;
	private AbstractButton upgradeButton;

	
	/**
	 * The fields are stored before initShow runs because initShow passes menuStage, bodyHandler
	 * and soundHandler to the objects it builds.
	 */
	public SSMainMenu(AbstractStage menuStage, SSGameLogic ssGameLogic, BodyHandler bodyHandler, Camera camera, SoundHandler soundHandler) {
		this.menuStage = menuStage;
		this.camera = camera;
		this.soundHandler = soundHandler;
		this.b2dr = new Box2DDebugRenderer();
		this.bodyHandler = bodyHandler;
		this.ssGameLogic = ssGameLogic;
		initShow();
	}

	/**
	 * Each call makes a new world and appends to platformArray and sheepArray without clearing
	 * them.
	 */
	public void initShow() {
		sheepMenuCam = new Camera();
		sheepMenuCam.viewportHeight = SSConfiguration.GAME_HEIGHT;
		sheepMenuCam.viewportWidth = SSConfiguration.GAME_WIDTH;
		
		// Gravity points down the y axis at 9.8; the false argument turns off body sleeping, so
		// resting sheep still react to forces.
		world = new World(new Vector2(0, -9.8f), false);
		
		ssMenuCollisionDetector = new SSMenuCollisionDetector(world, soundHandler);
		
		platformArray.add(new SSMainMenuPlatform(
				BodyShape.SHAPE_RECTANGLE, world, 
				.6f , 1.8F , 13f, 0.5f, menuStage, bodyHandler));
		
		platformArray.add(new SSMainMenuPlatform(
				BodyShape.SHAPE_RECTANGLE, world,
				8f , 8f , 13f , 0.5f, menuStage, bodyHandler));
		
		platformArray.add(new SSMainMenuPlatform(
				BodyShape.SHAPE_RECTANGLE, world, 
				10.4f , 4.4f , 13f , 0.5f, menuStage, bodyHandler));
		
		//TABLES
		backgroundTable = new AbstractTable(menuStage, 0, 0);
		backgroundTable.setBounds(
				backgroundTable.getX() , backgroundTable.getY(), 
				SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);

		buttonTable = new AbstractTable(menuStage, 100, 220);
		buttonTable.setWidth(320);
		buttonTable.setHeight(400);
		
		
		playButton = new AbstractButton(font2,"trans" ,"trans" , SSText.text(SSTranslate.PLAY));
		playButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every sheep is made inactive before play starts; show reactivates them.
				for (SSMainMenuSheep sheep : sheepArray) {
					sheep.setActive(false);
				}
				ssGameLogic.getSsObjectHandler().updateSheepPropterties();
				ssGameLogic.setGameState(SSGameState.STATE_START);
				SSInfoOverlayV2.setState(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS);
				// Moves the background to y = GAME_HEIGHT over 0.2 seconds with pow5 easing; show
				// moves it back to 0.
				backgroundTable.addAction(Actions.sequence(Actions.moveTo(0, SSConfiguration.GAME_HEIGHT, 0.2f, Interpolation.pow5)));
			}
		});
		buttonTable.add(playButton.getTextButton());
		buttonTable.row();
		

		highscoreButton = new AbstractButton(font2,"trans" ,"trans" , SSText.text(SSTranslate.HIGHSCORE));
		highscoreButton.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Toggles the overlay: from any other state a click opens the leaderboard, and a
				// click while it is open returns to the play menu.
				if(!SSInfoOverlayV2.getGameState().equals(SSPartialViewState.STATE_MAINMENU__PLAYMENU_LEADERBOARD)) {
					SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU_LEADERBOARD);
				} else {
					SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU);
				}
				
			}
		});
		buttonTable.add(highscoreButton.getTextButton());
		buttonTable.row();

		upgradeButton= new AbstractButton(font2,"trans" ,"trans" , SSText.text(SSTranslate.UPGRADE));
		upgradeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SSInfoOverlayV2.setState(SSPartialViewState.STATE_UPGRADEMENU__UPGRADES);
			}
		});
		buttonTable.add(upgradeButton.getTextButton());
		buttonTable.row();
	
		backgroundTable.addActor(buttonTable);
		
		backgroundTable.setBackground(backgroundTable.getSkin().getDrawable("main_menu_background_no_sheep"));
				
		//spawn sheep
		for (int i = 0; i < sheepSpawnAmount; i++) {
			// x is uniform in [0, GAME_WIDTH) and y in [GAME_HEIGHT, GAME_HEIGHT + 3840), so the
			// sheep start above the view and arrive at different times; a random value of 0.5
			// gives y = GAME_HEIGHT + 1920.
			float x = (float) Math.random() * SSConfiguration.GAME_WIDTH;
			float y = 3840 * (float) Math.random() + SSConfiguration.GAME_HEIGHT;
			sheepArray.add(new SSMainMenuSheep( BodyShape.SHAPE_CIRCLE, world,
					  x, y, menuStage, bodyHandler ,sheepMenuCam ));
		}
	}
	
	/**
	 * While the game is in any state other than STATE_MAINMENU, the world is not stepped, so the
	 * sheep stay still.
	 */
	public void update() {
		// The step is one frame at the measured rate: at 60 fps the world advances 1/60 s, with 6
		// velocity and 2 position iterations.
		if(ssGameLogic.getGameState().equals(SSGameState.STATE_MAINMENU)) {
			// The frame rate reads 0 until a first second has been counted; no step is taken then.
			if (Gdx.graphics.getFramesPerSecond() > 0)
				world.step(1f/Gdx.graphics.getFramesPerSecond(), 6, 2);

			
			//hit condition
			Actor clickedActorAO = menuStage.getClickedActorAO(camera);
			// Only a sheep reacts. No actor, or any other actor, is ignored.
			if(clickedActorAO != null) 
				if( clickedActorAO instanceof SSMainMenuSheep ) {
					SSMainMenuSheep sheep = (SSMainMenuSheep) clickedActorAO;
					sheep.playWeeSound(soundHandler);
					// The upward force is always 500 and the sideways force is random in [-500,
					// 500); a random value of 0.2 gives -300, which pushes left. The true argument
					// wakes the body.
					sheep.getBody().applyForceToCenter((float) (Math.random()*1000) -500, 500, true);
				}
		}
	}
	

	public void show() {
		for (SSMainMenuSheep sheep : sheepArray) {
			sheep.setActive(true);
		}
		
		backgroundTable.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.2f, Interpolation.pow5)));
		
		camera.resetCam();
	}
}
