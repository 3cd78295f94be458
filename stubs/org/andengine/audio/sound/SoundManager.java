// Stand-in for AndEngine's SoundManager: the sound manager, with nothing to manage without a GPU or an audio device.
package org.andengine.audio.sound;

public class SoundManager {
}
