/*
 * Power-up pickup that passes its body settings, size and start angle to GameObjectAO under the
 * key "power_v2", with no extra setup.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.GameObjectAO;

public class SSPower extends GameObjectAO{

	public SSPower(BodyShape bodySettings, World world, BodyHandler bodyHandler, int size,float initAngle) {
		super(bodySettings,"power_v2", world, true, bodyHandler, size, initAngle);
	}
}
