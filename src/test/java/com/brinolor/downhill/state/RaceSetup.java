/*
 * Resets the game's shared static state before each test, then drives a Device through the play,
 * adventure, arena, bike and level screens to the first level's race, asserting that each expected
 * state arrives within its time limit. Subclasses then chain helpers that wait out the start, move
 * every obstacle off the track, push entities onto the hit box to cause contacts, and jump to the
 * finish. Private game fields are read and written by reflection, and any reflection failure
 * becomes an AssertionError, so the test fails rather than erroring.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertTrue;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.object.Mc;
import com.brinolor.downhill.object.Obstacle_Element;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the menus as a person would, up to the first level's race.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RaceSetup {
	/**
	 * Built anew in toRace for each test; every helper steps this same device.
	 */
	Device device;

	/**
	 * JUnit runs this before each test of every subclass, so each test begins at the same race.
	 */
	@Before
	public void toRace() {
		// Statics keep their values between tests in one JVM, so each one the race reads is reset
		// here, before the Device is built.
		GameEngineConfiguration.use_music = true;
		GameEngineConfiguration.use_sound = true;
		GameEngineConfiguration.is_tutor_enable = true;
		GameData.ENDLESS = false;
		GameData.MAP_INDEX = 0;
		GameData.BIKE = 1;
		GameData.COIN = 0;
		GameData.isWinner = false;
		GameData.live = 3;
		GameData.DISTANCE = 0;
		State_GamePlay.Disc = 0;
		GameData.MINUTES = 0;
		GameData.SECOND = 0;
		// Clears every LEVEL flag and then sets only [0][0], so exactly one slot is open on the
		// level screen.
		for (boolean[] map : GameData.LEVEL) {
			Arrays.fill(map, false);
		}
		GameData.LEVEL[0][0] = true;
		// A fresh 2 by 12 table, so no stars from an earlier test remain.
		GameData.STAR_LEVEL = new int[2][12];
		State_GamePlay.state_tutor = 0;
		State_GamePlay.speed = 2;
		State_GamePlay.bumpReborn = false;
		Mc.state = iDefine_Object.MC_IDLE;
		// The count's shrinking scales are left small by an earlier race when it was not left.
		for (String scale : new String[] { "scale", "scale1", "scale2", "scale3" }) {
			setField(State_GamePlay.class, scale, 5f);
		}
		device = Device.atMainMenu();
		device.tap(device.main.menu.btn_play.theSprite());
		// runUntil returns false if the limit passes before the state is reached, which fails the
		// assertion.
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 2000));
		device.tap(device.main.mode.btn_adventure.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SELECT_ARENA, 500));
		// The arena screen gets time to settle before two taps at one fixed point, and then the
		// bike screen is awaited.
		device.run(600);
		device.tap(150, 300);
		device.tap(150, 300);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_BIKE, 500));
		device.tap(device.main.bike.btn_ok.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_LEVEL, 500));
		// A fixed point on the level screen, where the one open slot is expected to be.
		device.tap(80, 140);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 500));
	}

	/** Runs past the loading bar and the count, with every obstacle sent far below. */
	void toRun() {
		// Ends once state_tutor is 1, the go text has left the scene and the distance has begun to
		// grow, or after 20000 of step time, so a stuck race cannot hang the test.
		for (int t = 0; t < 20000 && !(State_GamePlay.state_tutor == 1 && State_GamePlay.go.theText().getParent() == null && GameData.DISTANCE > 0); t += Device.STEP) {
			device.step();
		}
		// The extra step lets the game see the moved sprites; lives and Disc are then put back to
		// their starting values.
		clearTrack();
		device.step();
		GameData.live = 3;
		State_GamePlay.Disc = 0;
	}

	/**
	 * type must be the declaring class, because getDeclaredField does not search superclasses;
	 * target is ignored for a static field.
	 */
	static Object field(Object target, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Static fields only, because set is given a null target.
	 */
	static void setField(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Obstacle_Element[] obstacles() {
		return (Obstacle_Element[]) field(State_GamePlay.obs, State_GamePlay.obs.getClass(), "obs");
	}

	void clearTrack() {
		for (Obstacle_Element obstacle : obstacles()) {
			// A Y of 20000 puts each sprite far from the hit box.
			obstacle.obs.theSprite().setY(20000);
		}
		// Both are set to -1 together with the move, so no index from an earlier contact remains.
		Mc.indexObs = -1;
		Mc.typeObs = -1;
	}

	/** Puts an entity's box over the rider's hit box. */
	static void onRider(Entity entity) {
		Entity hitBox = Mc.rec_mc.theRect();
		// Offsets of 20 and 40 from the hit box's scene position set the entity's corner so that
		// its box covers the hit box.
		entity.setPosition(hitBox.getSceneX() - 20, hitBox.getSceneY() - 40);
	}

	/** Runs the last stretch jumping, so nothing is hit, until the rider has run to the finish. */
	void finish() {
		Entity jump = device.main.play.btn_jump.theSprite();
		// Two less than the level's DISTANCE_LEVEL entry, so the finish is reached within a few
		// steps.
		State_GamePlay.Disc = GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] - 2;
		for (int t = 0; t < 10000 && device.main.gameCurrentState == iGameDefines.GAME_STATE_GAME_PLAY; t += Device.STEP) {
			// A jump starts only from idle; the down and up pair is one full press, 30 in from the
			// button's corner.
			if (Mc.state == iDefine_Object.MC_IDLE) {
				device.touch(android.view.MotionEvent.ACTION_DOWN, jump.getX() + 30, jump.getY() + 30);
				device.touch(android.view.MotionEvent.ACTION_UP, jump.getX() + 30, jump.getY() + 30);
			}
			device.step();
		}
	}
}
