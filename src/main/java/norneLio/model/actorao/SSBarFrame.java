/*
 * Draws the frame for a bar using the "powerframe" texture, optionally at a given width and
 * height.
 */
package norneLio.model.actorao;

import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;

public class SSBarFrame extends ActorAO {
	
	public SSBarFrame(AbstractStage stage, float x, float y) {
		super("powerframe", stage, x, y);
	}
	
	public SSBarFrame(AbstractStage stage, float x, float y, float width, float height) {
		super("powerframe", stage, x, y, width, height);
	}
}
