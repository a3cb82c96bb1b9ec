/*
 * Shows a small star fragment that flies from its hit point in a random direction while spinning,
 * then removes itself.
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

public class SSStarFeedback extends ActorAO {

	private Camera gameCam;
	
	public SSStarFeedback(AbstractStage stage, Camera gameCam, float x, float y) {
		super("power_v2", stage, x, y);
		this.gameCam = gameCam; 
		createAction();
	}

	public void createAction() {
		setScale(0.3f);
		// Places the fragment on screen relative to the camera using the same formula as the coin
		// effects.
		setX(SSConfiguration.GAME_WIDTH /2 - ((gameCam.position.x - getX())  / 2 * SSConfiguration.PPM)); 
		setY(SSConfiguration.GAME_HEIGHT /2 - ((gameCam.position.y - getY())  / 2 * SSConfiguration.PPM)); 
		// The offsets range from -500 up to 500 pixels and the durations from 0.5 up to 1.5
		// seconds. The rotation ranges from -100 up to 1900 degrees, and each motion draws its own
		// duration.
		addAction(sequence(parallel(
				Actions.moveBy((float) (Math.random() * 1000)-500, (float) (Math.random() * 1000)-500, ((float) Math.random() + 0.5f),Interpolation.pow3Out), 
				Actions.rotateBy((float) (Math.random() * 2000)-100, ((float) Math.random() + 0.5f),Interpolation.linear))));
		
	}

	@Override
	public void draw(Batch pBatch, float parentAlpha) {
		super.draw(pBatch, parentAlpha);
		// With the action sequence finished, the fragment removes itself after that frame is
		// drawn.
		if (this.getActions().size == 0){
				this.remove();
		}
	}
	
}
