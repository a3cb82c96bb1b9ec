package com.evsavex.view;

import java.util.ArrayList;
import java.util.Iterator;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.Box2dAO;
import com.evsavex.model.GameObjectAO;

/**
 * Places copies of registered templates in stretches ahead of the camera and removes them once they
 * are behind it. Subclasses register the templates and choose, for each, the air or ground
 * placement.
 */
public abstract class RandomSpawnGenerator {

	/** Length of one stretch, in metres. */
	private static final float STRETCH = 10f;
	/** Places tried in each stretch, per template. */
	private static final int SLOTS = 3;
	/** Percent chance that a place gets a copy. */
	private static final int SPAWN_CHANCE = 35;
	/** The ground's top, in metres: ground copies stand on it, air copies float above it. */
	private static final int SPAWN_Y_OFFSET = 2;
	/** How high above the ground air copies go, in metres. */
	private static final float AIR_HEIGHT = 30f;

	protected World world;
	protected BodyHandler bodyHandler;
	protected ArrayList<GameObjectAO> spawnObjects = new ArrayList<GameObjectAO>();

	private final Camera camera;
	private final AbstractStage stage;
	private final ArrayList<Box2dAO> spawned = new ArrayList<Box2dAO>();
	private float nextStretchX;
	private float stretchX;

	public RandomSpawnGenerator(World world, Camera camera, AbstractStage stage, BodyHandler bodyHandler) {
		this.world = world;
		this.camera = camera;
		this.stage = stage;
		this.bodyHandler = bodyHandler;
		createSpawnObjects();
		resetRandomSpawnGenerator();
	}

	/**
	 * Registers the templates in spawnObjects.
	 */
	public abstract void createSpawnObjects();

	/**
	 * The copies of the template for one stretch: null or an empty list for none.
	 */
	public abstract ArrayList<Box2dAO> createSpawn(int spawnChance, int spawnYOffset, GameObjectAO gameObjectAO);

	/**
	 * Call once a frame: fills the stretches up to one ahead of the camera's right edge and removes
	 * the copies left behind its left edge.
	 */
	public void updateRandomSpawns() {
		float halfView = camera.viewportWidth * camera.zoom / 2;
		while (nextStretchX < camera.position.x + halfView + STRETCH) {
			stretchX = nextStretchX;
			for (GameObjectAO template : spawnObjects) {
				ArrayList<Box2dAO> copies = createSpawn(SPAWN_CHANCE, SPAWN_Y_OFFSET, template);
				if (copies != null) {
					for (Box2dAO copy : copies) {
						stage.addActor(copy);
						spawned.add(copy);
					}
				}
			}
			nextStretchX += STRETCH;
		}
		Iterator<Box2dAO> it = spawned.iterator();
		while (it.hasNext()) {
			Box2dAO copy = it.next();
			if (copy.getX() + copy.getWidth() < camera.position.x - halfView - STRETCH) {
				copy.destroy();
				it.remove();
			}
		}
	}

	/**
	 * Removes every copy; the next stretch starts just past the camera's view.
	 */
	public void resetRandomSpawnGenerator() {
		for (Box2dAO copy : spawned) {
			copy.destroy();
		}
		spawned.clear();
		nextStretchX = camera.position.x + camera.viewportWidth * camera.zoom / 2;
	}

	/**
	 * Copies floating at random heights above the ground.
	 */
	public ArrayList<Box2dAO> createAirPowerup(int spawnChance, int spawnYOffset, GameObjectAO gameObjectAO) {
		return place(spawnChance, gameObjectAO, spawnYOffset + gameObjectAO.getHeight(), AIR_HEIGHT);
	}

	/**
	 * Copies standing on the ground.
	 */
	public ArrayList<Box2dAO> createGroundPowerup(int spawnChance, int spawnYOffset, GameObjectAO gameObjectAO) {
		return place(spawnChance, gameObjectAO, spawnYOffset + gameObjectAO.getHeight() / 2, 0);
	}

	/**
	 * Each place of the stretch gets a copy by chance, at y plus up to the given extra height.
	 */
	private ArrayList<Box2dAO> place(int spawnChance, GameObjectAO gameObjectAO, float y, float extraHeight) {
		ArrayList<Box2dAO> copies = new ArrayList<Box2dAO>();
		for (int i = 0; i < SLOTS; i++) {
			if (MathUtils.random(99) < spawnChance) {
				copies.add(gameObjectAO.copy(randomX(), y + MathUtils.random(extraHeight)));
			}
		}
		return copies;
	}

	private float randomX() {
		return stretchX + MathUtils.random(STRETCH);
	}
}
