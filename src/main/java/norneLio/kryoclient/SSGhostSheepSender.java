/*
 * Sends the local sheep's position to the ALL room. updateTimer adds frame time each call and,
 * once half a second has passed, calls addSequencePosition. That resets the timer and queues a
 * UserGhostSheepAO only if the position at one decimal changed.
 */
package norneLio.kryoclient;

import com.badlogic.gdx.Gdx;
import com.evsavex.model.Box2dAO;

import norneLio.kryoclient.request.UserGhostSheepAO;

public class SSGhostSheepSender {

    /**
     * Last position as one-decimal strings. The initial "0" never equals a "%.1f" result such as
     * "0.0", so the first check always sends.
     */
    private String x = "0";
    private String y = "0";
    private float savePointInterval = .5f;
    private float throwTimer = 0f;
    private SSKryoClient ssKryoClient;

    public SSGhostSheepSender(SSKryoClient ssKryoClient) {
        this.ssKryoClient = ssKryoClient;
    }


    public void addSequencePosition(Box2dAO ssSheep) {
        if (isKryoConnected()) {
            // The timer is reset even when nothing is sent, so the next check waits another full
            // interval.
            throwTimer = 0f;
            // Only send when the rounded position has changed
            if (!String.format("%.1f", ssSheep.getX()).equalsIgnoreCase(x) || !String.format("%.1f", ssSheep.getY()).equalsIgnoreCase(y)) {
                UserGhostSheepAO userGhostSheepAO = new UserGhostSheepAO(ssSheep);
                userGhostSheepAO.setConnectionId(ssKryoClient.getConnectionID());
                ssKryoClient.sendRequest(Channel.ALL.val(), userGhostSheepAO);
            }

            // Saved after the comparison, so the next call compares against this position.
            x = String.format("%.1f", ssSheep.getX());
            y = String.format("%.1f", ssSheep.getY());
        }
    }


    public void updateTimer(Box2dAO ssSheep){
        if (isKryoConnected()) {
            throwTimer += Gdx.graphics.getDeltaTime();
            if (throwTimer >= savePointInterval) {
                addSequencePosition(ssSheep);
            }
        }
    }



    /**
     * Only checks that a client reference exists, not whether it is connected.
     */
    public boolean isKryoConnected() {
        if (ssKryoClient != null) {
            return true;
        } else {
            return false;
        }
    }


    public void handleNetworkAOs() {
    }
}
