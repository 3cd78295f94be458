// Stand-in for AndEngine's VertexBufferObjectManager: the vertex buffer manager, with nothing to manage without a GPU or an audio device.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
