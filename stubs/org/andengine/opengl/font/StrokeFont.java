// Stand-in for AndEngine's StrokeFont: a Font with an outline, measured the same way.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

/**
 * The stroke width and colour are stored but do not change the measured sizes.
 */
public class StrokeFont extends Font {
	private final float mStrokeWidth;
	private final Color mStrokeColor;

	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor, final float pStrokeWidth, final Color pStrokeColor) {
		super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor.getARGBPackedInt());
		mStrokeWidth = pStrokeWidth;
		mStrokeColor = pStrokeColor;
	}
}
