package com.brinolor.downhill.game.element;

import com.brinolor.downhill.engine.Anchor;

/**
 * A text with the index of its font in FONT_GAME, its position on the reference screen and its
 * anchor.
 */
public class GameElementText {

	String content;
	int font;
	float x, y;
	Anchor anchor;

	public GameElementText(String content, int font, float x, float y, Anchor anchor) {
		this.content = content;
		this.font = font;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
	}

	public String getContent() {
		return content;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Anchor getAnchor() {
		return anchor;
	}
}
