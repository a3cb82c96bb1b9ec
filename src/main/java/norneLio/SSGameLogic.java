/*
 * Sets up gameplay input and state handling. init creates the player sheep, then the state logic,
 * then the input listener that shares the object handler and state logic. It then wraps that
 * listener in a GestureDetector on the given multiplexer. The order matters because the listener
 * needs the state logic instance. update forwards each frame to the listener, and the game-state
 * accessors delegate to the shared state logic.
 */
package norneLio;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.RandomSpawnGenerator;

public class SSGameLogic {

    private GestureDetector gestureInput;
    private SSGameInputListener ssGameInputListener;
    private SSStateLogic ssStatelogics;
    private Camera cam;
    private AbstractStage gameStage;
    private SSObjectHandler ssObjectHandler;
    private RandomSpawnGenerator randomSpawnGenerator;
    private IGoogleServices iGoogleServices;


    public SSGameLogic(Camera cam, AbstractStage gameStage, SSObjectHandler ssObjectHandler, RandomSpawnGenerator randomSpawnGenerator, IGoogleServices iGoogleServices, InputMultiplexer inputMultiplexer) {
        this.cam = cam;
        this.gameStage = gameStage;
        this.ssObjectHandler = ssObjectHandler;
        this.randomSpawnGenerator = randomSpawnGenerator;
        this.iGoogleServices = iGoogleServices;
        // init runs from the constructor, so the fields above must be set first; calling it again
        // would add a second gesture detector to the multiplexer.
        init(inputMultiplexer);
    }

    public void init(InputMultiplexer inputMultiplexer) {
        ssObjectHandler.createPlayerSheep();
        ssStatelogics = new SSStateLogic(cam, ssObjectHandler, iGoogleServices);
        ssGameInputListener = new SSGameInputListener(cam, gameStage, ssObjectHandler, ssStatelogics, randomSpawnGenerator);
        // Arguments are tap square half-size 20, tap interval 0.5 s, long-press time 2 s and fling
        // delay 0.15 s; of the listener's callbacks, only touchDown acts.
        gestureInput = new GestureDetector(20, 0.5f, 2, 0.15f, ssGameInputListener);
        inputMultiplexer.addProcessor(gestureInput);
    }

    public void update() {
        ssGameInputListener.update();
    }

    public SSStateLogic getSsStatelogics() {
        return ssStatelogics;
    }

    /**
     * Replacing the state logic here does not reach the input listener, which keeps the instance
     * it was built with.
     */
    public void setSsStatelogics(SSStateLogic ssStatelogics) {
        this.ssStatelogics = ssStatelogics;
    }

    public SSGameInputListener getSsGameInputListener() {
        return ssGameInputListener;
    }

    /**
     * A replacement listener gets update calls, but the registered gesture detector keeps calling
     * the old one.
     */
    public void setSsGameInputListener(SSGameInputListener ssGameInputListener) {
        this.ssGameInputListener = ssGameInputListener;
    }

    public SSGameState getGameState() {
        return ssStatelogics.getGameState();
    }

    public void setGameState(SSGameState gameState) {
        ssStatelogics.setGameState(gameState);
    }

    public SSObjectHandler getSsObjectHandler() {
        return ssObjectHandler;
    }


}
