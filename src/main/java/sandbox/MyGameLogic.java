package sandbox;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;
import com.evsavex.view.CameraGestureController;

public class MyGameLogic {
	
	private String textureName = "player_sheep_v2";
	private BodyShape shape = BodyShape.SHAPE_RECTANGLE;
	private boolean isStatic = false;
	
	private BodyHandler bodyHandler;
	
	private Camera cam;
	private AbstractStage gameStage;
	private World world;

	private CameraGestureController camController;
	private MyInputListener myInputListener;
	private InputMultiplexer inputMultiplexer;
	private GestureDetector gestureTest;

	/**
	 * Input order matters. The multiplexer passes events to gd, then the stage, then gestureTest,
	 * and stops at the first processor that returns true. The camera controller returns false, so
	 * touches still reach the stage and myInputListener. Both detectors use a tap square of 20, a
	 * tap interval of 0.5 s, a long press of 2 s and a max fling delay of 0.15 s.
	 */
	public MyGameLogic(Camera cam, AbstractStage gameStage, AbstractStage stage, World world, BodyHandler bodyHandler) {
		
		super();
		
		this.cam = cam;
		this.gameStage = gameStage;
		this.world = world;
		
		//camController listens for touch events or ongoing touch
		camController = new MyCameraGestureController(cam, this);
		
		//myinputlistener listens only for clicks on overlays like a screen touch. no continues pressing is used
		myInputListener = new MyInputListener(cam, gameStage, this);
		
		//use of input multiplexer to have *more then one event listeners
		inputMultiplexer = new InputMultiplexer();
		
		//gesture detector for camController
		GestureDetector gd = new GestureDetector
				(
				20, 
				0.5f, 
				2, 
				0.15f, 
				camController
				);
		
		//gestureTest is used for clicking and moving AOs on the screen.
		gestureTest = new GestureDetector
				(
				20,
				0.5f,
				2,
				0.15f,
				myInputListener);

		
		// gdx input inputProzessor = inputMultiplexer
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// inputMultiplexer has to handle the fling and pan event from gd / camController
		inputMultiplexer.addProcessor(gd);		
		// inputMultiplexer has to listen to stage for the AOs touch events
		inputMultiplexer.addProcessor(stage);
		// inputMultiplexer has to listen to myInputListener for the AOs touch events
		inputMultiplexer.addProcessor(gestureTest);
		
		// bodyHandler is set only here, after the input setup. createSheep and makeBox2dAOCopy
		// both need it.
		this.bodyHandler = bodyHandler;
		this.gameStage = gameStage;
		this.world = world;
	}
	
	public void update() {
	}
	
	
	public BodyShape getShape() {
		return shape;
	}

	public void setShape(BodyShape shape) {
		this.shape = shape;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public void setStatic(boolean isStatic) {
		this.isStatic = isStatic;
	}

	public void createSheep() {

		// default box2dAO
		Box2dAO box2dAO = new Box2dAO(shape, textureName, world, isStatic(), bodyHandler);
		// The new AO is placed at the pointer position converted through Calculator.
		float x = Calculator.posXToPixX(Calculator.getMouseX(cam));
		float y = Calculator.posYToPixY(Calculator.getMouseY(cam));
		float angle = box2dAO.getBody().getAngle();
		
		//name you new AO
		box2dAO.setName("playerSheep");
		
		// set Box2d
		box2dAO.setTransform(x, y, angle);

		// setTransform moves the physics body, while setX, setY and setRotation keep the stage
		// actor in step with it.
		box2dAO.setX(x);
		box2dAO.setY(y);
		// set stage
		box2dAO.setRotation(angle);

		gameStage.addActor(box2dAO);
	}
	
	/**
	 * Copies shape, texture, static flag, position and size. The name is always set to
	 * "playerSheep" and the angle is reset to 0.
	 */
	public void makeBox2dAOCopy(Box2dAO ao) {
		
		//copy default attributes for the Ao
		Box2dAO box2dAO = new Box2dAO(ao.getShape(), ao.getTextureName(), world, ao.isStatic(), ao.getX(), ao.getY(), bodyHandler);
		box2dAO.updateWidth(ao.getWidth());
		box2dAO.updateHeight(ao.getHeight());
		//Custom attribute. Let you select an AO with this attribute.
		box2dAO.setName("playerSheep");
		
		//add the AO to the gamestage
		gameStage.addActor(box2dAO);
		box2dAO.setTransform(ao.getX(), ao.getY(), 0);
	}
	
	
	public void deleteAO() {
		
		// Removes at most 100 AOs per call, always from the front, and an empty stage does
		// nothing. Each step assumes the first Box2dAO is also the first actor, so the destroyed
		// body and the removed actor belong together.
		for (int i = 0; i < 100 && gameStage.getActors().size >= 1; i++) {
			
			//delete from world
			world.destroyBody(gameStage.getBox2dAOs().get(0).getBody());
			//delete from stage
			gameStage.getActors().removeIndex(0);
		}
	}

	public CameraGestureController getCamController() {
		return camController;
	}

	public void setCamController(CameraGestureController camController) {
		this.camController = camController;
	}

	public MyInputListener getMyInputListener() {
		return myInputListener;
	}

	public void setMyInputListener(MyInputListener myInputListener) {
		this.myInputListener = myInputListener;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public String getTextureName() {
		return textureName;
	}

	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}

	public BodyHandler getBodyHandler() {
		return bodyHandler;
	}

	public void setBodyHandler(BodyHandler bodyHandler) {
		this.bodyHandler = bodyHandler;
	}

}
