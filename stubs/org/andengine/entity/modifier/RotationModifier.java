// Stand-in for AndEngine's RotationModifier: the rotation from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends EntityModifier {
	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(final Entity pEntity, final float pValue, final float pPercentage) {
		pEntity.setRotation(pValue);
	}
}
