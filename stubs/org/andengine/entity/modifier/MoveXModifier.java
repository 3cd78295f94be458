// Stand-in for AndEngine's MoveXModifier: the x position from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(final Entity pEntity, final float pValue, final float pPercentage) {
		pEntity.setX(pValue);
	}
}
