/*
 * Turns gestures and keys into sandbox actions: a touch picks the AO under the cursor, which
 * update then drags with the mouse until release flings it and makes it the camera's focus. update
 * runs once per frame from the game screen and ends by calling touchUp, so a release is handled
 * after that frame's drag. The same method spawns and removes AOs, destroys any below the floor,
 * and moves, zooms and steers the camera around the focused AO. The overlay reads clickedAO and
 * distance.
 */
package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

public class MyInputListener implements GestureDetector.GestureListener {

    private Camera cam;
    private AbstractStage stage;
    private Box2dAO clickedAO;
    /**
     * The AO the camera follows after a fling; a new touch clears it.
     */
    private Box2dAO FocusCamAO;
    private Body clickAOBody;
    private boolean touchDown = true;
    private float distance = 0f;
    /**
     * Seconds the focused AO has moved slower than 1 on both axes, reset whenever it speeds up.
     */
    private float deathTimer = 0f;
    private MyGameLogic myGameLogic;


    public MyInputListener(Camera cam, AbstractStage stage, MyGameLogic myGameLogic) {
        this.cam = cam;
        this.stage = stage;
        this.myGameLogic = myGameLogic;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        // Every touch clears the followed AO and picks the AO under the cursor, whose body is kept
        // for dragging.
        touchDown = true;
        clickedAO = stage.getClickedBox2dAO(cam);
        FocusCamAO = null;
        if (clickedAO != null) {
            clickAOBody = clickedAO.getBody();
        }

        // The right button, or a second finger down, spawns a sheep only over empty space.
        if (Gdx.input.isTouched(1) || button == 1) {
            if (clickedAO == null) {
                myGameLogic.createSheep();
            }
        }
        // The right button on an AO kills it rather than picking it up.
        if (button == 1) {
            if (clickedAO != null) {
                clickedAO.kill();
                // Its body is gone, so it is not held.
                clickedAO = null;
                clickAOBody = null;
            }
        }
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
         return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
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
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
                         Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    /**
     * Polled each frame rather than driven by an event: it acts once, on the first frame with no
     * pointer down after a touch. A held AO moved more than 1 pixel in that frame is pushed by the
     * delta times 1000, with y negated because screen y grows downward, so a delta of (5, -3)
     * gives a force of (5000, 3000). That AO becomes the camera focus.
     */
    public boolean touchUp() {
        if (!Gdx.input.isTouched()) {
            if (touchDown) {
                touchDown = false;
                if (clickedAO != null) {
                    if (Math.max(Math.abs(Gdx.input.getDeltaX()), Math.abs(Gdx.input.getDeltaY())) > 1) {
                        clickedAO.getBody().applyForceToCenter(Gdx.input.getDeltaX() * 1000, Gdx.input.getDeltaY() * 1000 * -1, true);
                        FocusCamAO = clickedAO;
                    }
                }
                clickedAO = null;
                clickAOBody = null;
                touchDown = false;
            }
        }
        return false;
    }


    public void update() {
        if (clickedAO != null) {
            if (clickAOBody != null) {
                // The held body is snapped to the cursor in world units, and both velocities are
                // zeroed so gravity does not build speed while it is held. On the release frame
                // this runs before touchUp, so the fling force is not zeroed.
                clickAOBody.setTransform(Calculator.posXToPixX(Calculator.getMouseX(cam)), Calculator.posYToPixY(Calculator.getMouseY(cam)), clickAOBody.getAngle());
                clickAOBody.setLinearVelocity(new Vector2(0f, 0f));
                clickAOBody.setAngularVelocity(0);
                if (Gdx.app.getInput().isKeyPressed(Input.Keys.Y)) {
                    // Y and U turn the held body by 3 degrees per frame in opposite directions; C
                    // copies it once per key press.
                    clickAOBody.setTransform(clickAOBody.getPosition(), (float) (clickAOBody.getAngle() + Math.toRadians(3)));
                }
                if (Gdx.app.getInput().isKeyPressed(Input.Keys.U)) {
                    clickAOBody.setTransform(clickAOBody.getPosition(), (float) (clickAOBody.getAngle() + Math.toRadians(-3)));
                }
                if (Gdx.app.getInput().isKeyJustPressed(Input.Keys.C)) {
                    myGameLogic.makeBox2dAOCopy(clickedAO);
                }
            }
        }

        // F or a third finger spawns ten sheep on every frame it is held.
        if (Gdx.app.getInput().isKeyPressed(Input.Keys.F) || Gdx.input.isTouched(2)) {
            for (int i = 0; i < 10; i++) {
                myGameLogic.createSheep();
            }
        }


        // R removes up to ten AOs per frame from the front of the stage, destroying each body in
        // the world and dropping actor 0, and stops early when no actors remain.
        if (Gdx.app.getInput().isKeyPressed(Input.Keys.R)) {
            if (stage.getActors().size>0) {
                for (int i = 0; i < 10; i++) {
                    Box2dAO removed = stage.getBox2dAOs().get(0);
                    // A removed AO is no longer held or followed, so no later frame uses its body.
                    if (removed == clickedAO) {
                        clickedAO = null;
                        clickAOBody = null;
                    }
                    if (removed == FocusCamAO) {
                        FocusCamAO = null;
                    }
                    myGameLogic.getWorld().destroyBody(removed.getBody());
                    stage.getActors().removeIndex(0);
                    if (stage.getActors().size < 1) {
                        break;
                    }
                }
            }
        }

        // AOs that fall below y -20 are destroyed.
        for (Box2dAO box2dAO : stage.getBox2dAOs()) {
            if (box2dAO.getY() < -20f) {
                box2dAO.destroy();
            }
        }
        if (FocusCamAO != null) {
            setDistance(FocusCamAO.getX());
            cam.position.x = FocusCamAO.getX();
            // The camera follows x always, and follows y only while the AO is above 7.5 times the
            // zoom; lower down, y is pinned there. Zoom grows with speed: a velocity of (100, 20)
            // gives max(2, 0.4) + 1 = 3.
            if (FocusCamAO.getY() > 7.5 * cam.zoom) {
                cam.position.y = FocusCamAO.getY();
                cam.adjustCamToZoom((Math.max(Math.abs(FocusCamAO.getBody().getLinearVelocity().x / 50f), Math.abs(FocusCamAO.getBody().getLinearVelocity().y / 50f)) + 1));
            } else {
                cam.position.y = 7.5f * cam.zoom;
            }
            if (Math.max(Math.abs(FocusCamAO.getBody().getLinearVelocity().x), Math.abs(FocusCamAO.getBody().getLinearVelocity().y)) < 1f) {
                deathTimer += Gdx.graphics.getDeltaTime();
            } else {
                deathTimer = 0f;
            }
            // While an AO is followed, space pushes it right by 1000 and the arrow keys push it by
            // 150 in their directions.
            if (Gdx.app.getInput().isKeyPressed(Input.Keys.SPACE)) {
                FocusCamAO.getBody().applyForceToCenter(1000f, 0f, true);
                System.out.println("space");
            }
            if (Gdx.app.getInput().isKeyPressed(Input.Keys.UP)) {
                FocusCamAO.getBody().applyForceToCenter(0f, 150, true);
            }
            if (Gdx.app.getInput().isKeyPressed(Input.Keys.DOWN)) {
                FocusCamAO.getBody().applyForceToCenter(0f, -150, true);
            }
            if (Gdx.app.getInput().isKeyPressed(Input.Keys.LEFT)) {
                FocusCamAO.getBody().applyForceToCenter(-150, 0f, true);
            }
            if (Gdx.app.getInput().isKeyPressed(Input.Keys.RIGHT)) {
                FocusCamAO.getBody().applyForceToCenter(150, 0f, true);
            }
        }
        touchUp();
    }

    public Box2dAO getClickedAO() {
        return clickedAO;
    }

    public void setClickedAO(Box2dAO clickedAO) {
        this.clickedAO = clickedAO;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
