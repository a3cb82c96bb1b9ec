/*
 * Player sheep placed at the centre of the game area, with a walk animation at index 0 and a
 * dead-idle animation at index 1, both played reversed. Its action stats are read from the current
 * upgrade factors, and its username is loaded from file when it is built.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;
import norneLio.SSUserStats;
import norneLio.upgrade.SSUpgrade;
import norneLio.upgrade.SSUpgradeStats;

public class SSPlayerSheep extends Box2dAO {

	public SSPlayerSheep(BodyShape bodySettings, World world, AbstractStage gameStage, BodyHandler bodyHandler) {
		super(bodySettings, "player_sheep_v2", world, false, SSConfiguration.GAME_WIDTH / 2.0f,
				SSConfiguration.GAME_HEIGHT / 2.0f, gameStage, bodyHandler);
		init();
	}

	private void init() {
		addAnimation("sheep_walk_ani", 5, 1, 0.2f);
		addAnimation("sheep_dead_idle", 3, 1, 0.4f);
		setAnimationActive(true);
		setScale(1.1f);
		getAnimation(0).setPlayMode(Animation.PlayMode.REVERSED);
		getAnimation(1).setPlayMode(Animation.PlayMode.REVERSED);
		setName("playerSheep");

		// Apart from max power, each action value comes straight from SSUpgradeStats; the coin cap
		// is cast to int, so a factor of 7.9 gives 7.
		getAction().setAlive(true);
		getAction().setMaxPower(100);
		getAction().setTrampJumpPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.TRAMPOLINE_POWER));
		getAction().setMaxCoins((int) SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_MAX));
		getAction().setPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_INIT));
		getAction().setStarForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.STAR_FORCE));
		getAction().setCoinPowerPickup(SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_BOOSTER));
		getAction().setBoostForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_FORCE));

		// Angular velocity is zeroed so the new sheep starts without spin.
		getBody().setAngularVelocity(0.0f);
		setUserName(SSUserStats.loadUsernameFromFile());
	}
}
