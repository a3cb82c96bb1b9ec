/*
 * Sheep that wanders across the main menu under physics, with all its movement done inside draw,
 * so it only moves while active and drawn. Each frame it is rendered through its own camera and
 * pushed sideways at random. It is kept upright while walking, respawned once it leaves the
 * screen, and its second animation is extended when it spins fast.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.general.helpers.Calculator;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.assets.SoundHandler;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

public class SSMainMenuSheep extends Box2dAO {
	
	private Camera camera;
	private AbstractStage gameStage;
	
	/**
	 * Upper bound of the per-frame push, since the force is Math.random() * walkspeed: with 5 it
	 * lies in [0, 5).
	 */
	private int walkspeed = 5;
	/**
	 * A respawn puts the sheep at x = Math.random() * spawnXPos, so in [0, 32), and at y =
	 * spawnYPos.
	 */
	private int spawnXPos = 32;
	private int spawnYPos = 15;
	
	public SSMainMenuSheep(BodyShape bodySettings, World world,float x, float y, AbstractStage gameStage, BodyHandler bodyHandler, Camera camera) {
		super(bodySettings,"player_sheep_v2", world, false, x, y, gameStage, bodyHandler);
		this.camera = camera;
		this.gameStage = gameStage;
		init();
	}

	/**
	 * Animation 0 (walk) is the default and active one, and animation 1 is set to run once.
	 */
	private void init() {
		updateHeight(1.4f);
		updateWidth(1.4f);
		setScale(1.2f);
		
		addAnimation("sheep_walk_ani", 5, 1, 0.2f);
		addAnimation("player_sheep_v2", 1, 1, 0.8f);
		setAnimationActive(true);
		getAnimation(0).setPlayMode(Animation.PlayMode.REVERSED);
		getAnimation(1).setPlayMode(Animation.PlayMode.NORMAL);
		setDefaultAnimationNumber(0);
		getAnimation(1).setRunOnce(true);
		setName("mainMenuSheep");
		setActiveAnimationNumber(0);
		setAnimationActive(true);
		
		setActive(true);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isActive()) {
			
			// The stage camera's matrix is restored after drawing so later draws on the same batch
			// are unaffected.
			batch.setProjectionMatrix(camera.combined);
			
			super.draw(batch, parentAlpha);
			
			batch.setProjectionMatrix(gameStage.getCamera().combined);
			
			// A negative x velocity flips the sprite and pushes further left; anything else, zero
			// included, pushes right, e.g. a random 0.4 gives 2.
			if (this.getBody().getLinearVelocity().x < 0) {
				this.setFlipX(true);
				getBody().applyForceToCenter((float) -(Math.random() * walkspeed), 0, true);
			} else {
				this.setFlipX(false);
				getBody().applyForceToCenter((float) (Math.random() * walkspeed), 0, true);
			}
			
			// While walking, the angle is reset to 0 so the sheep stays upright.
			if (getAnimation(0).equals(getAnimation(getActiveAnimationNumber()))) {
				getBody().setTransform(getBody().getPosition(), 0);
			}
			
			if(resetSheepPos()){
				getBody().setTransform((float)Math.random() * spawnXPos, spawnYPos, 0);
			}
			
			// Above 5 in either direction, animation 1's end time becomes its duration plus the
			// current state time.
			if(Math.abs(getBody().getAngularVelocity()) > 5){
				getAnimation(1).setEndTimeAni(getAnimation(1).getAnimationDuration() + getStateTime());
			}
		}
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		getBody().setActive(active);
	}

	/**
	 * True once the sheep is fully past the left edge, past Calculator.PPMDivide(GAME_WIDTH) or
	 * fully below the bottom.
	 */
	public boolean resetSheepPos() {
		return getX() < 0 - getWidth() || getX() > Calculator.PPMDivide(SSConfiguration.GAME_WIDTH) || getY() < 0 - getHeight(); 
	}

	public void playWeeSound(SoundHandler soundHandler) {
		soundHandler.playSound("weee_sound");
	}
	
	public void playImpactSound(SoundHandler soundHandler) {
		soundHandler.playSound("sheep_collision");
	}

	//------------------------------------
	//	Getter - Setter
	//------------------------------------
	
	public int getWalkspeed() {
		return walkspeed;
	}

	public void setWalkspeed(int walkspeed) {
		this.walkspeed = walkspeed;
	}

	public int getSpawnXPos() {
		return spawnXPos;
	}

	public void setSpawnXPos(int spawnXPos) {
		this.spawnXPos = spawnXPos;
	}

	public int getSpawnYPos() {
		return spawnYPos;
	}

	public void setSpawnYPos(int spawnYPos) {
		this.spawnYPos = spawnYPos;
	}
}
