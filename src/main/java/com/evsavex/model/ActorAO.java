package com.evsavex.model;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.evsavex.model.assets.AssetLoader2;
import com.evsavex.view.AbstractStage;
import com.evsavex.view.Camera;

import norneLio.SSConfiguration;

/**
 * An actor drawn from a named region of the game atlas, or from one of its animations. Actors built
 * with a stage are laid out in that stage's pixels and added to it; an actor built without a stage
 * lives in world units (one pixel of its region is 1/PPM).
 */
public class ActorAO extends Actor {

	private TextureRegion region;
	private String textureName;
	private final ArrayList<AOAnimation> animations = new ArrayList<AOAnimation>();
	private boolean animationActive;
	private int activeAnimationNumber;
	private int defaultAnimationNumber;
	private float stateTime;
	private boolean flipX;
	private final AOAction action = new AOAction();
	private int connectionId;

	private BitmapFont labelFont;
	private String labelText;
	private Camera labelCamera;
	private final Matrix4 screenMatrix = new Matrix4();
	private final Matrix4 oldMatrix = new Matrix4();
	private final Vector3 labelPos = new Vector3();

	public ActorAO(String texture) {
		setTexture(texture);
		setSize(getWidth() / SSConfiguration.PPM, getHeight() / SSConfiguration.PPM);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public ActorAO(String texture, AbstractStage stage) {
		this(texture, stage, 0, 0);
	}

	public ActorAO(String texture, AbstractStage stage, float x, float y) {
		setTexture(texture);
		setPosition(x, y);
		setOrigin(getWidth() / 2, getHeight() / 2);
		stage.addActor(this);
	}

	public ActorAO(String texture, AbstractStage stage, float x, float y, float width, float height) {
		this(texture, stage, x, y);
		setSize(width, height);
		setOrigin(width / 2, height / 2);
	}

	/**
	 * Switches to another region; the actor takes the region's size in pixels.
	 */
	public void setTexture(String texture) {
		textureName = texture;
		region = AssetLoader2.getInstance().getRegion(texture);
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	/**
	 * Splits the named sheet into columns × rows frames, read row by row.
	 */
	public void addAnimation(String texture, int columns, int rows, float frameDuration) {
		TextureRegion sheet = AssetLoader2.getInstance().getRegion(texture);
		TextureRegion[][] grid = sheet.split(sheet.getRegionWidth() / columns, sheet.getRegionHeight() / rows);
		TextureRegion[] frames = new TextureRegion[columns * rows];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				frames[r * columns + c] = grid[r][c];
			}
		}
		animations.add(new AOAnimation(frameDuration, frames));
	}

	public AOAnimation getAnimation(int number) {
		return animations.get(number);
	}

	/**
	 * Plays the animation from its start, once, then goes back to the default animation.
	 */
	public void runAnimationOnce(int number) {
		activeAnimationNumber = number;
		stateTime = 0;
		getAnimation(number).setEndTimeAni(getAnimation(number).getAnimationDuration());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (animationActive && !animations.isEmpty()) {
			stateTime += delta;
			AOAnimation animation = getAnimation(activeAnimationNumber);
			if (animation.isRunOnce() && stateTime > animation.getEndTimeAni()) {
				activeAnimationNumber = defaultAnimationNumber;
			}
		}
	}

	/**
	 * The current frame: the active animation's while there is one, else the plain region.
	 */
	protected TextureRegion currentFrame() {
		if (animations.isEmpty()) {
			return region;
		}
		return getAnimation(activeAnimationNumber).getKeyFrame(stateTime, true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float width = flipX ? -getWidth() : getWidth();
		float x = flipX ? getX() + getWidth() : getX();
		float originX = flipX ? -getOriginX() : getOriginX();
		batch.draw(currentFrame(), x, getY(), originX, getOriginY(), width, getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(Color.WHITE);
		if (labelFont != null && labelText != null) {
			drawLabel(batch);
		}
	}

	/**
	 * The label is drawn in screen pixels above the actor, at the point the camera shows it.
	 */
	private void drawLabel(Batch batch) {
		labelPos.set(getX() + getWidth() / 2, getY() + getHeight(), 0);
		labelCamera.project(labelPos, 0, 0, SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT);
		oldMatrix.set(batch.getProjectionMatrix());
		batch.setProjectionMatrix(screenMatrix.setToOrtho2D(0, 0, SSConfiguration.GAME_WIDTH, SSConfiguration.GAME_HEIGHT));
		labelFont.draw(batch, labelText, labelPos.x, labelPos.y + labelFont.getLineHeight(), 0, Align.center, false);
		batch.setProjectionMatrix(oldMatrix);
	}

	public void addLabel(BitmapFont font, String text, Camera camera) {
		labelFont = font;
		labelText = text;
		labelCamera = camera;
	}

	public void setLabelText(String text) {
		labelText = text;
	}

	public String getTextureName() {
		return textureName;
	}

	public AOAction getAction() {
		return action;
	}

	public int getDamage() {
		return action.getDamage();
	}

	public void setAnimationActive(boolean animationActive) {
		this.animationActive = animationActive;
	}

	public int getActiveAnimationNumber() {
		return activeAnimationNumber;
	}

	public void setActiveAnimationNumber(int activeAnimationNumber) {
		this.activeAnimationNumber = activeAnimationNumber;
	}

	public void setDefaultAnimationNumber(int defaultAnimationNumber) {
		this.defaultAnimationNumber = defaultAnimationNumber;
	}

	public float getStateTime() {
		return stateTime;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public int getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(int connectionId) {
		this.connectionId = connectionId;
	}
}
