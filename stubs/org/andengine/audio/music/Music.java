// Stand-in for AndEngine's Music: a track's state; nothing is heard.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private int mPosition;

	public void seekTo(final int pMilliseconds) {
		mPosition = pMilliseconds;
	}
}
