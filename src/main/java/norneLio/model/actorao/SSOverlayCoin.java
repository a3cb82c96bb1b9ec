/*
 * Draws a static coin image at a fixed position.
 */
package norneLio.model.actorao;

import com.evsavex.model.ActorAO;
import com.evsavex.view.AbstractStage;

public class SSOverlayCoin extends ActorAO {
	public SSOverlayCoin(AbstractStage stage, float x, float y) {
		super("coinv2", stage, x, y);
	}	
}
