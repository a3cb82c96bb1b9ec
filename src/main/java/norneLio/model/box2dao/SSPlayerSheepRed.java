/*
 * Red variant of the player sheep, set up like the plain one but with red animation keys and
 * stronger stats. It starts at power 100 and has doubled trampoline power and coin cap, a super
 * power of 2, and star and boost force raised by half.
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

public class SSPlayerSheepRed extends Box2dAO {

	public SSPlayerSheepRed(BodyShape bodySettings, World world, AbstractStage gameStage,BodyHandler bodyHandler) {
		super(bodySettings,"player_sheep_v2_red", world, false, SSConfiguration.GAME_WIDTH/2.0f,SSConfiguration.GAME_HEIGHT/2.0f, gameStage,bodyHandler);
		init();
	}

	private void init() {
		addAnimation("sheep_walk_ani_red", 5, 1, 0.2f);
		addAnimation("sheep_dead_idle_red", 3, 1, 0.4f);
		setAnimationActive(true);
		setScale(1.1f);
		getAnimation(0).setPlayMode(Animation.PlayMode.REVERSED);
		getAnimation(1).setPlayMode(Animation.PlayMode.REVERSED);
		setName("playerSheep");
		
		getAction().setAlive(true);
		getAction().setMaxPower(100);
		getAction().setPower(100);
		getAction().setTrampJumpPower(SSUpgradeStats.getUpgradeFactor(SSUpgrade.TRAMPOLINE_POWER) * 2);
		// The cast binds before the multiply, so the factor is truncated first: 7.9 becomes 7,
		// then 14.
		getAction().setMaxCoins((int) SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_MAX) * 2);
		getAction().setSuperPower(2);
		getAction().setStarForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.STAR_FORCE) * 1.5f);
		// Coin pickup power is the only upgrade value here taken without a multiplier.
		getAction().setCoinPowerPickup(SSUpgradeStats.getUpgradeFactor(SSUpgrade.COIN_BOOSTER));
		getAction().setBoostForce(SSUpgradeStats.getUpgradeFactor(SSUpgrade.BOOST_FORCE) * 1.5f);

		getBody().setAngularVelocity(0.0f);
		setUserName(SSUserStats.loadUsernameFromFile());
	}
}
