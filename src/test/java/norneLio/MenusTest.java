/*
 * Drives the menus of the running headless game. It covers the load screen hand-over, the main
 * menu and its sheep, the HUD distance bar, upgrade buying, the settings toggles and username
 * rules, the greeting bubble and the language choice. All tests share one game, and values saved
 * through SSUserStats and SSUpgradeStats persist between tests. For that reason the tests that
 * change upgrade levels, toggles or the locale put the old values back. view reads a private
 * partial view from the screen's ssInfoOverlay. toMainMenu sets the menu overlay, the overlay
 * state and the game state together, then lets 20 frames apply them.
 */
package norneLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.HeadlessGame.click;
import static testsupport.HeadlessGame.field;
import static testsupport.HeadlessGame.frames;
import static testsupport.HeadlessGame.newRun;
import static testsupport.HeadlessGame.objects;
import static testsupport.HeadlessGame.onGl;
import static testsupport.HeadlessGame.press;
import static testsupport.HeadlessGame.release;
import static testsupport.HeadlessGame.screen;
import static testsupport.HeadlessGame.toWindow;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evsavex.iService.IDesktopGoogleService;
import com.evsavex.model.AbstractButton;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;

import norneLio.language.SSText;
import norneLio.language.SSTranslate;
import norneLio.model.box2dao.SSMainMenuSheep;
import norneLio.overlay.SSInfoOverlayV2;
import norneLio.screen.SSGameScreen;
import norneLio.screen.SSMainMenu;
import norneLio.upgrade.SSUpgrade;
import norneLio.upgrade.SSUpgradeButton;
import norneLio.upgrade.SSUpgradeStats;
import norneLio.view.SSPartialViewState;
import norneLio.view.SSPlayView;
import norneLio.view.SSSettingsMenuPartialView;
import testsupport.HeadlessGame;

/**
 * The start, the main menu, the HUD, the upgrades, the settings, the
 * throw-guide bubble and the language, in the running game.
 */
public class MenusTest {

	@BeforeClass
	public static void startGame() {
		HeadlessGame.start();
	}

	private static Object view(String name) {
		return field(field(screen(), "ssInfoOverlay"), name);
	}

	/**
	 * All three settings are needed: showing the overlay alone leaves the game and overlay states
	 * on whatever the previous test left.
	 */
	private static void toMainMenu() {
		onGl(() -> {
			((SSMainMenu) field(screen(), "ssMainMenuOverlay")).show();
			SSInfoOverlayV2.setState(SSPartialViewState.STATE_MAINMENU__PLAYMENU);
			screen().getSsGameLogic().setGameState(SSGameState.STATE_MAINMENU);
		});
		frames(20);
	}

	@Test
	public void theLoadScreenHandsOverToTheGameOnceEverythingIsLoaded() {
		assertTrue(HeadlessGame.start().getScreen() instanceof SSGameScreen);
		// Once the game screen is current, load progress must be exactly 1.
		assertEquals(1f, AssetLoader2.getInstance().getLoadProgress(), 0);
	}

	@Test
	public void menuSheepLandOnThePlatformsJumpWhenClickedAndTheButtonsSwitchViews() {
		toMainMenu();
		SSMainMenu menu = field(screen(), "ssMainMenuOverlay");
		ArrayList<SSMainMenuSheep> sheep = field(menu, "sheepArray");
		HeadlessGame.framesAtZeroFrameRate(5);
		// The 300 frames let the menu sheep fall and come to rest. A resting sheep is an active
		// one above y 2 whose vertical speed is under 0.1.
		frames(300);
		SSMainMenuSheep resting = onGl(() -> sheep.stream().filter(s -> s.isActive() && s.getY() > 2
				&& Math.abs(s.getBody().getLinearVelocity().y) < 0.1f).findFirst().orElse(null));
		assertNotNull(resting);
		int[] at = onGl(() -> toWindow(field(screen(), "gameCam"), resting.getPosition().x, resting.getPosition().y));
		// A press over the resting sheep makes the top sheep at that point jump. Any sheep rising
		// faster than 0.1 counts as the jump.
		press(at[0], at[1]);
		// The sheep on top at that point jumps.
		assertTrue(onGl(() -> sheep.stream().anyMatch(s -> s.getBody().getLinearVelocity().y > 0.1f)));
		release();

		click(((AbstractButton) field(menu, "highscoreButton")).getTextButton());
		assertEquals(SSPartialViewState.STATE_MAINMENU__PLAYMENU_LEADERBOARD, SSInfoOverlayV2.getGameState());
		click(((AbstractButton) field(menu, "upgradeButton")).getTextButton());
		assertEquals(SSPartialViewState.STATE_UPGRADEMENU__UPGRADES, SSInfoOverlayV2.getGameState());
		// The upgrade button left the main menu, so it is shown again before play is clicked.
		toMainMenu();
		click(((AbstractButton) field(menu, "playButton")).getTextButton());
		assertEquals(SSGameState.STATE_START, screen().getSsGameLogic().getGameState());
		// Starting play deactivates the menu sheep, including the one that rested.
		assertFalse(resting.isActive());
	}

	@Test
	public void theHudShowsTheDistanceAndItsBarAgainstTheRecord() {
		newRun();
		onGl(() -> {
			// With a record of 200 and a range of 50, the label reads "50" and the bar is 170 ×
			// 50/200 = 42.5 wide.
			SSUserStats.saveHighscoreToFile(200);
			objects().getPlayerSheep().getAction().setRange(50);
		});
		frames(3);
		Object hud = view("ssPlayView");
		assertEquals("50", ((AbstractButton) field(hud, "distance")).getTextButton().getText().toString());
		assertEquals(170 * 0.25f, ((com.badlogic.gdx.scenes.scene2d.Actor) field(hud, "scoreBar")).getWidth(), 0.01f);
		onGl(() -> objects().getPlayerSheep().getAction().setRange(300));
		com.badlogic.gdx.scenes.scene2d.Actor bar = field(hud, "scoreBar");
		float[] rotations = onGl(() -> {
			((SSPlayView) hud).updateView();
			float first = bar.getRotation();
			((SSPlayView) hud).updateView();
			return new float[] { first, bar.getRotation() };
		});
		// A range of 300 is past the record of 200, so the bar stays at the full 170. Each
		// updateView then tilts it by 1.5 degrees, flipping the sign between calls.
		assertEquals(170, bar.getWidth(), 0.01f);
		assertEquals(1.5f, Math.abs(rotations[0]), 0);
		assertEquals(-rotations[0], rotations[1], 0);
	}

	@Test
	public void buyingAnUpgradeSpendsCoinsUnlessTooFewAndTheTopLevelShowsMax() {
		onGl(() -> {
			// At level 0 with 15 coins, the first buy costs 10 (15 → 5), raises the level to 1 and
			// gives the sheep power 20. The second buy with only 5 coins changes nothing.
			SSUpgradeStats.saveUpgradeProgress(SSUpgrade.BOOST_INIT, 0);
			SSUserStats.saveCoinBankToFile(15);
			SSInfoOverlayV2.setState(SSPartialViewState.STATE_UPGRADEMENU__UPGRADES);
		});
		frames(20);
		SSUpgradeButton card = field(view("ssUpgradeMenu"), "buyInitBoost");
		click(card.getBuyUpgradeButton().getTextButton());
		assertEquals(1, SSUpgradeStats.loadUpgradeProgress(SSUpgrade.BOOST_INIT));
		assertEquals(5, SSUserStats.loadCoinBankFromFile());
		assertEquals(20, objects().getPlayerSheep().getPower(), 0);
		click(card.getBuyUpgradeButton().getTextButton());
		assertEquals(1, SSUpgradeStats.loadUpgradeProgress(SSUpgrade.BOOST_INIT));
		assertEquals(5, SSUserStats.loadCoinBankFromFile());

		SSUpgradeButton top = onGl(() -> {
			// Level 4 counts as the top level. A card built there shows the full-upgrade text with
			// its buy button disabled, and the level is reset to 0 afterwards.
			SSUpgradeStats.saveUpgradeProgress(SSUpgrade.BOOST_INIT, 4);
			return new SSUpgradeButton(SSUpgrade.BOOST_INIT, field(card, "font"), field(card, "textSkin"), field(card, "menuStage"), "upgrade_BoostIcon");
		});
		assertEquals(SSText.text(SSTranslate.FULL_UPGRADE_TEXT), ((Label) field(top, "priceLabel")).getText().toString());
		assertTrue(top.getBuyUpgradeButton().getTextButton().isDisabled());
		onGl(() -> SSUpgradeStats.saveUpgradeProgress(SSUpgrade.BOOST_INIT, 0));
	}

	@Test
	public void settingsSaveTheTogglesAndOnlyAValidUsernameAndResetOnlyOutsideTheMainMenu() {
		toMainMenu();
		click(((AbstractButton) field(view("ssPlayView"), "menuButton")).getTextButton());
		assertEquals(SSPartialViewState.STATE_SETTINGSMENU__OPTIONS_LEADERBOARD, SSInfoOverlayV2.getGameState());
		frames(20);
		Object settings = view("ssSettingsMenuPartialView");
		CheckBox sound = field(settings, "soundToggle");
		boolean wasOn = sound.isChecked();
		// Each toggle click flips the saved setting, and the sound toggle also flips the handler's
		// mute. Each toggle is clicked twice to leave the saved values as they were.
		click(sound);
		assertEquals(!wasOn, SSUserStats.loadSoundOnFromFile());
		assertEquals(wasOn, ((SoundHandler) field(settings, "soundHandler")).isMuted());
		click(sound);
		assertEquals(wasOn, SSUserStats.loadSoundOnFromFile());
		CheckBox music = field(settings, "musicToggle");
		boolean musicOn = music.isChecked();
		click(music);
		assertEquals(!musicOn, SSUserStats.loadMusicOnFromFile());
		click(music);

		AbstractButton reset = field(settings, "resetButton");
		// Reset inside the main menu leaves the game in STATE_MAINMENU. Further on, the same
		// button from STATE_DEATH starts a new run.
		click(reset.getTextButton());
		assertEquals(SSGameState.STATE_MAINMENU, screen().getSsGameLogic().getGameState());

		click(((AbstractButton) field(settings, "changeUsernameButton")).getTextButton());
		// "Sam 7" is accepted and saved. The next three inputs, "Sam_7", a 16-character name and
		// the empty string, are each rejected, so the saved name stays "Sam 7".
		onGl(() -> HeadlessGame.textListener.input("Sam 7"));
		assertEquals("Sam 7", SSUserStats.loadUsernameFromFile());
		onGl(() -> HeadlessGame.textListener.input("Sam_7"));
		onGl(() -> HeadlessGame.textListener.input("A name too long!"));
		onGl(() -> HeadlessGame.textListener.input(""));
		assertEquals("Sam 7", SSUserStats.loadUsernameFromFile());

		onGl(() -> screen().getSsGameLogic().setGameState(SSGameState.STATE_DEATH));
		click(reset.getTextButton());
		assertEquals(SSGameState.STATE_START, screen().getSsGameLogic().getGameState());

		// Built again with the sound off and the music on, the sound toggle keeps the sound's choice.
		boolean soundShown = onGl(() -> {
			// The extra view is built from saved values and removed at once, and the saved toggles
			// are restored, so neither the view nor the settings outlast this check.
			SSUserStats.saveSoundOnToFile(false);
			SSUserStats.saveMusicOnToFile(true);
			SSSettingsMenuPartialView again = new SSSettingsMenuPartialView((AbstractStage) ((Actor) settings).getStage(), objects(),
					screen().getSsGameLogic(), field(settings, "ssMainMenu"), field(settings, "musicHandler"), field(settings, "soundHandler"));
			again.remove();
			SSUserStats.saveSoundOnToFile(wasOn);
			SSUserStats.saveMusicOnToFile(musicOn);
			return ((CheckBox) field(again, "soundToggle")).isChecked();
		});
		assertFalse(soundShown);
	}

	@Test
	public void theBubbleGreetsByNameAndAClickOnTheNameChangesIt() {
		// The name is saved before newRun, so the bubble built for the run greets with it.
		onGl(() -> SSUserStats.saveUsernameToFile("Ada"));
		newRun();
		frames(20);
		Object bubble = view("ssThrowGuideBubbleView");
		AbstractButton name = field(bubble, "usernameButton");
		assertEquals("Ada", name.getTextButton().getText().toString());
		click(name.getTextButton());
		// A single input through the dialog updates the button text, the saved name and the player
		// sheep's name.
		onGl(() -> HeadlessGame.textListener.input("Bo"));
		assertEquals("Bo", name.getTextButton().getText().toString());
		assertEquals("Bo", SSUserStats.loadUsernameFromFile());
		assertEquals("Bo", objects().getPlayerSheep().getUserName());
	}

	@Test
	public void theDeviceLanguagePicksTheTextsAndOthersGetEnglish() {
		Locale before = Locale.getDefault();
		try {
			String[] plays = new String[3];
			String[] languages = { "de", "da", "fr" };
			for (int i = 0; i < 3; i++) {
				Locale.setDefault(new Locale(languages[i]));
				// Building a game screen picks the texts from the default locale. "fr" has no
				// texts of its own, so it falls back to English.
				new SSGameScreen(HeadlessGame.start(), new IDesktopGoogleService());
				plays[i] = SSText.text(SSTranslate.PLAY);
			}
			assertEquals("Spielen!", plays[0]);
			assertEquals("Spil!", plays[1]);
			assertEquals("Play!", plays[2]);
		} finally {
			// The locale and SSText's language are restored even if an assertion fails, so later
			// tests keep the usual texts.
			Locale.setDefault(before);
			SSText.setLanguage(new IDesktopGoogleService().getLanguage());
		}
	}
}
