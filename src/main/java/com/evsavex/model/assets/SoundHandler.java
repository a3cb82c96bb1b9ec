package com.evsavex.model.assets;

import com.badlogic.gdx.audio.Music;

/**
 * Plays the named sounds, unless they are muted.
 */
public class SoundHandler {

	private final AssetLoader2 assetLoader;
	private boolean muted;

	public SoundHandler(AssetLoader2 assetLoader) {
		this.assetLoader = assetLoader;
	}

	/**
	 * Starts the sound from its beginning and returns it, so that a caller can see whether it is
	 * still playing. A muted sound is returned without playing.
	 */
	public Music playSound(String name) {
		Music sound = assetLoader.getSound(name);
		if (!muted) {
			sound.stop();
			sound.play();
		}
		return sound;
	}

	public void muteAllSounds() {
		muted = true;
	}

	public void unmuteAllSounds() {
		muted = false;
	}

	public boolean isMuted() {
		return muted;
	}
}
