// Stand-in for AndEngine's TextureOptions: the filtering asked for, kept and not used.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
