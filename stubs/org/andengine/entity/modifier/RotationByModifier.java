// Stand-in for AndEngine's RotationByModifier: the rotation turned on by an angle from where it starts.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationByModifier extends EntityModifier {
	private final float mBy;

	public RotationByModifier(final float pDuration, final float pRotation) {
		super(pDuration, 0, pRotation);
		mBy = pRotation;
	}

	@Override
	protected void onStart(final Entity pEntity) {
		mFrom = pEntity.getRotation();
	}

	@Override
	protected void apply(final Entity pEntity, final float pValue, final float pPercentage) {
		pEntity.setRotation(mFrom + mBy * pPercentage);
	}
}
