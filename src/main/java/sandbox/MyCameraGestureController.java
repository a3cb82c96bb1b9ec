/*
 * Drives the orthographic camera from gestures and keys. Panning drags the view, and a fling
 * starts a glide that update slows on each call. Pinch-zoom scales from the zoom captured at
 * touch-down, and the A and Z keys zoom out and in. Pans and flings are ignored while the game
 * logic's input listener holds a clicked AO, so dragging an object does not also move the camera.
 * The glide and key zoom take effect only when update is called every frame.
 */
package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.view.CameraGestureController;

/**
 * Moves and zooms the camera with gestures and keys.
 */
public class MyCameraGestureController extends CameraGestureController {
		
	private float velX, velY;
	private boolean flinging = false;
	private float initialScale = 1;
	
	private boolean touchDown = false;
	private OrthographicCamera cam;
	
	private MyGameLogic myGameLogic;

	public MyCameraGestureController(OrthographicCamera cam, MyGameLogic myGameLogic) {

		this.cam = cam;
		this.myGameLogic = myGameLogic;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		touchDown = true;
		flinging = false;
		// Captures the zoom at the start of a touch so that zoom scales from this value instead of
		// compounding on every event.
		initialScale = cam.zoom;
		return false;
	}
	
	@Override public boolean touchUp(){if(!Gdx.input.isTouched() && touchDown == true)touchDown = false;return false;}
	@Override public boolean tap(float x, float y, int count, int button) {return false;}
	@Override public boolean longPress(float x, float y) {return false;}
	@Override public boolean zoom(float initialDistance, float distance) {
		
		// Example: with initialScale 1, fingers moving from 100 to 200 apart give zoom 0.5, so
		// spreading the fingers zooms in.
		cam.zoom = initialScale * (initialDistance / distance);
	    return false;
	}
	@Override public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return false;}
	@Override public void setZoom(float zoom) {}
	
	
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}
	
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (myGameLogic.getMyInputListener().getClickedAO() == null) {
			flinging = true;
			// The fling velocity is scaled through Calculator with the current zoom and halved;
			// update then applies it.
			velX = Calculator.posXToPixX((Calculator.PPMDivide(cam.zoom)*velocityX)*0.5f);
			velY = Calculator.posYToPixY((Calculator.PPMDivide(cam.zoom)*velocityY)*0.5f);
		}
		return false;
	}
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {

		if (myGameLogic.getMyInputListener().getClickedAO() == null) {

			if (Gdx.input.isTouched()) {
				
				// Deltas of zero translate nothing, and both signs use the same formula. x moves
				// against the finger and y moves with deltaY.
				if(deltaX < 0)cam.translate(Calculator.posXToPixX(-deltaX*Calculator.PPMDivide(cam.zoom)),0,0);
				if(deltaX > 0)cam.translate(Calculator.posXToPixX(-deltaX*Calculator.PPMDivide(cam.zoom)),0,0);
				if(deltaY < 0)cam.translate(0,Calculator.posYToPixY(+deltaY*Calculator.PPMDivide(cam.zoom)) , 0);
				if(deltaY > 0)cam.translate(0,Calculator.posYToPixY(+deltaY*Calculator.PPMDivide(cam.zoom)) , 0);
			}
		}
		
		return false;
	}
	
	//this is used to check some stuff and to move the camera after a flinging
	@Override
	public void update() {
		
		// Clears touchDown once no finger is on the screen.
		touchUp();

		if (Gdx.input.isKeyPressed(Keys.A)) {
			// A raises zoom and widens the view, and Z lowers it, by 0.02 per frame while held,
			// with no bound in either direction.
			cam.zoom += 0.02f;
		}if (Gdx.input.isKeyPressed(Keys.Z)) {
			cam.zoom -= 0.02f;
		}
		
		if (flinging) {
			// Decays the velocity by 5% per frame: a speed of 100 drops below 0.01 after about 180
			// frames (0.95^180 ≈ 0.0001) and is then snapped to zero.
			velX *= 0.95f;
			velY *= 0.95f;
			// x is negated as in pan, and each step moves by velocity times the frame time.
			cam.position.add(-velX * Gdx.graphics.getDeltaTime(), velY * Gdx.graphics.getDeltaTime(), 0);

			if (Math.abs(velX) < 0.01f) {
				velX = 0;
			}
			if (Math.abs(velY) < 0.01f) {
				velY = 0;
			}
		}
		
	}

}
