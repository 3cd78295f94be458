// Stand-in for AndEngine's MoveModifier: the position from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * x goes through the base class and y is worked out here, by the same fraction of the duration.
 */
public class MoveModifier extends EntityModifier {
	private final float mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, pFromX, pToX);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void apply(final Entity pEntity, final float pValue, final float pPercentage) {
		pEntity.setPosition(pValue, mFromY + (mToY - mFromY) * pPercentage);
	}
}
