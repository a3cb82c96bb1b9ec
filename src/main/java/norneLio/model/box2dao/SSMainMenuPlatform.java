/*
 * Main-menu platform built with the "trans" key, whose superclass gets a fixed third of the game
 * width and height as its position.
 */
package norneLio.model.box2dao;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;

import norneLio.SSConfiguration;

public class SSMainMenuPlatform extends Box2dAO{
	
	public SSMainMenuPlatform(BodyShape bodySettings, World world,float x,float y, float width, float height, AbstractStage gameStage, BodyHandler bodyHandler) {
		super(bodySettings,"trans", world, true, SSConfiguration.GAME_WIDTH/3.0f, SSConfiguration.GAME_HEIGHT/3.0f, gameStage,bodyHandler);
		init(x,y,width,height);
	}

	/**
	 * setBounds then moves and sizes the actor to the caller's values, and updateWidth and
	 * updateHeight pass the same size to Box2dAO's own size setters.
	 */
	private void init(float x,float y, float width, float height) {
		this.setName("transPlatform");
		this.setBounds(x, y, width, height);
		this.updateWidth(width);
		this.updateHeight(height);		
	}
}
