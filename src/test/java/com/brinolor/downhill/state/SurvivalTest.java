/*
 * Drives survival mode: toSurvival resets the endless race's static state and taps through play
 * and survival, and runAndCrash waits out the start, keeps the track clear for a given time, then
 * puts the first obstacle on the hit box and waits for the result screen. The tests chain these
 * calls to check that one crash ends a run, that the result screen keeps the best distance across
 * runs, and where its buttons lead. A last test drives DB_Helper's score table directly.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.DB_Helper;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.object.Mc;
import com.brinolor.downhill.object.Obstacle_Element;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurvivalTest {
	Device device;

	/**
	 * The same static reset as RaceSetup.toRace, applied to the endless state's own fields; with
	 * LIVE at 1, a single crash ends the run.
	 */
	void toSurvival() {
		GameEngineConfiguration.use_music = true;
		GameEngineConfiguration.use_sound = true;
		GameData.BIKE = 1;
		GameData.DISTANCE = 0;
		GameData.LEVEL_INDEX = 0;
		GameData.MAP_INDEX = 0;
		State_GamePlay_Endless.state_tutor = 0;
		State_GamePlay_Endless.LIVE = 1;
		State_GamePlay_Endless.speed = 2;
		State_GamePlay_Endless.bumpReborn = false;
		State_GamePlay_Endless.Disc = 0;
		Mc.state = iDefine_Object.MC_IDLE;
		// The four scale fields are reset on the endless class, as RaceSetup does for the race
		// class.
		for (String scale : new String[] { "scale", "scale1", "scale2", "scale3" }) {
			RaceSetup.setField(State_GamePlay_Endless.class, scale, 5f);
		}
		device = Device.atMainMenu();
		device.tap(device.main.menu.btn_play.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 2000));
		device.tap(device.main.mode.btn_survival.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS, 500));
	}

	Obstacle_Element[] obstacles() {
		// The endless state keeps its own obstacle holder, so RaceSetup.obstacles cannot serve
		// here.
		return (Obstacle_Element[]) RaceSetup.field(State_GamePlay_Endless.obs, State_GamePlay_Endless.obs.getClass(), "obs");
	}

	/** Runs for ms with the track clear, then crashes into an obstacle and waits for the result. */
	void runAndCrash(long ms) {
		// Waits until state_tutor is 1 and the distance grows, for at most 20000 of step time.
		for (int t = 0; t < 20000 && !(State_GamePlay_Endless.state_tutor == 1 && GameData.DISTANCE > 0); t += Device.STEP) {
			device.step();
		}
		for (int t = 0; t < ms; t += Device.STEP) {
			// Every obstacle is moved away before each step, so none can reach the hit box during
			// the run wherever the game puts it.
			for (Obstacle_Element obstacle : obstacles()) {
				obstacle.obs.theSprite().setY(20000);
			}
			device.step();
		}
		// The run's clock keeps to real time.
		assertTrue(GameData.SECOND <= ms / 1000);
		// Cleared just as RaceSetup.clearTrack does; one step lets the game see the contact, and
		// state_tutor 3 is the crash state it must enter.
		Mc.indexObs = -1;
		Mc.typeObs = -1;
		RaceSetup.onRider(obstacles()[0].obs.theSprite());
		device.step();
		assertEquals(3, State_GamePlay_Endless.state_tutor);
		// For example, runAndCrash(2000) waits for the start, runs 2000 with a clear track,
		// crashes, and then allows 5000 for the result screen.
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_RESULT, 5000));
	}

	/** Loading bar, count, a run with one life; the first crash counts down and ends it. */
	@Test
	public void firstCrashEndsTheRun() {
		toSurvival();
		// state_tutor is still 0 and the loading bar is in the scene, because the race has not yet
		// started.
		assertEquals(0, State_GamePlay_Endless.state_tutor);
		assertTrue(State_Loading.bar.theSprite().getParent() != null);
		runAndCrash(2000);
		assertTrue(GameData.DISTANCE > 0);
		assertEquals(0, State_GamePlay_Endless.LIVE);
	}

	/** The first run is a new best; a shorter one shows the best without NEW; Back restarts. */
	@Test
	public void resultKeepsTheBestDistance() {
		toSurvival();
		runAndCrash(3000);
		// The first run's distance becomes the best, so its result shows NEW.
		int best = GameData.DISTANCE;
		State_Result result = device.main.result;
		assertTrue(result.new_.theText().isVisible());
		assertEquals(best + " M", result.distance.theText().getText());
		assertEquals("Best   " + best + " M", result.best.theText().getText());

		// Back on the result screen starts a new endless run.
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS, 200));
		// 1000 of clear running instead of 3000 gives a shorter distance, so the stored best must
		// stay unchanged.
		runAndCrash(1000);
		result = device.main.result;
		assertTrue(GameData.DISTANCE < best);
		assertFalse(result.new_.theText().isVisible());
		assertEquals("Best " + best + " M", result.best.theText().getText());
		// The database's top score must match the best shown.
		assertEquals(best, Main.db.selectTopScore());
	}

	/** Restart runs again; the menu button leads to the main menu. */
	@Test
	public void resultRestartsOrLeadsToTheMenu() {
		toSurvival();
		runAndCrash(1000);
		// btn_restrat starts another run, and btn_submit later leads to the main menu.
		device.tap(device.main.result.btn_restrat.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS, 200));
		runAndCrash(1000);
		device.tap(device.main.result.btn_submit.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
		assertFalse(State_GamePlay_Endless.musik_game.theMusic().isPlaying());
	}

	/** The best distance: an empty table gives 0, only a greater score is a top, none is stored twice. */
	@Test
	public void scoreTableRules() {
		// Robolectric gives each test a fresh application, so the table starts empty and the top
		// score reads 0.
		DB_Helper db = new DB_Helper(RuntimeEnvironment.getApplication());
		assertEquals(0, db.selectTopScore());
		// isTop holds only for a score above the stored top: with 90 stored, 90 is not a top but
		// 91 is.
		assertTrue(db.isTop(1));
		db.insertTop(40);
		db.insertTop(90);
		assertEquals(90, db.selectTopScore());
		assertFalse(db.isTop(90));
		assertTrue(db.isTop(91));
		// Inserting 90 a second time must still leave a single row with that score, which a direct
		// COUNT query confirms.
		db.insertTop(90);
		Cursor cursor = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM score WHERE top_score = ?", new String[] { "90" });
		cursor.moveToFirst();
		assertEquals(1, cursor.getInt(0));
		cursor.close();
	}
}
