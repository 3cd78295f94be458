// Stand-in for AndEngine's Background: a clear colour, kept and not drawn.
package org.andengine.entity.scene.background;

public class Background {
	final float mRed, mGreen, mBlue, mAlpha;

	public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}
}
