// Stand-in for AndEngine's TextureManager: the texture manager, with nothing to manage without a GPU or an audio device.
package org.andengine.opengl.texture;

public class TextureManager {
}
