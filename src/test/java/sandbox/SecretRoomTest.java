/*
 * Drives the room opened by key 1 through one ordered scenario, where each step relies on bodies
 * and settings left by the one before. A right press spawns a body, and a left press selects it
 * into the property menu. Text answers go to the listener of the last text dialog opened. Overlay
 * buttons set gravity, texture, static spawning, save, delete and load. The F and R keys spawn and
 * remove bodies while the pointer holds one. Key 2 then returns to the game's own SSGameScreen.
 */
package sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.HeadlessGame.click;
import static testsupport.HeadlessGame.field;
import static testsupport.HeadlessGame.frames;
import static testsupport.HeadlessGame.key;
import static testsupport.HeadlessGame.onGl;
import static testsupport.HeadlessGame.press;
import static testsupport.HeadlessGame.release;
import static testsupport.HeadlessGame.toWindow;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.json.JsonMapHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.screen.SSScreenHandler;
import testsupport.HeadlessGame;

/**
 * Key 1 opens the secret room, where bodies are spawned, dragged, edited, deleted, saved and
 * loaded; key 2 goes back.
 */
public class SecretRoomTest {

	@Test
	public void theSecretRoomSpawnsEditsSavesAndLoadsBodiesAndKeyTwoGoesBack() {
		SSScreenHandler game = HeadlessGame.start();
		key(Keys.NUM_1);
		MyGameScreen room = (MyGameScreen) game.getScreen();
		AbstractStage stage = field(room, "gameStage");
		MyInfoOverlay overlay = field(room, "infoOverlay");
		MyGameLogic logic = field(room, "myGameLogic");
		// Renders five frames while the frame rate reads 0 before taking the body count. That
		// count is later used as the index of the spawned body.
		HeadlessGame.framesAtZeroFrameRate(5);
		int start = onGl(() -> stage.getBox2dAOs().size());

		// Button 1 is the right button. Its press spawns exactly one body, appended at index
		// start.
		press(500, 300, 1);
		release();
		assertEquals(start + 1, (int) onGl(() -> stage.getBox2dAOs().size()));

		// A left press picks the body: the property menu renames and resizes it.
		Box2dAO spawned = onGl(() -> stage.getBox2dAOs().get(start));
		Camera camera = field(room, "gameCam");
		// Projects the body's world position to window pixels, with y flipped to grow downward.
		int[] at = onGl(() -> toWindow(camera, spawned.getPosition().x, spawned.getPosition().y));
		press(at[0], at[1]);
		// Read while the pointer is still held, so the selection can be compared before release.
		MyAOPropertyMenu menu = field(overlay, "aoPropertyMenu");
		assertSame(spawned, menu.getBox2dAO());
		release();
		frames(20);
		click(((AbstractButton) field(menu, "setNameButton")).getTextButton());
		// Answers the name dialog just opened by the button click.
		onGl(() -> HeadlessGame.textListener.input("crate"));
		click(((AbstractButton) field(menu, "setWidthButton")).getTextButton());
		onGl(() -> HeadlessGame.textListener.input("3"));
		assertEquals("crate", spawned.getName());
		assertEquals(3, spawned.getWidth(), 0);
		// Text that is not a number changes no size.
		onGl(() -> HeadlessGame.textListener.input("wide"));
		float height = spawned.getHeight();
		click(((AbstractButton) field(menu, "setHeightButton")).getTextButton());
		// An empty answer to the height dialog keeps the height read just before.
		onGl(() -> HeadlessGame.textListener.input(""));
		assertEquals(3, spawned.getWidth(), 0);
		assertEquals(height, spawned.getHeight(), 0);

		click(((AbstractButton) field(overlay, "gravityButton")).getTextButton());
		// One click of the gravity button leaves the world's gravity y at 5.
		assertEquals(5, logic.getWorld().getGravity().y, 0);
		click(((AbstractButton) field(overlay, "spawnChooserButton")).getTextButton());
		assertEquals("badlogic", logic.getTextureName());
		click(((AbstractButton) field(overlay, "dynamicStaticButton")).getTextButton());
		assertTrue(logic.isStatic());

		// Saved, deleted, then loaded again by name.
		int saved = onGl(() -> stage.getBox2dAOs().size());
		click(((AbstractButton) field(overlay, "jsonSaveButton")).getTextButton());
		click(((AbstractButton) field(overlay, "deleteButton")).getTextButton());
		// Delete removes every body, not only the selected one.
		assertEquals(0, (int) onGl(() -> stage.getBox2dAOs().size()));
		click(((AbstractButton) field(overlay, "jsonLoadButton")).getTextButton());
		onGl(() -> HeadlessGame.textListener.input(JsonMapHandler.MAP_NAME));
		assertEquals(saved, (int) onGl(() -> stage.getBox2dAOs().size()));
		assertTrue(onGl(() -> stage.getBox2dAOs().stream().anyMatch(ao -> ao.getName().equals("crate") && ao.getWidth() == 3)));
		// Removes the saved map file so it does not outlast the test.
		Gdx.files.local(JsonMapHandler.MAP_NAME + ".json").delete();

		// F spawns while held, R removes. A body killed by a right press, or removed by R while
		// held, is let go.
		key(Keys.F);
		// Holding F for three frames spawns at least one body.
		assertTrue(onGl(() -> stage.getBox2dAOs().size()) > saved);
		MyInputListener listener = logic.getMyInputListener();
		int[] first = onGl(() -> toWindow(camera, stage.getBox2dAOs().get(0).getPosition().x, stage.getBox2dAOs().get(0).getPosition().y));
		// A right press on body 0 kills it, and no body is left held.
		press(first[0], first[1], 1);
		assertNull(listener.getClickedAO());
		release();
		int[] next = onGl(() -> toWindow(camera, stage.getBox2dAOs().get(0).getPosition().x, stage.getBox2dAOs().get(0).getPosition().y));
		press(next[0], next[1]);
		assertNotNull(listener.getClickedAO());
		// Each key call holds R for three frames and waits two more. It repeats until the stage
		// has no bodies.
		while (onGl(() -> stage.getBox2dAOs().size()) > 0) {
			key(Keys.R);
		}
		// The held body was removed along with the others, so nothing stays clicked.
		assertNull(listener.getClickedAO());
		release();
		frames(30);

		key(Keys.NUM_2);
		// Key 2 shows the very SSGameScreen instance the handler keeps.
		assertSame(game.getSSGameScreen(), game.getScreen());
	}
}
