package com.evsavex.view;

import java.util.ArrayList;

import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.ActorAO;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;

import norneLio.SSConfiguration;

/**
 * A row of tiles that keeps pace with the camera: tiles that fall behind are moved ahead. With a
 * world, the tiles are ground bodies in metres, named after their texture. Without one, they are
 * background pictures in the layout's pixels that scroll 1/scale as fast as the world, or stand
 * still.
 */
public class TreadmillGenerator {

	private final Camera camera;
	private final AbstractStage stage;
	private final String texture;
	private final float y;
	private final float scale;
	private final boolean isStatic;
	private final boolean moving;
	private final World world;
	private final BodyHandler bodyHandler;
	private final ArrayList<ActorAO> tiles = new ArrayList<ActorAO>();
	private float tileWidth;

	/**
	 * Ground: tiles of the texture scaled by scale, bottom at y metres; isStatic gives static
	 * bodies.
	 */
	public TreadmillGenerator(World world, Camera camera, AbstractStage stage, BodyHandler bodyHandler, String texture, boolean isStatic, float y, float scale) {
		this(world, camera, stage, bodyHandler, texture, isStatic, true, y, scale);
	}

	/**
	 * Background: tiles of the texture scaled by scale, bottom at y pixels; moving makes them
	 * scroll with the camera.
	 */
	public TreadmillGenerator(Camera camera, AbstractStage stage, String texture, float y, float scale, boolean moving) {
		this(null, camera, stage, null, texture, false, moving, y, scale);
	}

	private TreadmillGenerator(World world, Camera camera, AbstractStage stage, BodyHandler bodyHandler, String texture, boolean isStatic, boolean moving, float y, float scale) {
		this.world = world;
		this.bodyHandler = bodyHandler;
		this.camera = camera;
		this.stage = stage;
		this.texture = texture;
		this.isStatic = isStatic;
		this.moving = moving;
		this.y = y;
		this.scale = scale;
		updateBackground();
	}

	/**
	 * Call once a frame: keeps the tiles under the camera's view.
	 */
	public void updateBackground() {
		if (world != null) {
			float halfView = camera.viewportWidth * camera.zoom / 2;
			cover(camera.position.x - halfView, camera.position.x + halfView, 0);
		} else {
			float scroll = moving ? camera.position.x * SSConfiguration.PPM / scale : 0;
			cover(0, SSConfiguration.GAME_WIDTH, scroll);
		}
	}

	/**
	 * Lays the tiles edge to edge from a multiple of the tile width, so that they cover the range
	 * [left, right] once shifted left by scroll.
	 */
	private void cover(float left, float right, float scroll) {
		if (tiles.isEmpty()) {
			addTile();
		}
		float start = (float) Math.floor((left + scroll) / tileWidth) * tileWidth - scroll;
		int needed = (int) Math.ceil((right - start) / tileWidth) + 1;
		while (tiles.size() < needed) {
			addTile();
		}
		for (int i = 0; i < tiles.size(); i++) {
			float x = start + i * tileWidth;
			if (Math.abs(tiles.get(i).getX() - x) > 0.001f) {
				tiles.get(i).setPosition(x, y);
			}
		}
	}

	private void addTile() {
		ActorAO tile;
		if (world != null) {
			Box2dAO ground = new Box2dAO(BodyShape.SHAPE_RECTANGLE, texture, world, isStatic, bodyHandler);
			ground.updateWidth(ground.getWidth() * scale);
			ground.updateHeight(ground.getHeight() * scale);
			tile = ground;
		} else {
			tile = new ActorAO(texture);
			tile.setSize(tile.getWidth() * scale * SSConfiguration.PPM, tile.getHeight() * scale * SSConfiguration.PPM);
		}
		tileWidth = tile.getWidth();
		tile.setPosition(0, y);
		// Rows made later lie behind the earlier ones.
		stage.getRoot().addActorAt(0, tile);
		tiles.add(tile);
	}
}
