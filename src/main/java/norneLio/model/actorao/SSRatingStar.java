/*
 * A rating star that keeps its filled state and its texture ("starfill" or "starempty") in step.
 */
package norneLio.model.actorao;

import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;

public class SSRatingStar extends ActorAO {
	
	private boolean isFilled;
	
	public SSRatingStar(AbstractStage stage, boolean starFilled) {
		// Starts with the empty texture, then setFilled switches it if the star is filled.
		super("starempty", stage);
		setFilled(starFilled);
	}
	
	public boolean isFilled() {
		return isFilled;
	}

	public void setFilled(boolean isFilled) {
		// The texture is updated before the flag, so both always describe the same state.
		if (isFilled) {
			setTexture("starfill");
		} else {
			setTexture("starempty");
		}
		this.isFilled = isFilled;
	}
}
