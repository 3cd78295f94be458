// Stand-in for AndEngine's entity modifiers: a value taken linearly from one end to the other by the ticks' time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {
	private final float mDuration;
	private float mElapsed;
	private boolean mStarted;
	protected float mFrom;
	protected final float mTo;

	public EntityModifier(final float pDuration, final float pFrom, final float pTo) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	/** Applies this tick's value; true once the end value is set, and the modifier is done. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (!mStarted) {
			mStarted = true;
			onStart(pEntity);
		}
		mElapsed += pSecondsElapsed;
		if (mElapsed >= mDuration) {
			apply(pEntity, mTo, 1);
			return true;
		}
		final float percentage = mElapsed / mDuration;
		apply(pEntity, mFrom + (mTo - mFrom) * percentage, percentage);
		return false;
	}

	protected void onStart(final Entity pEntity) {
	}

	protected abstract void apply(final Entity pEntity, final float pValue, final float pPercentage);
}
