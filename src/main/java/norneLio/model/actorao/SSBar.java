/*
 * Draws a bar using the "power2" texture at a given position, with an optional explicit size.
 */
package norneLio.model.actorao;

import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;

/**
 * Pairs with SSBarFrame, which draws the "powerframe" texture around the bar.
 */
public class SSBar extends ActorAO {

	public SSBar(AbstractStage stage, float x, float y) {
		super("power2", stage, x, y);
	}

	public SSBar(AbstractStage stage, float x, float y, float width, float height) {
		super("power2", stage, x, y, width, height);
	}
}
