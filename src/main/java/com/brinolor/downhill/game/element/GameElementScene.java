package com.brinolor.downhill.game.element;

/**
 * The background colour of a scene, in R G B A from 0 to 1.
 */
public class GameElementScene {

	float r, g, b, a;

	public GameElementScene(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public float getR() {
		return r;
	}

	public float getG() {
		return g;
	}

	public float getB() {
		return b;
	}

	public float getA() {
		return a;
	}
}
