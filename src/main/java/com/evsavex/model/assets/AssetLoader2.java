package com.evsavex.model.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import norneLio.SSConfiguration;

/**
 * The one loader of the game's assets, through an AssetManager. Creating it queues the atlases;
 * the load screen drives the loading. Named regions come from images/game.atlas, skin atlases
 * from skins/NAME.atlas, sounds from sounds/NAME.wav, music from music/NAME.wav and maps from
 * maps/NAME.tmx; those three load when first asked for.
 */
public class AssetLoader2 {

	private static final String GAME_ATLAS = "images/game.atlas";
	private static AssetLoader2 instance;

	private final AssetManager assetManager = new AssetManager();

	private AssetLoader2() {
		assetManager.setLoader(TiledMap.class, new TmxMapLoader());
		assetManager.load(GAME_ATLAS, TextureAtlas.class);
		assetManager.load(skinAtlasPath(SSConfiguration.INTERNAL_BUTTON_ATLAS_FILENAME), TextureAtlas.class);
		assetManager.load(skinAtlasPath("uiskin"), TextureAtlas.class);
	}

	public static AssetLoader2 getInstance() {
		if (instance == null) {
			instance = new AssetLoader2();
		}
		return instance;
	}

	/**
	 * Loads a little more; true once everything queued is loaded.
	 */
	public boolean updateLoadProgress() {
		return assetManager.update();
	}

	/**
	 * From 0 to 1.
	 */
	public float getLoadProgress() {
		return assetManager.getProgress();
	}

	public TextureRegion getRegion(String name) {
		TextureRegion region = get(GAME_ATLAS, TextureAtlas.class).findRegion(name);
		if (region == null) {
			throw new GdxRuntimeException("No region named " + name + " in " + GAME_ATLAS);
		}
		return region;
	}

	/**
	 * The skin atlas skins/NAME.atlas.
	 */
	public TextureAtlas getTextureAtlas_DONT_USE(String name) {
		return get(skinAtlasPath(name), TextureAtlas.class);
	}

	public Music getSound(String name) {
		return get("sounds/" + name + ".wav", Music.class);
	}

	public Music getMusic(String name) {
		return get("music/" + name + ".wav", Music.class);
	}

	public TiledMap getMap(String name) {
		return get("maps/" + name + ".tmx", TiledMap.class);
	}

	/**
	 * Unloads everything; the next getInstance() starts a new loader.
	 */
	public void disposeEverything() {
		assetManager.dispose();
		instance = null;
	}

	/**
	 * A loaded asset; one not loaded yet is loaded at once.
	 */
	private <T> T get(String path, Class<T> type) {
		if (!assetManager.isLoaded(path, type)) {
			assetManager.load(path, type);
			assetManager.finishLoadingAsset(path);
		}
		return assetManager.get(path, type);
	}

	private static String skinAtlasPath(String name) {
		return "skins/" + name + ".atlas";
	}
}
