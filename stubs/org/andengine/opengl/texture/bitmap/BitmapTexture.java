// Stand-in for AndEngine's BitmapTexture: a texture the size of the image that the opener gives.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Decodes only the image's bounds to get its size; no pixels are kept and load does nothing.
 */
public class BitmapTexture implements ITexture {
	private final int mWidth, mHeight;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
	}
}
