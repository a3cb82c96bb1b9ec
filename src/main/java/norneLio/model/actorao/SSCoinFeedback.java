/*
 * Shows a coin that pops up where a coin was picked up, flies to the lower-right corner and
 * shrinks away, then removes itself from the stage.
 */
package norneLio.model.actorao;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

public class SSCoinFeedback extends ActorAO {

	private Camera cam;
	
	public SSCoinFeedback(AbstractStage stage, Camera cam, float x, float y) {
		super("coinv2", stage, x, y);
		this.cam = cam; 
		createAction();
	}

	public void createAction() {
		setScale(0);
		// Converts world coordinates to screen coordinates relative to the camera; a coin at the
		// camera's x starts at GAME_WIDTH / 2.
		setX(SSConfiguration.GAME_WIDTH /2 - ((cam.position.x - getX())  / 2 * SSConfiguration.PPM)); 
		setY(SSConfiguration.GAME_HEIGHT /2 - ((cam.position.y - getY())  / 2 * SSConfiguration.PPM)); 
		
		// Scaling in and moving run together for 1 second, set by the longer move, then the coin
		// shrinks back to zero over 0.25 seconds.
		addAction(sequence(parallel(
				scaleTo(1, 1, 0.25f,Interpolation.pow5),
				moveTo(SSConfiguration.GAME_WIDTH - 100, 20, 1f, Interpolation.pow5)),
				scaleTo(0, 0, 0.25f,Interpolation.pow5)));
	}

	@Override
	public void draw(Batch pBatch, float parentAlpha) {
		super.draw(pBatch, parentAlpha);
		// Once the sequence has finished no actions remain, so the actor removes itself after its
		// last draw.
		if (this.getActions().size == 0){
				this.remove();
		}
	}
	
}
