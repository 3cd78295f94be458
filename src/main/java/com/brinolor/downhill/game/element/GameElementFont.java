package com.brinolor.downhill.game.element;

/**
 * A font asset with its size on the 800x480 reference screen and its colour as an ARGB int.
 */
public class GameElementFont {

	String path;
	float size;
	int color;

	public GameElementFont(String path, float size, int color) {
		this.path = path;
		this.size = size;
		this.color = color;
	}

	public String getPath() {
		return path;
	}

	public float getSize() {
		return size;
	}

	public int getColor() {
		return color;
	}
}
