package com.brinolor.downhill.game.element;

import com.brinolor.downhill.engine.Anchor;

/**
 * An image asset with its position and size on the reference screen and its anchor. It is not
 * flipped.
 */
public class GameElementSprite {

	String path;
	float x, y, w, h;
	Anchor anchor;
	boolean flippedHorizontal;

	public GameElementSprite(String path, float x, float y, float w, float h, Anchor anchor) {
		this.path = path;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.anchor = anchor;
	}

	public String getPath() {
		return path;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	public Anchor getAnchor() {
		return anchor;
	}

	public boolean isFlippedHorizontal() {
		return flippedHorizontal;
	}
}
