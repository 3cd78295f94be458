// Stand-in for AndEngine's ITexture: a texture's size; there is no GPU to load it to.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
