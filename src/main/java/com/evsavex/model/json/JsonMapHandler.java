package com.evsavex.model.json;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Json;
import com.evsavex.handler.BodyHandler;
import com.evsavex.model.BodyShape;
import com.evsavex.model.Box2dAO;
import com.evsavex.view.AbstractStage;

/**
 * Saves the Box2dAOs of a stage to a JSON map file, and builds them again from one.
 */
public class JsonMapHandler {

	/** The map's name when saved; a load asks for a name and offers this one. */
	public static final String MAP_NAME = "map";

	private final AbstractStage stage;
	private final World world;
	private final BodyHandler bodyHandler;
	private final Json json = new Json();

	public JsonMapHandler(AbstractStage stage, World world, BodyHandler bodyHandler) {
		this.stage = stage;
		this.world = world;
		this.bodyHandler = bodyHandler;
	}

	/**
	 * Writes every Box2dAO of the stage to the local file MAP_NAME.json.
	 */
	public void saveBox2dAO() {
		ArrayList<MapEntry> entries = new ArrayList<MapEntry>();
		for (Box2dAO ao : stage.getBox2dAOs()) {
			MapEntry entry = new MapEntry();
			entry.shape = ao.getShape();
			entry.texture = ao.getTextureName();
			entry.isStatic = ao.isStatic();
			entry.x = ao.getPosition().x;
			entry.y = ao.getPosition().y;
			entry.width = ao.getWidth();
			entry.height = ao.getHeight();
			entry.angle = ao.getBody().getAngle();
			entry.name = ao.getName();
			entries.add(entry);
		}
		file(MAP_NAME).writeString(json.prettyPrint(json.toJson(entries, ArrayList.class, MapEntry.class)), false);
	}

	/**
	 * Asks for a map name, then adds that map's Box2dAOs to the stage.
	 */
	public void loadFileTextInput() {
		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				loadMap(text);
			}

			@Override
			public void canceled() {
			}
		}, "Load map", MAP_NAME, "map name");
	}

	/**
	 * Adds the Box2dAOs of the named map to the stage.
	 */
	@SuppressWarnings("unchecked")
	public void loadMap(String name) {
		ArrayList<MapEntry> entries = json.fromJson(ArrayList.class, MapEntry.class, file(name));
		for (MapEntry entry : entries) {
			Box2dAO ao = new Box2dAO(entry.shape, entry.texture, world, entry.isStatic, bodyHandler);
			ao.updateWidth(entry.width);
			ao.updateHeight(entry.height);
			ao.setTransform(entry.x, entry.y, entry.angle);
			ao.setName(entry.name);
			stage.addActor(ao);
		}
	}

	private FileHandle file(String name) {
		return Gdx.files.local(name + ".json");
	}

	/**
	 * One saved Box2dAO: its body's centre and angle, its size in metres.
	 */
	public static class MapEntry {
		public BodyShape shape;
		public String texture;
		public boolean isStatic;
		public float x, y, width, height, angle;
		public String name;
	}
}
