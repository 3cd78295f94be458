// Stand-in for AndEngine's Font: a typeface at a size and colour, used to measure text with android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final Paint mPaint = new Paint();
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mColor = pColor;
	}

	public void load() {
	}

	/** The width of the widest line. */
	public float measureWidth(final String pText) {
		float width = 0;
		for (String line : pText.split("\n", -1)) {
			width = Math.max(width, mPaint.measureText(line));
		}
		return width;
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		final float height = metrics.descent - metrics.ascent;
		return height > 0 ? height : mPaint.getTextSize();
	}
}
