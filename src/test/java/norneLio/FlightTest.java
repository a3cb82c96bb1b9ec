/*
 * Drives the running headless game through throws, contacts, boosts, the end of a run, the reward
 * and the ad hooks. All tests share one game started before the class. Every test except the ad
 * test begins with newRun. The helpers read the shared state logic and the current player sheep.
 * sheepOnWindow projects the sheep's world position through the private gameCam into window
 * pixels, so press and drag can land on it. The ad test builds its own SSStateLogic around a mock,
 * so the game's own ad counter is left untouched.
 */
package norneLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static testsupport.HeadlessGame.drag;
import static testsupport.HeadlessGame.field;
import static testsupport.HeadlessGame.frames;
import static testsupport.HeadlessGame.newRun;
import static testsupport.HeadlessGame.objects;
import static testsupport.HeadlessGame.onGl;
import static testsupport.HeadlessGame.press;
import static testsupport.HeadlessGame.release;
import static testsupport.HeadlessGame.screen;
import static testsupport.HeadlessGame.toWindow;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.GameObjectAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.model.box2dao.SSCoin;
import norneLio.upgrade.SSUpgrade;
import norneLio.upgrade.SSUpgradeStats;
import norneLio.model.box2dao.SSPlayerSheepRed;
import norneLio.model.box2dao.SSPower;
import norneLio.model.box2dao.SSTrampoline;
import testsupport.HeadlessGame;

/**
 * The throw, the contacts, the boosts, the death and the ads, in the
 * running game.
 */
public class FlightTest {

	@BeforeClass
	public static void startGame() {
		HeadlessGame.start();
	}

	private static SSStateLogic logic() {
		return screen().getSsGameLogic().getSsStatelogics();
	}

	private static Box2dAO sheep() {
		return objects().getPlayerSheep();
	}

	/**
	 * Runs 100 frames before reading, so the returned pixels are where the sheep is after those
	 * frames and not where the run placed it.
	 */
	private static int[] sheepOnWindow() {
		frames(100);
		return onGl(() -> toWindow(field(screen(), "gameCam"), sheep().getPosition().x, sheep().getPosition().y));
	}

	@Test
	public void fastReleaseToTheRightThrowsAndTheCameraFollowsWhileAWeakOneDoesNot() {
		newRun();
		HeadlessGame.framesAtZeroFrameRate(3);
		int[] at = sheepOnWindow();
		press(at[0], at[1]);
		assertTrue(logic().isHoldingSheep());
		// A press and release with no drag is not a throw: the state stays STATE_START and the
		// sheep is let go.
		release();
		assertEquals(SSGameState.STATE_START, logic().getGameState());
		assertFalse(logic().isHoldingSheep());

		at = sheepOnWindow();
		press(at[0], at[1]);
		// Five steps of 40 px pull the pointer 200 px left, with 3 frames after each step. The
		// pointer then waits 20 frames and jumps within one frame to 300 px right and 150 px up of
		// the start, 500 px from the last drag point. That sharp move right is what the release
		// turns into a throw.
		for (int i = 1; i <= 5; i++) {
			drag(at[0] - 40 * i, at[1]);
			frames(3);
		}
		frames(20);
		drag(at[0] + 300, at[1] - 150);
		frames(1);
		release();
		assertEquals(SSGameState.STATE_THROW, logic().getGameState());
		HeadlessGame.framesAtZeroFrameRate(3);
		frames(30);
		Camera camera = field(screen(), "gameCam");
		AbstractStage stage = field(screen(), "gameStage");
		// The camera leads the sheep by 7 × zoom (the zoom eases a little after the lead is set).
		float[] lead = onGl(() -> new float[] { camera.position.x - sheep().getX(), camera.zoom * 7 });
		// A tolerance of 1 allows for the zoom easing on after the lead was set.
		assertEquals(lead[1], lead[0], 1f);
		assertTrue(camera.zoom > camera.getMinimumZoomValue());
		// At least one game object must lie right of the camera centre, so the stage still holds
		// objects ahead of the flying sheep.
		assertTrue(onGl(() -> stage.getBox2dAOs().stream().anyMatch(ao -> ao instanceof GameObjectAO && ao.getX() > camera.position.x)));
	}

	@Test
	public void aCoinMetInTheWorldIsCountedAndGivesPower() {
		newRun();
		frames(100);
		float[] before = onGl(() -> {
			World world = objects().getWorld();
			// The coin is placed on the sheep so that one world step makes them touch. It is
			// destroyed right after, so it cannot be met again in later frames.
			GameObjectAO coin = new SSCoin(BodyShape.SHAPE_CIRCLE, world, objects().getBodyHandler(), 2, 0.4f)
					.copy(sheep().getPosition().x, sheep().getPosition().y);
			((AbstractStage) field(screen(), "gameStage")).addActor(coin);
			float power = sheep().getPower();
			world.step(1 / 60f, 6, 2);
			coin.destroy();
			return new float[] { power, sheep().getAction().getCoinPowerPickup() };
		});
		assertEquals(1, sheep().getCoinsCollected());
		// The power read before the step plus the coin's pickup value must equal the power after
		// it, so a coin adds exactly its pickup value.
		assertEquals(before[0] + before[1], sheep().getPower(), 0.001f);
	}

	@Test
	public void starTrampolineAndGrassPushAsTheirRulesSay() {
		newRun();
		SSCollisionDetector detector = field(screen(), "ssCollisionDetector");
		onGl(() -> {
			World world = objects().getWorld();
			Box2dAO star = new SSPower(BodyShape.SHAPE_CIRCLE, world, objects().getBodyHandler(), 1, 0.1f);
			Box2dAO trampoline = new SSTrampoline(BodyShape.SHAPE_RECTANGLE, world, objects().getBodyHandler(), 1, 0.2f);
			Box2dAO grass = new Box2dAO(BodyShape.SHAPE_RECTANGLE, "grass_v3", world, true, objects().getBodyHandler());
			Box2dAO sheep = sheep();
			// With gravity off, any change in velocity during a step comes only from the collision
			// being tested.
			sheep.getBody().setGravityScale(0);

			// A star pushes along the travel but never down.
			sheep.getBody().setLinearVelocity(6, -8);
			detector.collision(star, sheep);
			world.step(1 / 60f, 6, 2);
			assertTrue(sheep.getBody().getLinearVelocity().x > 6);
			// The 0.5 tolerance allows for the push tilting the velocity slightly while still
			// adding nothing downward.
			assertEquals(-8, sheep.getBody().getLinearVelocity().y, 0.5f);

			// A trampoline sends a falling sheep up and leaves a rising one alone.
			sheep.getBody().setLinearVelocity(0, -10);
			detector.collision(sheep, trampoline);
			world.step(1 / 60f, 6, 2);
			assertTrue(sheep.getBody().getLinearVelocity().y > 0);
			sheep.getBody().setLinearVelocity(0, 5);
			detector.collision(sheep, trampoline);
			world.step(1 / 60f, 6, 2);
			assertEquals(5, sheep.getBody().getLinearVelocity().y, 0.2f);

			// Grass halves the speed and stops a slow sheep, but bounces it while super power lasts.
			sheep.setTransform(40, 20, 0);
			sheep.getBody().setLinearVelocity(10, -8);
			detector.collision(sheep, grass);
			// At 10 the grass halves the x speed to 5. At 4 the sheep counts as slow and is
			// stopped at 0 rather than halved to 2.
			assertEquals(5, sheep.getBody().getLinearVelocity().x, 0.01f);
			sheep.getBody().setLinearVelocity(4, -8);
			detector.collision(sheep, grass);
			assertEquals(0, sheep.getBody().getLinearVelocity().x, 0.01f);
			sheep.getAction().setSuperPower(1);
			sheep.getBody().setLinearVelocity(4, -8);
			detector.collision(sheep, grass);
			assertEquals(0, sheep.getSuperPower());
			// With one super power left, grass spends it (1 → 0) and bounces the sheep. An impulse
			// of 150 changes velocity by 150 divided by the mass, so x becomes 4 plus 150/mass.
			assertEquals(4 + 150 / sheep.getBody().getMass(), sheep.getBody().getLinearVelocity().x, 0.1f);
		});
	}

	@Test
	public void boostsSpendPowerAndAreRefusedAndDisabledUnderTheirCost() {
		newRun();
		Object playView = field(field(screen(), "ssInfoOverlay"), "ssPlayView");
		com.evsavex.model.AbstractButton right = field(playView, "right");
		onGl(() -> {
			// Power 6 pays for the right boost and leaves 1, as asserted next. The three frames
			// that follow let the HUD notice that 1 is below the boost's cost and disable the
			// button.
			sheep().getAction().setPower(6);
			sheep().getBody().setLinearVelocity(0, 0);
			objects().boostSheepRight();
			objects().getWorld().step(1 / 60f, 6, 2);
		});
		assertEquals(1, sheep().getPower(), 0.001f);
		assertTrue(sheep().getBody().getLinearVelocity().x > 10);
		frames(3);
		assertTrue(right.getTextButton().isDisabled());
		onGl(() -> {
			sheep().getBody().setLinearVelocity(0, 0);
			objects().boostSheepUp();
			objects().getWorld().step(1 / 60f, 6, 2);
		});
		// The up boost is refused at power 1: the power is unchanged and nothing pushes the sheep
		// up, so y can only stay 0 or fall.
		assertEquals(1, sheep().getPower(), 0.001f);
		assertTrue(sheep().getBody().getLinearVelocity().y <= 0);
	}

	@Test
	public void standingStillEndsTheRunBanksTheCoinsAndKeepsOnlyBeatenRecords() {
		newRun();
		frames(100);
		onGl(() -> {
			// The record is 1, the bank is 5 and the last coin score is 0. The run then gets 2
			// coins and is forced into the throw state while the sheep stands still, so the next
			// 100 frames end it.
			SSUserStats.saveHighscoreToFile(1);
			SSUserStats.saveCoinBankToFile(5);
			SSUserStats.saveCoinScoreToFile(0);
			sheep().getAction().addCoinAmount(2);
			logic().switchState(SSGameState.STATE_THROW);
		});
		frames(100);
		assertEquals(SSGameState.STATE_DEATH, logic().getGameState());
		int coins = sheep().getCoinsCollected();
		// Coins are checked as at least 2, since the sheep may meet further coins during the
		// frames.
		assertTrue(coins >= 2);
		assertEquals(5 + coins, SSUserStats.loadCoinBankFromFile());
		assertEquals(coins, SSUserStats.loadCoinScoreFromFile());
		float record = SSUserStats.loadHighScoreFromFile();
		// Any range beats the stored record of 1, so the record becomes this run's range, within
		// 0.5.
		assertEquals(sheep().getRange(), record, 0.5f);

		// A shorter run banks again but keeps the record.
		newRun();
		frames(100);
		onGl(() -> {
			// A stored record of 1000 cannot be beaten by a standing sheep, so it must survive the
			// second death unchanged.
			SSUserStats.saveHighscoreToFile(1000);
			logic().switchState(SSGameState.STATE_THROW);
		});
		frames(100);
		assertEquals(SSGameState.STATE_DEATH, logic().getGameState());
		assertEquals(1000, SSUserStats.loadHighScoreFromFile(), 0);

		// A touch starts the next run.
		press(10, 10);
		release();
		assertEquals(SSGameState.STATE_START, logic().getGameState());
	}

	@Test
	public void theRewardGivesTheRedSheepWithStrongerValues() {
		newRun();
		// Reward type 1 replaces the player with the red sheep: power 100, super power 2 and a
		// boost force of 1.5 times the upgrade factor. The type is set back to 0 so later runs get
		// the usual sheep.
		onGl(() -> objects().setRewardTypeBoost(1));
		assertTrue(sheep() instanceof SSPlayerSheepRed);
		assertEquals(100, sheep().getPower(), 0);
		assertEquals(2, sheep().getSuperPower());
		assertEquals(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_FORCE) * 1.5f, sheep().getBoostForce(), 0.001f);
		onGl(() -> objects().setRewardTypeBoost(0));
	}

	@Test
	public void adsShowAtStartInMenusAndEveryThirdCount() {
		// Building the state logic already shows the app-open ad and the banner. admobPay shows an
		// interstitial only on the third count, and switching to the throw state hides the banner
		// once switchStateUpdater runs.
		IGoogleServices services = mock(IGoogleServices.class);
		onGl(() -> {
			SSStateLogic ads = new SSStateLogic(field(screen(), "gameCam"), objects(), services);
			verify(services).showAppOpenInterstitialAd();
			verify(services).showBannerAd();
			ads.admobPay(1);
			ads.admobPay(1);
			verify(services, never()).showInterstitialAd();
			ads.admobPay(1);
			verify(services, times(1)).showInterstitialAd();
			ads.switchState(SSGameState.STATE_THROW);
			ads.switchStateUpdater();
			verify(services).hideBannerAd();
		});
	}
}
