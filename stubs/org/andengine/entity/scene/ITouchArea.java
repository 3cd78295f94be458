// Stand-in for AndEngine's ITouchArea: something a scene can hand touches to.
package org.andengine.entity.scene;

public interface ITouchArea {
	public boolean contains(final float pX, final float pY);

	public float getSceneX();

	public float getSceneY();
}
