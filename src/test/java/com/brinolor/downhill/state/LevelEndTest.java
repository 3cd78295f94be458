/*
 * Drives the level-end panel through whole races on the Robolectric device. Each test reaches the
 * panel by a win or a loss, checks what State_Win_Lose.init stored in the static GameData and
 * which sprites it attached (seen through getParent), then taps a panel button and follows the
 * game state it leads to.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.object.Mc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LevelEndTest extends RaceSetup {

	State_Win_Lose panel() {
		return device.main.win_lose;
	}

	/**
	 * Reaches the panel by a loss: with one life left, onRider is handed the sprite of the first
	 * obstacle, read by reflection from the private obs array, and the panel must come up within
	 * 500 ms.
	 */
	void loseTheLevel() {
		toRun();
		GameData.live = 1;
		onRider(((com.brinolor.downhill.object.Obstacle_Element[]) field(State_GamePlay.obs, State_GamePlay.obs.getClass(), "obs"))[0].obs.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 500));
	}

	/** A win stores the stars won and unlocks the next level; next starts its race. */
	@Test
	public void winStoresStarsAndNextStartsTheNextLevel() {
		toRun();
		// Two lives at the finish give min(2, 3) = 2 stars, so star_yellow 0 and 1 are attached
		// and slot 2 shows star_black.
		GameData.live = 2;
		finish();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 1000));
		assertEquals(2, GameData.STAR_LEVEL[0][0]);
		assertTrue(GameData.LEVEL[0][1]);
		assertNotNull(panel().star_yellow[1].theSprite().getParent());
		assertNull(panel().star_yellow[2].theSprite().getParent());
		assertNotNull(panel().star_black[2].theSprite().getParent());
		assertNull(panel().btn_fb.theSprite().getParent());
		assertFalse(State_GamePlay.musik_game.theMusic().isPlaying());

		// Waits well past the panel's 0.2 s scale-in before tapping.
		device.run(500);
		device.tap(panel().btn_next.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 500));
		// Next raises LEVEL_INDEX from 0 to 1 and leaves through leaveRace, which zeroes
		// state_tutor and detaches the panel.
		assertEquals(1, GameData.LEVEL_INDEX);
		assertEquals(0, State_GamePlay.state_tutor);
		assertNull(panel().bg.theSprite().getParent());
		// Steps up to 20 s of clock until the new race shows its title; LEVEL_INDEX 1 is shown as
		// Level 2.
		for (int t = 0; t < 20000 && !device.texts().contains("Level 2"); t += Device.STEP) {
			device.step();
		}
		assertTrue(device.texts().contains("Level 2"));
	}

	/** A later win with fewer stars keeps the best; restart runs the same level again. */
	@Test
	public void starsKeepTheBestAndRestartRunsTheLevelAgain() {
		GameData.STAR_LEVEL[0][0] = 3;
		toRun();
		// One life gives 1 star, below the stored 3, so init keeps 3 and only star_yellow[0] is
		// attached.
		GameData.live = 1;
		finish();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 1000));
		assertEquals(3, GameData.STAR_LEVEL[0][0]);
		assertNotNull(panel().star_yellow[0].theSprite().getParent());
		assertNotNull(panel().star_black[1].theSprite().getParent());

		device.run(500);
		device.tap(panel().btn_restart.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 500));
		assertEquals(0, GameData.LEVEL_INDEX);
		// Restart does not go through leaveRace, so state_tutor is not zeroed.
		assertEquals(1, State_GamePlay.state_tutor);
		assertEquals(3, GameData.live);
		assertEquals(0, GameData.DISTANCE);
	}

	/** A loss has no next; its menu button leads to the main menu. */
	@Test
	public void lossHasNoNextAndMenuLeads() {
		// isWinner is left true as after an earlier win; init must still call this a loss, because
		// no life is left.
		GameData.isWinner = true;
		loseTheLevel();
		assertEquals(0, GameData.STAR_LEVEL[0][0]);
		assertFalse(GameData.LEVEL[0][1]);
		assertNull(panel().btn_next.theSprite().getParent());
		assertNotNull(panel().btn_fb.theSprite().getParent());
		assertTrue(device.texts().contains("Share Facebook to Next Level !"));
		device.run(500);
		// After a loss btn_next is not attached and click tests win first, so this tap leaves the
		// panel up.
		device.tap(panel().btn_next.theSprite());
		assertEquals(iGameDefines.GAME_STATE_WIN_LOSE, device.main.gameCurrentState);
		device.tap(panel().btn_menu.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
		assertEquals(0, State_GamePlay.state_tutor);
		assertNull(Mc.Mc.theSprite().getParent());
	}

	/** Sharing from a loss opens the feed dialog; a posted story unlocks the next level. */
	@Test
	public void postedStoryUnlocksTheNextLevel() {
		loseTheLevel();
		device.run(500);
		device.tap(panel().btn_fb.theSprite());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Level 1, With 0 Star", String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle()));
		// Device.button runs the dialog's posted click before the next step; the unlock comes
		// through State_Win_Lose.nextLevel.
		device.button("Share");
		assertTrue(GameData.LEVEL[0][1]);
		assertFalse(dialog.isShowing());
		assertEquals("To Next Level Go to Level Select", ShadowToast.getTextOfLatestToast());
	}

	/** A cancelled story says so and unlocks nothing. */
	@Test
	public void cancelledStoryUnlocksNothing() {
		loseTheLevel();
		device.run(500);
		device.tap(panel().btn_fb.theSprite());
		device.button("Cancel");
		assertFalse(GameData.LEVEL[0][1]);
		assertEquals("Publish cancelled", ShadowToast.getTextOfLatestToast());
	}
}
