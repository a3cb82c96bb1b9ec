/*
 * Shows a small coin that bursts away from its pickup point in a random direction while spinning,
 * then removes itself once the motion ends.
 */
package norneLio.model.actorao;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

public class SSCoinFeedback2 extends ActorAO {

	private Camera gameCam;
	
	public SSCoinFeedback2(AbstractStage stage, Camera gameCam, float x, float y) {
		super("coinv2", stage, x, y);
		this.gameCam = gameCam; 
		createAction();
	}

	public void createAction() {
		setScale(0.3f);
		// Maps the world position to the screen using the camera offset scaled by PPM, as
		// SSCoinFeedback does.
		setX(SSConfiguration.GAME_WIDTH /2 - ((gameCam.position.x - getX())  / 2 * SSConfiguration.PPM)); 
		setY(SSConfiguration.GAME_HEIGHT /2 - ((gameCam.position.y - getY())  / 2 * SSConfiguration.PPM)); 
		// Each offset is drawn from -500 up to 500 pixels and each duration from 0.5 up to 1.5
		// seconds. The spin ranges from -100 up to 1900 degrees, and moving and rotating get
		// separate random durations.
		addAction(sequence(parallel(
				Actions.moveBy((float) (Math.random() * 1000)-500, (float) (Math.random() * 1000)-500, ((float) Math.random() + 0.5f),Interpolation.pow3Out), 
				Actions.rotateBy((float) (Math.random() * 2000)-100, ((float) Math.random() + 0.5f),Interpolation.linear))));
	}

	@Override
	public void draw(Batch pBatch, float parentAlpha) {
		super.draw(pBatch, parentAlpha);
		// The actor stays until the longer of the two random durations has passed, then removes
		// itself.
		if (this.getActions().size == 0){
				this.remove();
		}
	}
	
}
