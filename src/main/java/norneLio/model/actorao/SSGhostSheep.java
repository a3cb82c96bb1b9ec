/*
 * Builds another player's sheep from a UserGhostSheepAO received from the server, copying its
 * position and connection id and playing the "dead_sheep" animation.
 */
package norneLio.model.actorao;

import com.evsavex.model.ActorAO;

import norneLio.kryoclient.request.UserGhostSheepAO;

public class SSGhostSheep extends ActorAO {
	public SSGhostSheep(UserGhostSheepAO ao) {
		super("ghost_sheep");
		init(ao);
	}

	private void init(UserGhostSheepAO ao) {
		addAnimation("dead_sheep", 3, 1, 0.5f);
		// Without this flag the added animation would not play.
		setAnimationActive(true);
		setX(ao.getX());
		setY(ao.getY());
		setConnectionId(ao.getConnectionId());
	}
}
