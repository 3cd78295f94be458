package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brinolor.downhill.Device;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.object.Animal;
import com.brinolor.downhill.object.Animal_Element;
import com.brinolor.downhill.object.Background;
import com.brinolor.downhill.object.Coint_ELement;
import com.brinolor.downhill.object.Mc;
import com.brinolor.downhill.object.Obstacle_Element;

import org.andengine.entity.Entity;
import org.junit.Test;

public class RaceTest extends RaceSetup {
	/** Loading bar, 3-2-1 and "Level 1", then the ground scrolls and the distance grows. */
	@Test
	public void raceCountsDownThenRuns() {
		assertEquals(0, State_GamePlay.state_tutor);
		StringBuilder shown = new StringBuilder();
		String last = "";
		for (int t = 0; t < 20000 && GameData.DISTANCE == 0; t += Device.STEP) {
			device.step();
			String texts = device.texts();
			for (String text : new String[] { "3", "2", "1", "Level 1" }) {
				if (State_GamePlay.state_tutor == 1 && !text.equals(last) && texts.contains(text) && isCounting(text)) {
					shown.append(text).append(',');
					last = text;
				}
			}
		}
		assertEquals("3,2,1,Level 1,", shown.toString());
		int distance = GameData.DISTANCE;
		java.util.Set<Integer> grass = new java.util.HashSet<Integer>();
		for (int t = 0; t < 2000; t += Device.STEP) {
			device.step();
			grass.add(Background.rumput.theSprite().getCurrentTileIndex());
		}
		assertTrue(GameData.DISTANCE > distance);
		assertEquals(3, grass.size());
		assertTrue(State_MainMenu.musik_menu.theMusic().isPlaying() == false);
		assertTrue(State_GamePlay.musik_game.theMusic().isPlaying());

		device.press(device.main.play.btn_speed.theSprite().getX() + 30, device.main.play.btn_speed.theSprite().getY() + 30);
		assertEquals(3f, State_GamePlay.speed, 0f);
		device.release(device.main.play.btn_speed.theSprite().getX() + 30, device.main.play.btn_speed.theSprite().getY() + 30);
		assertEquals(2f, State_GamePlay.speed, 0f);
	}

	/** Which countdown text is the one showing: the digit or the level text that is visible. */
	static boolean isCounting(String text) {
		if (text.startsWith("Level")) {
			return State_GamePlay.go.theText().isVisible();
		}
		return State_GamePlay.cDown[Integer.parseInt(text) - 1].theText().isVisible()
				&& State_GamePlay.cDown[Integer.parseInt(text) - 1].theText().getParent() != null;
	}

	/** Tilting steers the rider's body; the walls at the screen edges stop it. */
	@Test
	public void tiltSteersTheRiderBetweenTheWalls() {
		toRun();
		float x = Mc.Mc.GetX();
		device.tilt(5);
		device.run(300);
		assertTrue(Mc.Mc.GetX() > x + 20);
		device.run(3000);
		assertEquals(GameEngine.CAMERA_WIDTH - 2, Mc.Mc.GetX() + Mc.Mc.theSprite().getWidth(), 2f);
		device.tilt(-5);
		device.run(4000);
		assertEquals(2, Mc.Mc.GetX(), 2f);
	}

	/** A hit costs a life once, shakes the device and counts down, until the obstacle comes round. */
	@Test
	public void hitCountsOnceUntilTheObstacleComesRound() {
		toRun();
		Obstacle_Element obstacle = obstacles()[0];
		onRider(obstacle.obs.theSprite());
		device.step();
		assertEquals(2, GameData.live);
		assertEquals(3, State_GamePlay.state_tutor);
		assertEquals(600, shadowOf(GameEngine.vibrator).getMilliseconds());
		for (int t = 0; t < 5000 && State_GamePlay.state_tutor != 1; t += Device.STEP) {
			device.step();
			onRider(obstacle.obs.theSprite());
		}
		assertEquals(1, State_GamePlay.state_tutor);
		device.run(200);
		onRider(obstacle.obs.theSprite());
		device.step();
		assertEquals(2, GameData.live);

		obstacle.obs.theSprite().setY(-obstacle.obs.theSprite().getHeight() - 10);
		device.step();
		onRider(obstacle.obs.theSprite());
		device.step();
		assertEquals(1, GameData.live);
	}

	/** On the first level an animal costs time, not a life. */
	@Test
	public void animalCostsTime() {
		toRun();
		Object[] animals = (Object[]) field(State_GamePlay.animal, State_GamePlay.animal.getClass(), "animal");
		Entity animal = ((com.brinolor.downhill.object.Animal_Element) animals[0]).getAnimal().theSprite();
		GameData.SECOND = 10;
		State_GamePlay.milSec = 0;
		animal.setPosition(Mc.rec_mc.theRect().getSceneX() - 30, Mc.rec_mc.theRect().getSceneY() - 30);
		device.step();
		assertEquals(3, GameData.live);
		assertEquals(10 + GameData.damageTimeAnimal[0][0], GameData.SECOND);
		assertEquals(3, State_GamePlay.state_tutor);
	}

	/** After an obstacle, the animal of the same index is a new hit and costs time. */
	@Test
	public void animalAfterTheObstacleOfItsIndexCounts() {
		toRun();
		onRider(obstacles()[0].obs.theSprite());
		device.step();
		obstacles()[0].obs.theSprite().setY(20000);
		for (int t = 0; t < 5000 && State_GamePlay.state_tutor != 1; t += Device.STEP) {
			device.step();
		}
		Animal_Element[] animals = (Animal_Element[]) field(State_GamePlay.animal, Animal.class, "animal");
		GameData.SECOND = 10;
		State_GamePlay.milSec = 0;
		animals[0].getAnimal().theSprite().setPosition(Mc.rec_mc.theRect().getSceneX() - 30, Mc.rec_mc.theRect().getSceneY() - 30);
		device.step();
		assertEquals(3, State_GamePlay.state_tutor);
		assertEquals(10 + GameData.damageTimeAnimal[0][0], GameData.SECOND);
	}

	/** Of four animals, the fourth starts only at four times the attack distance. */
	@Test
	public void fourthAnimalStartsAtFourTimesTheAttackDistance() {
		toRun();
		GameData.LEVEL_INDEX = 9;
		Animal animal = new Animal(device.main);
		Animal_Element[] animals = (Animal_Element[]) field(animal, Animal.class, "animal");
		float y = animals[3].getAnimal().GetY();
		GameData.DISTANCE = GameData.animalAttack[0][9] * 3;
		animal.update(2);
		assertTrue(animals[2].getAnimal().GetY() < y);
		assertEquals(y, animals[3].getAnimal().GetY(), 0f);
		GameData.DISTANCE = GameData.animalAttack[0][9] * 4;
		animal.update(2);
		assertTrue(animals[3].getAnimal().GetY() < y);
		GameData.LEVEL_INDEX = 0;
	}

	/** The rider in a jump passes over an obstacle. */
	@Test
	public void jumpPassesOverObstacles() {
		toRun();
		Entity jump = device.main.play.btn_jump.theSprite();
		device.press(jump.getX() + 30, jump.getY() + 30);
		assertEquals(iDefine_Object.MC_JUMP, Mc.state);
		onRider(obstacles()[1].obs.theSprite());
		device.step();
		assertEquals(3, GameData.live);
		assertEquals(1, State_GamePlay.state_tutor);
		clearTrack();
		for (int t = 0; t < 2000 && Mc.state == iDefine_Object.MC_JUMP; t += Device.STEP) {
			device.step();
		}
		assertEquals(iDefine_Object.MC_IDLE, Mc.state);
		assertTrue(Mc.Anim_Jump.theSprite().getScaleX() <= 1f);
	}

	/** A coin adds its value to the coins, and the heart adds a life. */
	@Test
	public void coinsAndTheHeartAreCollected() {
		toRun();
		Coint_ELement[] coins = (Coint_ELement[]) field(State_GamePlay.coin, State_GamePlay.coin.getClass(), "coin");
		onRider(coins[1].coin.theSprite());
		device.step();
		assertEquals(100, GameData.COIN);
		coins[1].coin.theSprite().setY(20000);
		onRider(coins[2].coin.theSprite());
		device.step();
		assertEquals(250, GameData.COIN);

		State_GamePlay.Disc = GameData.DISTANCE_LEVEL[0][0] / 2;
		device.step();
		clearTrack();
		GameData.live = 2;
		Entity heart = State_GamePlay.LiveObj.getLive().theSprite();
		heart.setPosition(Mc.Mc.GetX() + 10, Mc.Mc.GetY() + 10);
		device.step();
		assertEquals(3, GameData.live);
	}

	/** At the level's distance the flag is at the bottom and the rider runs to the finish. */
	@Test
	public void finishInTimeWins() {
		toRun();
		float pole = State_GamePlay.tiang.GetY();
		finish();
		assertEquals(pole + State_GamePlay.tiang.theSprite().getHeight() - State_GamePlay.bendera.theSprite().getHeight() / 2,
				State_GamePlay.bendera.GetY(), 1f);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 1000));
		assertTrue(GameData.isWinner);
	}

	/** A finish after the level's minutes is a loss. */
	@Test
	public void finishTooLateLoses() {
		toRun();
		GameData.MINUTES = 2;
		finish();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 1000));
		assertFalse(GameData.isWinner);
	}

	/** With no life left the level ends. */
	@Test
	public void noLifeLeftEndsTheLevel() {
		toRun();
		GameData.live = 1;
		onRider(obstacles()[0].obs.theSprite());
		device.step();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_WIN_LOSE, 500));
	}

	Entity pauseButton() {
		return device.main.play.btn_pause.theSprite();
	}

	/** Waits for the pause panel to open, then presses a button of it. */
	void pressOnPanel(Entity button) {
		device.run(600);
		device.press(button.getX() + 20, button.getY() + 20);
		device.release(button.getX() + 20, button.getY() + 20);
	}

	/** The pause button shows the panel, which freezes the race; play resumes it. */
	@Test
	public void pauseButtonPausesAndPlayResumes() {
		toRun();
		device.tap(pauseButton());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_PAUSE, 200));
		assertTrue(State_GamePause.bg_pause.theSprite().getParent() != null);
		int distance = GameData.DISTANCE;
		pressOnPanel(State_GamePause.btn_play.theSprite());
		assertEquals(distance, GameData.DISTANCE);
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 1000));
		assertTrue(State_GamePause.bg_pause.theSprite().getParent() == null);
		device.run(1000);
		assertTrue(GameData.DISTANCE > distance);
	}

	/** The Back key pauses the race and, on the panel, resumes it. */
	@Test
	public void backKeyPausesAndResumes() {
		toRun();
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_PAUSE, 200));
		device.run(600);
		device.back();
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 1000));
	}

	/** Restart starts the level again from its start, with the count. */
	@Test
	public void restartStartsTheLevelAgain() {
		toRun();
		device.run(2000);
		Coint_ELement coin = ((Coint_ELement[]) field(State_GamePlay.coin, State_GamePlay.coin.getClass(), "coin"))[1];
		clearTrack();
		onRider(coin.coin.theSprite());
		State_GamePlay.Disc = GameData.DISTANCE_LEVEL[0][0] / 2;
		device.step();
		clearTrack();
		Entity heart = State_GamePlay.LiveObj.getLive().theSprite();
		heart.setPosition(Mc.Mc.GetX() + 10, Mc.Mc.GetY() + 10);
		device.step();
		assertFalse(coin.coin.theSprite().isVisible() || heart.isVisible());
		GameData.live = 2;
		device.tap(pauseButton());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_PAUSE, 200));
		pressOnPanel(State_GamePause.btn_restart.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_GAME_PLAY, 1000));
		assertEquals(0, GameData.DISTANCE);
		assertEquals(3, GameData.live);
		assertEquals(1, State_GamePlay.state_tutor);
		assertTrue(State_GamePlay.cDown[2].theText().getParent() != null);
		assertTrue(coin.coin.theSprite().isVisible() && coin.coin.theSprite().getParent() != null);
		assertTrue(heart.isVisible() && heart.getParent() != null);
	}

	/** Menu leaves the race for the main menu; the next race starts with its loading bar. */
	@Test
	public void menuLeavesTheRace() {
		toRun();
		device.tap(pauseButton());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_PAUSE, 200));
		device.run(600);
		device.tap(State_GamePause.btn_menu.theSprite());
		assertTrue(device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 500));
		assertFalse(State_GamePlay.musik_game.theMusic().isPlaying());
		assertEquals(0, State_GamePlay.state_tutor);
	}
}
