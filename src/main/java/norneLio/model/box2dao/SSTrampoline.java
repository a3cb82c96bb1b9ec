/*
 * Trampoline object that hands its body settings, size and start angle to GameObjectAO under the
 * key "trampoline" and adds nothing else.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.GameObjectAO;

public class SSTrampoline extends GameObjectAO{

	public SSTrampoline(BodyShape bodySettings, World world, BodyHandler bodyHandler, int size,float initAngle) {
		super(bodySettings,"trampoline", world, true, bodyHandler, size, initAngle);
	}
}
