package com.brinolor.downhill.game.element;

/**
 * A music or sound asset and whether it loops.
 */
public class GameElementMusic {

	String path;
	boolean looping;

	public GameElementMusic(String path, boolean looping) {
		this.path = path;
		this.looping = looping;
	}

	public String getPath() {
		return path;
	}

	public boolean isLooping() {
		return looping;
	}
}
