// Stand-in for AndEngine's ClickDetector: a DOWN then an UP within a short time is a click.
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

/**
 * An UP within 200 ms of the last DOWN counts as a click and calls the listener. A DOWN is always
 * taken, and other actions never are.
 */
public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private long mDownTime = Long.MIN_VALUE;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mDownTime = SystemClock.uptimeMillis();
			return true;
		}
		if (pSceneTouchEvent.isActionUp()) {
			final boolean click = mDownTime != Long.MIN_VALUE && SystemClock.uptimeMillis() - mDownTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS;
			mDownTime = Long.MIN_VALUE;
			if (click) {
				mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
			return click;
		}
		return false;
	}

	public static interface IClickDetectorListener {
		public void onClick(final ClickDetector pClickDetector, final int pPointerID, final float pSceneX, final float pSceneY);
	}
}
