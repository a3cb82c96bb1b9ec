package com.evsavex.model.assets;

import com.badlogic.gdx.audio.Music;

/**
 * Plays the named music at one volume, and mutes and unmutes it.
 */
public class MusicHandler {

	private final AssetLoader2 assetLoader;
	private Music current;
	private float volume = 1f;
	private boolean muted;

	public MusicHandler(AssetLoader2 assetLoader) {
		this.assetLoader = assetLoader;
	}

	/**
	 * Stops the music playing now and starts the named one, looping.
	 */
	public Music playMusic(String name) {
		if (current != null) {
			current.stop();
		}
		current = assetLoader.getMusic(name);
		current.setLooping(true);
		current.setVolume(muted ? 0f : volume);
		current.play();
		return current;
	}

	/**
	 * Starts the theme once the intro has played; the theme then loops. The same name for both
	 * loops that one piece.
	 */
	public void playThemeMusic(String intro, String theme) {
		if (intro.equals(theme)) {
			playMusic(theme);
			return;
		}
		playMusic(intro).setLooping(false);
		current.setOnCompletionListener(music -> playMusic(theme));
	}

	public void setMusicVolume(float volume) {
		this.volume = volume;
		if (current != null && !muted) {
			current.setVolume(volume);
		}
	}

	public float getCurrentMusicVolume() {
		return current == null || muted ? 0f : current.getVolume();
	}

	public void muteAllMusic() {
		muted = true;
		if (current != null) {
			current.setVolume(0f);
		}
	}

	public void unmuteAllMusic() {
		muted = false;
		if (current != null) {
			current.setVolume(volume);
		}
	}
}
