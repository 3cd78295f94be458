package com.brinolor.downhill.game.element;

import com.brinolor.downhill.engine.Anchor;

/**
 * A sprite sheet of col x row tiles; w and h are the size of one tile on the reference screen.
 */
public class GameElementAnimation {

	String path;
	float x, y, w, h;
	int col, row;
	Anchor anchor;

	public GameElementAnimation(String path, float x, float y, float w, float h, int col, int row, Anchor anchor) {
		this.path = path;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.col = col;
		this.row = row;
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

	public int getCol() {
		return col;
	}

	public int getRow() {
		return row;
	}

	public Anchor getAnchor() {
		return anchor;
	}
}
