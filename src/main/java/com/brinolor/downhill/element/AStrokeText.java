package com.brinolor.downhill.element;

import android.graphics.Typeface;

import com.brinolor.downhill.engine.GameEngine;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

// Text drawn with an outlined font
public class AStrokeText 
{
	Text text;
	StrokeFont strokeFont;
	
	// instance of my engine 
	GameEngine engine;	
	
	/**
	 * Text drawn with an outlined font.
	 */
	public AStrokeText
	(
		GameEngine engine,
		String path,
		float size,
		Color color, 
		float sizeStroke,
		Color colorStroke,
		String textStroke
	)
	{
		this.engine = engine;
		load(path, size, color, sizeStroke, colorStroke, textStroke);
	}
	private void load
	(
		String path, 
		float size, 
		Color color, 
		float sizeStroke, 
		Color colorStroke,
		String textStroke
	)
	{
		ITexture strokeFontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR );
		// Uses the default typeface with anti-aliasing and a stroke width of sizeStroke.
		strokeFont = new StrokeFont (engine.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), size, true, color, sizeStroke, colorStroke);
		// The font is loaded before the Text that uses it is created.
		strokeFont.load();
		// (0,0), which means we will specify its position later 
		text = new Text(0,0, strokeFont, textStroke, engine.getVertexBufferObjectManager());
	}
	/**
	 * Raw position, with no ratio scaling and no anchor.
	 */
	public void setPos(float X, float Y)
	{
		text.setPosition(X, Y);
	}
	public Text theText()
	{
		return text;
	}
}
