/*
 * Keeps other players' ghost sheep in step with position updates from the network. addMoveToAction
 * steers an existing ghost with a matching connection id. Otherwise it queues the update once per
 * connection. updateQueueCreateActors, called with a stage and camera, turns queued updates into
 * labelled SSGhostSheep actors on that stage. disconnectedUser takes matching ghosts off their
 * stage.
 */
package norneLio.kryoclient;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.evsavex.model.ActorAO;
import com.evsavex.model.assets.FontHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import java.util.ArrayList;
import java.util.Random;

import norneLio.SSConfiguration;
import norneLio.kryoclient.request.UserGhostSheepAO;
import norneLio.model.actorao.SSGhostSheep;

public class SSGhostSheepReceiver {

    private BitmapFont font;
    private ArrayList<UserGhostSheepAO> ssGhostNetworkArray = new ArrayList<>();
    private ArrayList<SSGhostSheep> ssGhostArray = new ArrayList<>();
    private FontHandler fontHandler = new FontHandler();
    /**
     * Move time in seconds, twice PACKAGE_MILLIS converted from milliseconds; for example, 100
     * gives 0.2.
     */
    private float duration = SSConfiguration.PACKAGE_MILLIS / 500f;

    /**
     * A new actor is queued only when no existing ghost handles the update.
     */
    public void addMoveToAction(UserGhostSheepAO receivedActorAO) {
        if (!findClientsActorAO(receivedActorAO)) {
            addToQueueActorArray(receivedActorAO);
        }
    }

    /**
     * Stops at the first ghost whose connection id matches and also refreshes its label text. It
     * returns false when no ghost matches.
     */
    protected boolean findClientsActorAO(UserGhostSheepAO receivedActorAO) {
        for (SSGhostSheep ssGhostSheep : ssGhostArray) {
            if (ssGhostSheep.getConnectionId() == receivedActorAO.getConnectionId()) {
                ssGhostSheep.setLabelText(receivedActorAO.getUserName());
                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setPosition(receivedActorAO.getX(), receivedActorAO.getY());
                moveToAction.setDuration(duration);
                moveToAction.setInterpolation(Interpolation.linear);
                ssGhostSheep.addAction(moveToAction);
                // Faces right only when moving right. A ghost at x 10 with a target of 12 is
                // unflipped, while a target of 10 or 8 flips it.
                if (ssGhostSheep.getX() < receivedActorAO.getX()) {
                    ssGhostSheep.setFlipX(false);
                } else {
                    ssGhostSheep.setFlipX(true);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * The first update from a new connection wins, and later ones that arrive before actor
     * creation are dropped. The new ghost therefore starts at that first position.
     */
    protected void addToQueueActorArray(UserGhostSheepAO receivedActorAO) {
        boolean found = false;
        for (UserGhostSheepAO userGhostSheepAOQueue : ssGhostNetworkArray) {
            if (userGhostSheepAOQueue.getConnectionId() == receivedActorAO.getConnectionId()) {
                found = true;
            }
        }

        if (!found) {
            ssGhostNetworkArray.add(receivedActorAO);
        }
    }


    public void updateQueueCreateActors(AbstractStage stage, Camera camera) {
        // Walking backwards lets remove(i) drop each entry without shifting the ones still to
        // visit.
        for (int i = ssGhostNetworkArray.size() - 1; i >= 0; i--) {
            UserGhostSheepAO userGhostSheepAO = ssGhostNetworkArray.get(i);
            SSGhostSheep ssGhostSheep = new SSGhostSheep(userGhostSheepAO);
            ssGhostArray.add(ssGhostSheep);

            // Each colour channel is a random whole number from 0 to 254 divided by 255, with full
            // opacity.
            Color myColor = new Color(new Random().nextInt(255) / 255f, new Random().nextInt(255) / 255f, new Random().nextInt(255) / 255f, 1f);
            font = fontHandler.getNewFont(30, 2, myColor, "Action_Man_Bold");
            ssGhostSheep.addLabel(font, userGhostSheepAO.getUserName(), camera);


            stage.addActor(ssGhostSheep);
            // Each entry is removed once its actor is on the stage, so the queue is empty after
            // the loop.
            ssGhostNetworkArray.remove(i);
        }
    }

    /**
     * Removes every ghost with this id from its stage.
     */
    public void disconnectedUser(int connectionId){
        for (ActorAO ghostSheep : ssGhostArray) {
            if (ghostSheep.getConnectionId() == connectionId){
                ghostSheep.remove();
            }
        }
    }
}
