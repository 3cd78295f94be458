// Stand-in for AndEngine's Scene: the root of the tree the engine updates, and the touch router.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) {
		mOnAreaTouchListener = pListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	/**
	 * The areas that hold the point, hidden or not, last registered first, until one takes the
	 * touch; then the scene listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (mOnAreaTouchListener != null) {
			for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
				final ITouchArea area = mTouchAreas.get(i);
				if (area.contains(pTouchEvent.getX(), pTouchEvent.getY())
						&& mOnAreaTouchListener.onAreaTouched(pTouchEvent, area, pTouchEvent.getX() - area.getSceneX(), pTouchEvent.getY() - area.getSceneY())) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
	}
}
