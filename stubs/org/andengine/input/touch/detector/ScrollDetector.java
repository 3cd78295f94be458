// Stand-in for AndEngine's ScrollDetector: a drag past a small distance is a scroll.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * A drag that moves more than 10 from the DOWN in x or y starts a scroll. Later MOVEs report the
 * step since the previous event, and UP or CANCEL finishes the scroll.
 */
public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private float mDownX, mDownY, mLastX, mLastY;
	private boolean mTriggering;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		final float distanceX = x - mLastX, distanceY = y - mLastY;
		final int pointerID = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mDownX = x;
			mDownY = y;
			mTriggering = false;
			break;
		case TouchEvent.ACTION_MOVE:
			if (mTriggering) {
				mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
			} else if (Math.abs(x - mDownX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(y - mDownY) > TRIGGER_SCROLL_MINIMUM_DISTANCE) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			}
			break;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (mTriggering) {
				mTriggering = false;
				mScrollDetectorListener.onScrollFinished(this, pointerID, distanceX, distanceY);
			}
			break;
		}
		mLastX = x;
		mLastY = y;
		return true;
	}

	public static interface IScrollDetectorListener {
		public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY);

		public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY);

		public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY);
	}
}
