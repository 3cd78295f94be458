// Stand-in for AndEngine's Text: a string whose box is measured from its font with android.graphics.Paint.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		mWidth = mFont.measureWidth(pText.toString());
		mHeight = mFont.getLineHeight();
	}

	public CharSequence getText() {
		return mText;
	}
}
