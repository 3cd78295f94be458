// Stand-in for AndEngine's Rectangle: a coloured box, not drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A box that is only stored; the buffer manager argument is ignored.
 */
public class Rectangle extends Entity implements ITouchArea {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
