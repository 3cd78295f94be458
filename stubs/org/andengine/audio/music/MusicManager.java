// Stand-in for AndEngine's MusicManager: the music manager, with nothing to manage without a GPU or an audio device.
package org.andengine.audio.music;

public class MusicManager {
}
