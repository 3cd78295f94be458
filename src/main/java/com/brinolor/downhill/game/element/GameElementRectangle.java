package com.brinolor.downhill.game.element;

import com.brinolor.downhill.engine.Anchor;

import org.andengine.util.color.Color;

/**
 * A coloured rectangle. With autoResize its position and size are on the reference screen and
 * scaled, otherwise they are pixels. It has no anchor.
 */
public class GameElementRectangle {

	float x, y, w, h;
	boolean autoResize;
	Color color;
	Anchor anchor = Anchor.NONE;

	public GameElementRectangle(float x, float y, float w, float h, boolean autoResize, Color color) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.autoResize = autoResize;
		this.color = color;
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

	public boolean isAutoResize() {
		return autoResize;
	}

	public float getR() {
		return color.getRed();
	}

	public float getG() {
		return color.getGreen();
	}

	public float getB() {
		return color.getBlue();
	}

	public Anchor getAnchor() {
		return anchor;
	}
}
