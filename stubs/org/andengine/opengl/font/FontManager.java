// Stand-in for AndEngine's FontManager: the font manager, with nothing to manage without a GPU or an audio device.
package org.andengine.opengl.font;

public class FontManager {
}
