// Stand-in for AndEngine's ScaleModifier: the scale from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected void apply(final Entity pEntity, final float pValue, final float pPercentage) {
		pEntity.setScale(pValue);
	}
}
