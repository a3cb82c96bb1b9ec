/*
 * Draws a debug overlay over the sandbox: text for body count, FPS, contact count, heap sizes and
 * the followed AO's distance, plus seven buttons that change the shared game logic and world. Each
 * cycle button keeps its own counter of the next state, so repeated clicks walk a fixed ring of
 * gravity values or spawn textures and shapes. RenderFont is called once per frame; it draws the
 * text and opens the property menu for the AO the input listener holds when a touch has just
 * begun. The map handler saves and loads, and the music handler plays and mutes.
 */
package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.BodyShape;
import com.evsavex.model.assets.MusicHandler;
import com.evsavex.model.json.JsonMapHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.Overlay;

import norneLio.SSConfiguration;

public class MyInfoOverlay extends Overlay {

	private float gravity;
	/**
	 * Position in the four-step gravity ring; the value 1 means the next click sets gravity to 5.
	 */
	private int gravityNumber = 1;
	/**
	 * Position in the five-step spawn ring; 1 means the next click picks "badlogic" rectangles.
	 */
	private int spawnNumber = 1;
	private MyGameLogic myGameLogic;
	private AbstractButton spawnChooserButton;
	private AbstractButton deleteButton;
	private AbstractButton gravityButton;
	private AbstractButton jsonLoadButton;
	private AbstractButton jsonSaveButton;
	private AbstractButton dynamicStaticButton;
	private AbstractButton muteButton;
	/**
	 * Stays null until the mute button is first clicked, which starts the theme once.
	 */
	private Music music = null;
	private SpriteBatch batch = new SpriteBatch();
	private JsonMapHandler jsonMapHandler;
	private MusicHandler musicHandler;
	private MyAOPropertyMenu aoPropertyMenu;

	public MyInfoOverlay(Camera cam, AbstractStage stage, MyGameLogic myGameLogic, float gravity, JsonMapHandler jsonMapHandler, MusicHandler musicHandler) {
		this.myGameLogic = myGameLogic;
		this.gravity = gravity;
		this.jsonMapHandler = jsonMapHandler;
		this.musicHandler = musicHandler;
		this.aoPropertyMenu = new MyAOPropertyMenu(stage, cam, myGameLogic);
		// addFont is called before the buttons, which are each built with font.
		init(cam, stage);
		addFont(28, 2, Color.BLUE, "babas");
		addDeleteButton();
		addGravityButton();
		addSpawnChooserButton();
		addJsonSaveButton();
		addJsonLoadButton();
		addDynamicStaticButton();
		addMuteButton();
		// The spawn shape starts as a circle; the texture is whatever the logic already holds, and
		// the spawn button shows it as its label.
		myGameLogic.setShape(BodyShape.SHAPE_CIRCLE);
		
	}

	public void RenderFont(World world) {

		batch.begin();
		// Rows are 40 to 43 pixels apart down from the top edge; the distance sits at x 100 beside
		// the FPS row.
		font.draw(batch, "AO Count: " + world.getBodyCount(), 10, SSConfiguration.GAME_HEIGHT - 3f);
		font.draw(batch, "FPS: " + Gdx.graphics.getFramesPerSecond(), 10, SSConfiguration.GAME_HEIGHT - 43f);
		font.draw(batch, "Contact count: " + world.getContactCount(), 10, SSConfiguration.GAME_HEIGHT - 86f);
		// Heap sizes are divided by 1000, so 2,500,000 bytes show as 2500KB.
		font.draw(batch, "Java Heap: ".toUpperCase() + (Gdx.app.getJavaHeap() / 1000) + "KB", 0, SSConfiguration.GAME_HEIGHT - 129f);
		font.draw(batch, "Native Heap: ".toUpperCase() + (Gdx.app.getNativeHeap() / 1000) + "KB", 0, SSConfiguration.GAME_HEIGHT - 172f);
		font.draw(batch, "Distance: " + myGameLogic.getMyInputListener().getDistance(), 100, SSConfiguration.GAME_HEIGHT - 43f);
		batch.end();

		cam.update();
		// The matrix is set after batch.end, so it applies to the text drawn in the next call; the
		// first call draws with the batch's default projection.
		batch.setProjectionMatrix(cam.combined);

		// Only on the frame a touch begins, and only when the input listener holds an AO, does the
		// property menu switch to that AO and activate its action.
		if (Gdx.input.justTouched() && myGameLogic.getMyInputListener().getClickedAO() != null) {
			aoPropertyMenu.setBox2dAO(myGameLogic.getMyInputListener().getClickedAO());
			aoPropertyMenu.getBox2dAO().getAction().setActive(true);
		}
		aoPropertyMenu.updatePropertyMenu();
	}

	private void addDeleteButton() {
		deleteButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Delete 100", 850, SSConfiguration.GAME_HEIGHT - 50f);

		deleteButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				getMyGameLogic().deleteAO();
			}
		});
		addButton(deleteButton);
	}

	private void addGravityButton() {
		gravityButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Gravity: " + gravity, 1200, SSConfiguration.GAME_HEIGHT - 50f);
		gravityButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Each case sets the next counter value, stores the new gravity, applies it to the
				// world on the y axis only, and relabels the button with the world's gravity
				// vector as text. The ring is 5, 0, -50, -9.8, then back to 5.
				switch (gravityNumber) {
				case 1:
					gravityNumber = 2;
					setGravity(5);
					getMyGameLogic().getWorld().setGravity(new Vector2(0f, getGravity()));
					gravityButton.setText(getMyGameLogic().getWorld().getGravity().toString());
					break;
				case 2:
					gravityNumber = 3;
					setGravity(0f);
					getMyGameLogic().getWorld().setGravity(new Vector2(0f, getGravity()));
					gravityButton.setText(getMyGameLogic().getWorld().getGravity().toString());
					break;
				case 3:
					gravityNumber = 4;
					setGravity(-50f);
					getMyGameLogic().getWorld().setGravity(new Vector2(0f, getGravity()));
					gravityButton.setText(getMyGameLogic().getWorld().getGravity().toString());
					break;
				case 4:
					gravityNumber = 1;
					setGravity(-9.8f);
					getMyGameLogic().getWorld().setGravity(new Vector2(0f, getGravity()));
					gravityButton.setText(getMyGameLogic().getWorld().getGravity().toString());
					break;
				}
			}
		});
		addButton(gravityButton);
	}

	private void addSpawnChooserButton() {
		spawnChooserButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", myGameLogic.getTextureName(), 500, SSConfiguration.GAME_HEIGHT - 50f);
		spawnChooserButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Cycles badlogic rectangle, red circle, clouds rectangle, ninetest1 rectangle,
				// player_sheep_v2 circle, then back to badlogic, relabelling the button with the
				// new texture name.
				switch (spawnNumber) {
				case 1:
					spawnNumber = 2;
					getMyGameLogic().setTextureName("badlogic");
					getMyGameLogic().setShape(BodyShape.SHAPE_RECTANGLE);
					spawnChooserButton.setText(getMyGameLogic().getTextureName());
					break;
				case 2:
					spawnNumber = 3;
					getMyGameLogic().setTextureName("red");
					getMyGameLogic().setShape(BodyShape.SHAPE_CIRCLE);
					spawnChooserButton.setText(getMyGameLogic().getTextureName());
					break;
				case 3:
					spawnNumber = 4;
					getMyGameLogic().setTextureName("clouds");
					getMyGameLogic().setShape(BodyShape.SHAPE_RECTANGLE);
					spawnChooserButton.setText(getMyGameLogic().getTextureName());
					break;
				case 4:
					spawnNumber = 5;
					getMyGameLogic().setTextureName("ninetest1");
					getMyGameLogic().setShape(BodyShape.SHAPE_RECTANGLE);
					spawnChooserButton.setText(getMyGameLogic().getTextureName());
					break;
				case 5:
					spawnNumber = 1;
					getMyGameLogic().setTextureName("player_sheep_v2");
					getMyGameLogic().setShape(BodyShape.SHAPE_CIRCLE);
					spawnChooserButton.setText(getMyGameLogic().getTextureName());
					break;
				}
			}
		});
		addButton(spawnChooserButton);
	}

	private void addJsonSaveButton() {
		jsonSaveButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "SAVE", 500, SSConfiguration.GAME_HEIGHT - 100f);
		jsonSaveButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				jsonMapHandler.saveBox2dAO();
			}
		});
		addButton(jsonSaveButton);
	}

	private void addJsonLoadButton() {
		jsonLoadButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "LOAD", 850, SSConfiguration.GAME_HEIGHT - 100f);
		jsonLoadButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				jsonMapHandler.loadFileTextInput();
			}
		});
		addButton(jsonLoadButton);
	}

	private void addDynamicStaticButton() {
		dynamicStaticButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "DYNAMIC", 1200, SSConfiguration.GAME_HEIGHT - 150f);
		dynamicStaticButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Flips the logic's static flag, and the label shows the state just set.
				if (getMyGameLogic().isStatic()) {
					getMyGameLogic().setStatic(false);
					dynamicStaticButton.getTextButton().setText("DYNAMIC");
				} else {
					getMyGameLogic().setStatic(true);
					dynamicStaticButton.getTextButton().setText("STATIC");
				}
			}
		});
		addButton(dynamicStaticButton);
	}

	private void addMuteButton() {
		muteButton = new AbstractButton(font, "blueButtonUp", "blueButtonDown", "Sound on/off", 1200, SSConfiguration.GAME_HEIGHT - 100f);
		muteButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The theme is started only on the first click; later clicks reuse the same Music.
				if (music == null) {
					music = musicHandler.playMusic("theme_start");
				}
				// Toggles on the current volume being exactly 0: zero unmutes all music, anything
				// else mutes it.
				if (musicHandler.getCurrentMusicVolume() == 0f) {
					musicHandler.unmuteAllMusic();
				} else {
					musicHandler.muteAllMusic();
				}
			}
		});
		addButton(muteButton);
	}

	public float getGravity() {
		return gravity;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public MyGameLogic getMyGameLogic() {
		return myGameLogic;
	}

	public void setMyGameLogic(MyGameLogic myGameLogic) {
		this.myGameLogic = myGameLogic;
	}

	public void dispose() {
		batch.dispose();
	}
}
