/*
 * Coin pickup that hands its settings to GameObjectAO under the key "coin", then registers one
 * animation and switches animation on.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.GameObjectAO;

public class SSCoin extends GameObjectAO{
	
	public SSCoin(BodyShape bodySettings, World world, BodyHandler bodyHandler, int size,float initAngle) {
		super(bodySettings,"coin", world, true, bodyHandler, size, initAngle);
		init();
	}

	/**
	 * Runs once from the constructor after super returns; addAnimation comes before
	 * setAnimationActive so there is an animation to switch on.
	 */
	private void init() {
		addAnimation("coin_v2", 6, 1, 0.2f);
		setAnimationActive(true);
	}
}
