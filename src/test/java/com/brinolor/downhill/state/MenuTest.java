/*
 * Walks the menu screens on the Robolectric device by taps, drags and the Back key, checking after
 * each which game state the engine reaches within a time limit and what the static GameData and
 * GameEngineConfiguration hold. The setup fixes coins, rider, bike, locks and open levels before
 * Main starts, so every test begins from the same main menu. Small helpers chain the taps that
 * reach the arena, bike, settings, credits and customize screens, and later helpers build on
 * earlier ones. Positions are in the screen's pixels, where x 240 is the middle of a 480-wide
 * screen.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Device device;

	@Before
	public void start() {
		// These fields are static and the game reads them as it starts, so each value the tests
		// count on is set before Device.atMainMenu builds Main.
		GameEngineConfiguration.use_music = true;
		GameEngineConfiguration.use_sound = true;
		GameData.COIN = 0;
		GameData.RIDER = 1;
		GameData.BIKE = 1;
		// A true entry acts as locked, as the rider test bears out, so only rider 1 is open here.
		GameData.lockCharacter = new boolean[] { true, false, true, true };
		// Only level 1 of map 0 is left open; STAR_LEVEL holds 2 maps of 12 levels, matching the
		// 12 boxes the level screen shows.
		for (boolean[] map : GameData.LEVEL) {
			Arrays.fill(map, false);
		}
		GameData.LEVEL[0][0] = true;
		GameData.STAR_LEVEL = new int[2][12];
		device = Device.atMainMenu();
	}

	int state() {
		return device.main.gameCurrentState;
	}

	/** Each button leads to its screen once the menu has faded out. */
	@Test
	public void mainMenuButtonsLeadToTheirScreensAfterTheFade() {
		device.tap(device.main.menu.btn_play.theSprite());
		// 100 ms after the tap the menu is still up but already fading: its background alpha is
		// below 1.
		device.run(100);
		assertEquals(iGameDefines.GAME_STATE_MAIN_MENU, state());
		assertTrue(device.main.menu.bg_menu.theSprite().getAlpha() < 1);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 2000));
		device.tap(device.main.mode.back.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 2000));
		// Back on the menu the fade is undone, so 100 ms later the background is fully opaque
		// again.
		device.run(100);
		assertEquals(1f, device.main.menu.bg_menu.theSprite().getAlpha(), 0f);

		device.tap(device.main.menu.btn_customize.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_CUSTOMIZE, 2000));
		// The Back key, not an on-screen button, leaves Customize.
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 2000));

		device.tap(device.main.menu.btn_sett.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SETTING, 2000));
	}

	/** More games opens the publisher's page. */
	@Test
	public void moreGamesOpensThePublishersPage() {
		device.tap(device.main.menu.btn_more.theSprite());
		// The tap only starts a view intent; the game stays on the main menu.
		Intent intent = shadowOf(device.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.publisher.example/moregames", intent.getDataString());
		assertEquals(iGameDefines.GAME_STATE_MAIN_MENU, state());
	}

	/** Back asks "Exit"; No stays, Yes closes the activity and stops the music. */
	@Test
	public void backAsksBeforeLeaving() {
		device.back();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle());
		// No must keep the activity running and the menu music playing; Yes must finish the
		// activity and stop the music.
		device.button("No");
		device.run(200);
		assertFalse(device.main.isFinishing());
		assertTrue(State_MainMenu.musik_menu.theMusic().isPlaying());

		device.back();
		device.button("Yes");
		device.run(200);
		assertTrue(device.main.isFinishing());
		assertFalse(State_MainMenu.musik_menu.theMusic().isPlaying());
	}

	/** Adventure leads to the arena, Survival to the run, Back to the menu. */
	@Test
	public void modeLeadsToArenaSurvivalOrMenu() {
		device.tap(device.main.menu.btn_play.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 2000));
		device.tap(device.main.mode.btn_adventure.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SELECT_ARENA, 500));
		// Adventure clears ENDLESS and Survival sets it, each on the way to its own screen.
		assertFalse(GameData.ENDLESS);
		device.tap(device.main.arena.back.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 500));
		device.tap(device.main.mode.btn_survival.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS, 500));
		assertTrue(GameData.ENDLESS);
	}

	Device toArena() {
		device.tap(device.main.menu.btn_play.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MODE, 2000));
		device.tap(device.main.mode.btn_adventure.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SELECT_ARENA, 500));
		// Gives the arena screen 600 ms before any gesture.
		device.run(600);
		return device;
	}

	/** A drag scrolls the arenas; the first tap lights the first arena, the second goes on. */
	@Test
	public void arenaScrollsAndTakesTwoTaps() {
		State_Select_Arena arena = toArena().main.arena;
		// A drag of 400 px upward moves the focus one arena on; after the second drag the slide
		// button is turned to 180 degrees.
		device.drag(240, 600, 240, 200);
		device.run(500);
		assertEquals(1, arena.scroll.getFocus());
		device.drag(240, 600, 240, 200);
		device.run(600);
		assertEquals(2, arena.scroll.getFocus());
		assertEquals(180f, arena.btn_slide.theSprite().getRotation(), 0f);
		// Dragging down moves the focus back; after only 300 ms the slide button is checked just
		// to be below 120 degrees, not at a set angle.
		device.drag(240, 200, 240, 600);
		device.run(300);
		assertEquals(1, arena.scroll.getFocus());
		assertTrue(arena.btn_slide.theSprite().getRotation() < 120);
		device.drag(240, 200, 240, 700);
		device.run(500);
		assertEquals(0, arena.scroll.getFocus());

		// The first tap on arena 1 only lights it to full alpha and the state stays; the second
		// tap leads on to the bike screen.
		device.tap(150, arena.arena1.theSprite().getY() + 100);
		assertEquals(1f, arena.arena1.theSprite().getAlpha(), 0f);
		assertEquals(iGameDefines.GAME_STATE_SELECT_ARENA, state());
		device.tap(150, arena.arena1.theSprite().getY() + 100);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_BIKE, 500));
	}

	/** The Back key leads from the arena to the menu. */
	@Test
	public void backKeyLeavesTheArenaForTheMenu() {
		toArena();
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
	}

	Device toBike() {
		State_Select_Arena arena = toArena().main.arena;
		device.tap(150, arena.arena1.theSprite().getY() + 100);
		device.tap(150, arena.arena1.theSprite().getY() + 100);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_BIKE, 500));
		return device;
	}

	/** A slot slides its bike in and makes it the bike; OK leads to the levels. */
	@Test
	public void bikeSlotChoosesTheBike() {
		State_Select_Bike bike = toBike().main.bike;
		// In this layout the OK button sits on the scene and the frame is not attached, the
		// reverse of the customize layout.
		assertSame(bike.btn_ok.theSprite().getParent(), bike.scene.theScene());
		assertNull(State_Select_Bike.frame.theSprite().getParent());
		float center = bike.spr_bike[2].theSprite().getX();
		// The slot buttons are static on State_Select_Bike. Slot 2 makes bike 2 the bike, moves
		// spr_bike[2] off its start x and slides spr_bike[1] past x 480, off the right edge.
		device.tap(State_Select_Bike.btn[2].theRect());
		device.run(1000);
		assertEquals(2, GameData.BIKE);
		assertNotEquals(center, bike.spr_bike[2].theSprite().getX(), 1f);
		assertTrue(bike.spr_bike[1].theSprite().getX() > 480);
		device.tap(bike.btn_ok.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_LEVEL, 500));
	}

	/** Started again, the game opens the bike screen on the bike chosen before. */
	@Test
	public void bikeScreenOpensOnTheChosenBikeAfterAStartAgain() {
		State_Select_Bike bike = toBike().main.bike;
		device.tap(State_Select_Bike.btn[2].theRect());
		device.run(1000);
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SELECT_ARENA, 500));
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
		device.back();
		device.button("Yes");
		device.run(200);
		// Device.step takes down a finishing activity, so after Yes the activity is destroyed.
		assertTrue(device.main.isDestroyed());

		// A new Device builds a fresh Main while GameData is not reset in between, so BIKE is
		// still 2 and spr_bike[2] must settle centred on x 240, within 2 px.
		device = Device.atMainMenu();
		bike = toBike().main.bike;
		device.run(1000);
		assertEquals(2, GameData.BIKE);
		assertEquals(240, bike.spr_bike[2].theSprite().getX() + bike.spr_bike[2].theSprite().getWidth() / 2, 2f);
	}

	/** Back leads from the bike screen to the arena. */
	@Test
	public void bikeBackLeadsToTheArena() {
		toBike();
		device.tap(device.main.bike.back.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SELECT_ARENA, 500));
	}

	/** An unlocked level starts its race, a locked one does nothing, Back returns. */
	@Test
	public void levelStartsOnlyUnlockedRaces() {
		GameData.STAR_LEVEL[0][0] = 2;
		toBike();
		device.tap(device.main.bike.btn_ok.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_LEVEL, 500));
		State_Select_Level level = device.main.level;
		assertEquals(12, level.box.length);
		// With only LEVEL[0][0] open, this tap is expected to do nothing: 200 ms later the state
		// is still the level screen.
		device.tap(240, 140);
		device.run(200);
		assertEquals(iGameDefines.GAME_STATE_LEVEL, state());

		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_BIKE, 500));
		device.tap(device.main.bike.btn_ok.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_LEVEL, 500));
		// A stale LEVEL_INDEX of 5 goes in before the tap on the first box; the race must start
		// with it at 0, so the tap sets the index rather than keeping it.
		GameData.LEVEL_INDEX = 5;
		device.tap(80, 140);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 500));
		assertEquals(0, GameData.LEVEL_INDEX);
	}

	Device toSettings() {
		device.tap(device.main.menu.btn_sett.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SETTING, 2000));
		// One extra step after the settings screen enters, before its buttons are tapped.
		device.step();
		return device;
	}

	/** The buttons turn the music and the sounds off and on, and the texts follow. */
	@Test
	public void settingsTurnMusicAndSoundOffAndOn() {
		toSettings();
		// (150, 300) toggles the music and (330, 300) the sound; texts lists music first, then
		// sound, so music off alone reads "Off | On".
		device.tap(150, 300);
		assertFalse(GameEngineConfiguration.use_music);
		assertFalse(State_MainMenu.musik_menu.theMusic().isPlaying());
		assertEquals("Off | On", device.texts());
		assertTrue(GameEngineConfiguration.use_sound);
		device.tap(150, 300);
		// One more step before checking that the menu music plays again.
		device.step();
		assertTrue(GameEngineConfiguration.use_music);
		assertTrue(State_MainMenu.musik_menu.theMusic().isPlaying());
		assertEquals("On | On", device.texts());

		device.tap(330, 300);
		assertFalse(GameEngineConfiguration.use_sound);
		assertEquals("On | Off", device.texts());
		assertTrue(GameEngineConfiguration.use_music);

		// The tap at the bottom left leads back to the main menu.
		device.tap(50, 750);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
	}

	State_Credits toCredits() {
		toSettings();
		// The tap at (240, 500) on the settings screen opens the credits.
		device.tap(240, 500);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_CREDITS, 500));
		return device.main.credits;
	}

	/** About shows the credits, which scroll up; a logo opens its page. */
	@Test
	public void creditsScrollAndOpenTheStudiosPages() {
		State_Credits credits = toCredits();
		float y = credits.logo_gits.theSprite().getY();
		device.run(3000);
		// Over 3000 ms the logo must rise by more than 100 px.
		assertTrue(credits.logo_gits.theSprite().getY() < y - 100);
		device.tap(credits.logo_gits.theSprite());
		assertEquals("http://studio-one.example/", shadowOf(device.main).getNextStartedActivity().getDataString());
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_SETTING, 500));
	}

	/** Once the last logo has left the top, the credits start again from below. */
	@Test
	public void creditsStartAgain() {
		State_Credits credits = toCredits();
		float lowest = credits.logo_gits.theSprite().getY();
		boolean restarted = false;
		// The credits move up, so y falls each step; the first step where y grows marks the
		// restart, looked for over up to 60 s of clock.
		for (int t = 0; t < 60000 && !restarted; t += Device.STEP) {
			float before = credits.logo_gits.theSprite().getY();
			device.step();
			restarted = credits.logo_gits.theSprite().getY() > before;
		}
		assertTrue(restarted);
		// The restart must put the logo back at its starting y, within 2 px.
		assertEquals(lowest, credits.logo_gits.theSprite().getY(), 2f);
	}

	Device toCustomize() {
		// Coins are set before entering so the screen has 250 to show.
		GameData.COIN = 250;
		device.tap(device.main.menu.btn_customize.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_CUSTOMIZE, 2000));
		return device;
	}

	/** Customize shows the coins; Bike opens the bike screen in its customize layout. */
	@Test
	public void customizeShowsCoinsAndTheBikeScreenInItsLayout() {
		toCustomize();
		assertEquals("250", State_Select_Bike.coin.theText().getText());
		State_Customize customize = device.main.customize;
		device.tap(customize.btn_bike.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_BIKE, 500));
		State_Select_Bike bike = device.main.bike;
		// From Customize the bike screen uses the other layout: frame attached and btn_ok
		// detached, so a tap where OK would be changes nothing, and Back returns to Customize
		// rather than the arena.
		assertSame(State_Select_Bike.frame.theSprite().getParent(), bike.scene.theScene());
		assertNull(bike.btn_ok.theSprite().getParent());
		device.tap(bike.btn_ok.theSprite());
		device.run(200);
		assertEquals(iGameDefines.GAME_STATE_BIKE, state());
		device.tap(bike.back.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_CUSTOMIZE, 500));
		device.tap(customize.btn_rider.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_RIDER, 500));
	}

	/** An unlocked rider becomes the rider, a locked one shows its lock and keeps rider 1. */
	@Test
	public void riderSlotsChooseOnlyUnlockedRiders() {
		// Riders 1 and 2 are open here, rider 3 locked.
		GameData.lockCharacter = new boolean[] { true, false, false, true };
		toCustomize();
		device.tap(device.main.customize.btn_rider.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_RIDER, 500));
		State_Select_Rider rider = device.main.rider;
		device.run(600);
		// The rider screen opens centred on the current rider 1, at x 240.
		assertEquals(240, rider.spr_rider[1].theSprite().getX() + rider.spr_rider[1].theSprite().getWidth() / 2, 2f);
		// The rider screen uses the same static slot buttons of State_Select_Bike.
		device.tap(State_Select_Bike.btn[2].theRect());
		device.run(600);
		assertEquals(2, GameData.RIDER);

		// After the locked slot 3 the rider is expected to be 1, not the 2 chosen just before; the
		// lock sprite hangs on spr_rider[3], which is centred, while spr_rider[2] stays attached
		// but past x 480.
		device.tap(State_Select_Bike.btn[3].theRect());
		device.run(600);
		assertEquals(1, GameData.RIDER);
		assertSame(rider.spr_rider[3].theSprite(), rider.spr_lock[3].theSprite().getParent());
		assertEquals(240, rider.spr_rider[3].theSprite().getX() + rider.spr_rider[3].theSprite().getWidth() / 2, 2f);
		assertNotNull(rider.spr_rider[2].theSprite().getParent());
		assertTrue(rider.spr_rider[2].theSprite().getX() > 480);

		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_CUSTOMIZE, 500));
	}
}
