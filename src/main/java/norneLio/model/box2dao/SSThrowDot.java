/*
 * Dot object built with the "red" key and first placed at the centre of the game area.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;

/**
 * Punkte auf Wurfflugbahn
 */
public class SSThrowDot extends Box2dAO {
	/**
	 * Passes true as the fourth argument, as the platform and the pickups do, whereas both player
	 * sheep pass false.
	 */
	public SSThrowDot(BodyShape bodySettings, World world, AbstractStage gameStage, BodyHandler bodyHandler) {
		super(bodySettings, "red", world, true, SSConfiguration.GAME_WIDTH / 2.0f, SSConfiguration.GAME_HEIGHT / 2.0f,
				gameStage, bodyHandler);
	}
}
