/*
 * Turns touch input into the sheep's launch cycle. A press on the sheep in the start state ties it
 * to a new throw dot with a distance joint. A press after death first resets the run to the start
 * state. Releases are not reported by the gesture detector: update runs once per frame, advances
 * the state logic and then polls touchUp, which checks whether pointer 0 is still down. The
 * touchDown field and the state logic's holding flag link a press to its release.
 */
package norneLio;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.RandomSpawnGenerator;

import norneLio.overlay.SSInfoOverlayV2;
import norneLio.view.SSPartialViewState;

public class SSGameInputListener implements GestureDetector.GestureListener {

    //istouched
    private boolean touchDown = false;
    private Camera cam;
    private AbstractStage stage;

    private SSObjectHandler ssObjectHandler;

    // StateLogic
    private SSStateLogic ssStateLogics;

    private RandomSpawnGenerator randomSpawnGenerator;

    public SSGameInputListener(Camera cam, AbstractStage stage, SSObjectHandler ssObjectHandler, SSStateLogic ssStateLogics, RandomSpawnGenerator randomSpawnGenerator) {
        super();
        this.cam = cam;
        this.stage = stage;
        this.ssObjectHandler = ssObjectHandler;
        this.ssStateLogics = ssStateLogics;
        this.randomSpawnGenerator = randomSpawnGenerator;
    }

    public boolean touchDown(float x, float y, int pointer, int button) {
        // On Android only the first finger counts; on other platforms only mouse button 0, the
        // left button.
        if ((Gdx.app.getType() == Application.ApplicationType.Android && pointer == 0) ||
                (Gdx.app.getType() != Application.ApplicationType.Android && button == 0)) {

            touchDown = true;

            // Death is handled before the start check, so one press both restarts the run and, if
            // it lands on the sheep, grabs it in the same call.
            if (ssStateLogics.getGameState() == SSGameState.STATE_DEATH) {
                ssObjectHandler.getPlayerSheep().getAction().setAlive(true);
                ssObjectHandler.resetAfterDeath();
                SSInfoOverlayV2.setState(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS);
                ssStateLogics.switchState(SSGameState.STATE_START);
                // reset the spawn generator for the new run
                randomSpawnGenerator.resetRandomSpawnGenerator();
            }
            // if state is start and sheep is touched; create ThrowDot and attach Joint between Sheep and ThrowDot
            if ((ssStateLogics.getGameState() == SSGameState.STATE_START)
                    && (stage.getClickedBox2dAO(cam)!=null)
                    && (stage.getClickedBox2dAO(cam).equals(ssObjectHandler.getPlayerSheep()))) {
                // The throw dot is created first because the joint on the next lines attaches to
                // it.
                ssObjectHandler.createThrowDot();
                ssStateLogics.setHoldingSheep(true);
                ssObjectHandler.getPlayerSheep().createDistanceJoint(ssObjectHandler.getThrowDot(), 0.3f);
                randomSpawnGenerator.resetRandomSpawnGenerator();
            }
        }
        // Returning false lets the other processors in the multiplexer also see the press.
        return false;
    }

    /**
     * Takes no arguments and is not part of the gesture listener interface; it is reached only
     * through update.
     */
    public boolean touchUp() {
        // While pointer 0 stays down, nothing happens.
        if (!Gdx.input.isTouched(0)) {
            if (touchDown) {
                if (ssStateLogics.isHoldingSheep()){
                    ssObjectHandler.getPlayerSheep().destroyJoint();
                    // The joint is destroyed before the dot it references, then the release
                    // velocity decides the throw. Example: (25, -5) starts the throw because 25 >
                    // 20 and x > 0; (-30, 2) does not.
                    ssObjectHandler.getThrowDot().destroy();
                    // only a strong enough throw to the right starts the flight
                    if (Math.max(
                            Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x),
                            Math.abs(ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().y)) > 20
                            && ssObjectHandler.getPlayerSheep().getBody().getLinearVelocity().x > 0) {
                        if (ssObjectHandler.getRewardTypeBoost() == 1){
                            ssObjectHandler.setRewardTypeBoost(0);
                        }
                        ssObjectHandler.throwForce();
                        SSInfoOverlayV2.setState(SSPartialViewState.STATE_PLAYING__DISTANCE_OPTIONS_COINS_SCORE_BOOST);
                        ssStateLogics.switchState(SSGameState.STATE_THROW);
                    }
                }
                // Both flags are cleared whether or not the throw started, so a weak throw leaves
                // the game in the start state for another try.
                touchDown = false;
                ssStateLogics.setHoldingSheep(false);
            }
        }
        return false;
    }

    /**
     * The state updater runs before the release poll.
     */
    public void update(){
        ssStateLogics.switchStateUpdater();
        touchUp();
    }


    /**
     * The remaining gesture callbacks do nothing and return false, so events pass on to other
     * processors.
     */
    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

}
