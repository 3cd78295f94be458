/*
 * Builds a Device from a cold start and steps it until the main menu state is reached, recording
 * each distinct game state in the order it appears. It then checks that the states ran 0, 1, 2, 3
 * and that the menu music is playing.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The logos and the loading bar lead to the main menu, and its music plays. */
	@Test
	public void startReachesTheMainMenuWithItsMusic() {
		GameEngineConfiguration.use_music = true;
		Device device = new Device();
		List<Integer> states = new ArrayList<Integer>();
		// 30000 of step time caps the wait if the menu never comes.
		for (int t = 0; t < 30000 && device.main.gameCurrentState != iGameDefines.GAME_STATE_MAIN_MENU; t += Device.STEP) {
			device.step();
			// Only changes are recorded, so a state that lasts many steps is listed once.
			if (states.isEmpty() || states.get(states.size() - 1) != device.main.gameCurrentState) {
				states.add(device.main.gameCurrentState);
			}
		}
		// One more step after reaching the menu, before the music is checked.
		device.step();
		assertEquals("[0, 1, 2, 3]", states.toString());
		assertTrue(State_MainMenu.musik_menu.theMusic().isPlaying());
	}
}
