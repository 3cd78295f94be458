// Stand-in for AndEngine's AnimatedSprite: a sprite over the tiles of a sheet, stepped by ticks.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private float mFrameSeconds, mElapsed;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/** Steps through all the tiles, one every pFrameDurationEach milliseconds, over and over. */
	public void animate(final long pFrameDurationEach) {
		mFrameSeconds = pFrameDurationEach / 1000f;
		mElapsed = 0;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrameSeconds > 0) {
			mElapsed += pSecondsElapsed;
			while (mElapsed >= mFrameSeconds) {
				mElapsed -= mFrameSeconds;
				mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
			}
		}
	}
}
