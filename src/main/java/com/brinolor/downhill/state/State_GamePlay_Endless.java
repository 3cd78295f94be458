/*
 * Runs the endless mode as a small state machine keyed on the static state_tutor: 0 fills a
 * loading bar borrowed from State_Loading, 1 plays after a 3-2-1 shrinking countdown, 2 slides
 * Mc.Mc to the bottom and picks win or lose, 3 replays the countdown after a bump. The constructor
 * builds sprites, texts and music once, init attaches them for the current state, and update then
 * runs once per frame. Touches on the speed and jump buttons change the shared speed and mc's
 * state, which the per-frame movers read. Fields such as speed, LIVE, cDown and state_tutor are
 * public static, so they are reachable without an instance.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AMusic;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.object.Animal;
import com.brinolor.downhill.object.Background;
import com.brinolor.downhill.object.Mc;
import com.brinolor.downhill.object.Obstacle;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_GamePlay_Endless {

	/**
	 * Scroll step passed each frame to the background, obstacles, animals and getDistance: 2
	 * normally, 3 while the speed button is held. Disc counts distance units and is copied into
	 * GameData.DISTANCE each frame.
	 */
	public static float speed = 2, Disc;
	/**
	 * Current sizes of the three countdown digits; each starts at 5 and shrinks per frame until it
	 * is at most 0.3, and reborn and atatchTimer set them back to 5.
	 */
	private static float scale = 5, scale1 = 5, scale2 = 5, scale3 = 5;
	/**
	 * Direction for lightEffect: 0 fades both lights out, 1 fades them back in.
	 */
	private byte st;
	private float alphaLight = 1.0f, alphaLight1 = 1.0f;
	public static boolean reborn = false, bumpReborn = false;
	private boolean minute = false;
	ASprite light1, light2, live, time_bg;
	public static ASprite bendera;
	static ASprite tiang;
	ASprite btn_speed, btn_jump;
	/**
	 * Once this drops below 1 during play, update requests the result state; reborn sets it back
	 * to 1.
	 */
	public static int LIVE = 1;
	/**
	 * Picks the branch in init, update and exit: 0 loading, 1 play, 2 finish, 3 reborn countdown.
	 */
	public static int state_tutor;
	public static AMusic musik_game;
	private int rot;
	private int bar_plus;
	/**
	 * Index i shows the digit i + 1, so cDown[2] appears first and cDown[0] last.
	 */
	public static AText[] cDown = new AText[3];
	private static boolean countDown;
	public static float pixDisc;
	static GameEngine engine;
	static Background background;
	static AScene scene;
	static Animal animal;
	static Mc mc;
	static Obstacle obs;
	static long milSec;
	AText distance, minutes, second, txt_live, Money;
	static AText go;
	long updateSec;
	int min, sec;

	/**
	 * Builds every sprite, text and the music once; nothing is attached here, so the scene shows
	 * them only after init.
	 */
	public State_GamePlay_Endless(GameEngine engine) {
		// set engine
		State_GamePlay_Endless.engine = engine;

		// create background
		background = new Background(engine);

		// create scene
		scene = new AScene(1);

		for (int i = 0; i < cDown.length; i++) {
			cDown[i] = new AText(engine, iGameDefines.TEXT_COUNT_DOWN, 0,
					engine.gameFont[iGameDefines.FONT_1_SMALL]);
		}

		distance = new AText(engine, iGameDefines.TEXT_GAME, 0,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		
		live = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIVE);
		
		light1 = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIGHT_1);
		
		light2 = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIGHT_2);
		
		minutes = new AText(engine, iGameDefines.TEXT_GAME, 2,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		
		second = new AText(engine, iGameDefines.TEXT_GAME, 2,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		
		Money = new AText(engine, iGameDefines.TEXT_GAME, 3,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);

		time_bg = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_TIME_BG);

		// Button
		btn_jump = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BTN_JUMP);
		btn_speed = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BTN_SPEED);
		btn_jump.theSprite().setScale(0.9f);
		btn_speed.theSprite().setScale(0.9f);
		btn_jump.theSprite().setAlpha(0.7f);
		btn_speed.theSprite().setAlpha(0.7f);
		
		// musik game
		musik_game = new AMusic(engine, iGameDefines.BGM_GAME, 1);
		musik_game.theMusic().setVolume(0.9f);
	}

	public void init() {

		engine.SetGameScene(scene);

		switch (state_tutor) {
		case 0:

			State_MainMenu.musik_menu.Stop();
			Utils.TRACE("INIT 1");
			// With state_tutor turned to 1 here, this call still attaches nothing for play; that
			// happens only when init runs with state_tutor 1.
			if (GameEngineConfiguration.is_tutor_enable == true) {
				initTutor();
				reborn = false;
				GameEngineConfiguration.is_sound_enable = false;
			} else {
				state_tutor = 1;
				reborn = false;
			}
			break;
		case 1:
			scene.theScene().setOnAreaTouchListener(engine);
			scene.theScene().setOnSceneTouchListener(engine);
			
			background.init(scene);

			// Clears the clock and distance so each run starts at zero.
			milSec = 0;
			min = 0;
			sec = 0;
			pixDisc = 0;
			Disc = 0;
			
			setPosition();
			
			// Play stays frozen until generateCountDown has shrunk all three digits.
			countDown = true;

			obs = new Obstacle(engine, 4, GameEngine.CAMERA_HEIGHT);
			obs.attach(scene);
			animal = new Animal(engine);
			animal.init(scene);

			engine.SceneAttach(scene, btn_jump);
			engine.SceneAttach(scene, btn_speed);

			// GameData.BIKE selects mc's normal and jump indexes, and mc is registered to receive
			// acceleration sensor readings.
			mc = new Mc(engine, iDefine_Object.INDEX_MC[GameData.BIKE],
					iDefine_Object.INDEX_JUMP[GameData.BIKE]);
			engine.getEngine()
					.enableAccelerationSensor(engine, mc);
			mc.init(scene);

			Utils.TRACE("INIT 2");
			engine.SceneAttach(scene, time_bg);
			
			// Digits are attached hidden; the countdown shows them one at a time.
			for (int i = 0; i < cDown.length; i++) {
				cDown[i].setText(String.valueOf(i + 1));
				engine.SceneAttach(scene, cDown[i]);
				cDown[i].theText().setVisible(false);
			}
			engine.SceneAttach(scene, second);
			engine.SceneAttach(scene, minutes);
			engine.SceneAttach(scene, Money);
			

			scene.theScene().registerTouchArea(
					btn_speed.theSprite());
			scene.theScene().registerTouchArea(
					btn_jump.theSprite());

			scene.theScene().setOnSceneTouchListener(
					engine);
			scene.theScene().setOnAreaTouchListener(
					engine);
			
			Utils.TRACE("INIIIIIIIIIIIITTTTTTTTTTT");
			engine.SetNextMessageState(engine.NextMessageState());
			break;
		default:
			break;

		}
	}

	/**
	 * Lays out the clock box near the top and places the minute, second and money texts relative
	 * to its x, using screen-ratio offsets.
	 */
	private void setPosition() {
		time_bg.theSprite().setY(Utils.GetRatio(5.0f));
		
		minutes.theText().setPosition(time_bg.GetX() + Utils.GetRatioWidth(60.0f), Utils.GetRatioHeight(20.0f));
		second.theText().setPosition(minutes.theText().getX() + Utils.GetRatioWidth(50.0f),Utils.GetRatioHeight(20.0f));
		Money.theText().setPosition(time_bg.GetX() + Utils.GetRatioWidth(110.0f),Utils.GetRatioHeight(50.0f));
		
	}

	public void update() {

		switch (state_tutor) {
		// Loading Tutorial
		case 0:
			// Spins the loading icon one degree per frame, wrapping at 360.
			rot++;
			if (rot == 360) {
				rot = 0;
			}
			State_Loading.load_rotate.theSprite().setRotation(rot);

			// The compound assignment casts the float sum back to int, so any fraction of the
			// ratio width is dropped each frame.
			bar_plus += Utils.GetRatioWidth(2);

			// Once the bar is wider than the screen less 40 ratio pixels, the scene is emptied and
			// an init is requested with state_tutor 1, which builds the play scene.
			if (State_Loading.bar.theSprite().getWidth() <= (GameEngine.CAMERA_WIDTH - Utils
					.GetRatioWidth(40))) {
				State_Loading.bar.theSprite().setWidth(bar_plus);
			} else {
				scene.theScene().detachChildren();
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				state_tutor = 1;
				bar_plus = 0;
			}
			Utils.TRACE("POSSSSSS BAR "
					+ State_Loading.bar.theSprite().getWidth() + ", "
					+ State_Loading.bar.GetY());
			break;

		// Gameplay
		case 1:
			// count down
			generateCountDown();
			
			// Distance is published before the countdown test, so it keeps its last value while
			// play is frozen.
			GameData.DISTANCE = (int) Disc;
			if (!countDown) {

				generateTimer();	
				Mc.Cycle.theSprite().setVisible(true);
				// The second text is given the distance, not a count of seconds.
				second.setText(String.valueOf(GameData.DISTANCE));

				background.update(speed);

				if (!musik_game.theMusic().isPlaying()) {
					musik_game.Play();
				}
				obs.update(scene, speed);

				mc.onUpdate();

				getDistance(speed);
				distance.setText(String.valueOf(GameData.DISTANCE));
				animal.update(speed);
				// Checked after every mover has updated, so a life lost this frame already
				// requests the result state.
				if(LIVE < 1) {
					engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				    engine.SetNextGameState(iGameDefines.GAME_STATE_RESULT);
				}
			} else {
				// While counting down the clock is held at zero.
				GameData.MINUTES = 0;
				GameData.SECOND = 0;
				milSec = 0;
			}
			break;
		// Finish Indication
		case 2:
			// True only while the finish sprite sits exactly at CAMERA_HEIGHT plus its own height,
			// so the one-second slide to 80% of the screen height starts once; as soon as the
			// sprite moves, the equality fails.
			if (background.finish.GetY() == (GameEngine.CAMERA_HEIGHT + background.finish
					.theSprite().getHeight())) {
				background.finish.theSprite().registerEntityModifier(
						new MoveYModifier(1, background.finish.GetY(),
								GameEngine.CAMERA_HEIGHT * 0.8f));

				obs.inVisibleObs();
			}

			// If mc is mid-jump, the jump sprite is swapped back for the normal one before the
			// slide down.
			if (Mc.state == iDefine_Object.MC_JUMP) {
				Mc.Anim_Jump.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);

			}
			finish();
			break;
		// Reborn
		case 3:
			Utils.TRACE("JATUHHHH ");
			// Acts only while bumpReborn is set and returns to state 1 when the last digit is
			// gone.
			rebornCountDown();
			break;

		default:
			break;
		}
	}

	/**
	 * In state 0 it switches to state 1 and asks for a new init, so leaving the loading phase
	 * leads into play; in state 1 it empties the scene, detaches mc's rect and re-arms the
	 * countdown.
	 */
	public static void exit() {

		Mc.stopSfx();

		switch (state_tutor) {

		case 0:

			scene.theScene().detachChildren();

			Utils.TRACE("KELUARRRRRRRRRRRRRRRR");

			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			state_tutor = 1;
			break;
		case 1:
			countDown = true;
			scene.theScene().detachChildren();
			mc.getRec().theRect().detachSelf();
			break;
		default:

			break;
		}
	}

	/**
	 * Back pauses only during play; in the loading, finish and reborn states it is ignored.
	 */
	public void back(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state_tutor == 1) {
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_PAUSE);
			}
		}
	}

	/**
	 * Pressing speed raises speed to 3 unless mc is jumping; releasing drops it to 2 and idle only
	 * from speed or idle, so a release mid-jump leaves speed at 3. A jump starts only from speed
	 * or idle. Every branch acts only in state 1.
	 */
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pTouchArea.equals(btn_speed
				.theSprite())) {

			if (pSceneTouchEvent.isActionDown()) {

				if (state_tutor == 1) {
					if (Mc.state != iDefine_Object.MC_JUMP) {
						speed = 3;
						mc.setState(iDefine_Object.MC_SPEED);
						btn_speed.theSprite().setAlpha(1.0f);
						btn_speed.theSprite().setScale(1.0f);
					}

				}
			}

		}
		if (pTouchArea.equals(btn_speed.theSprite())) {
			if (pSceneTouchEvent.isActionUp()) {

				if (state_tutor == 1) {
					if (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE) {

						speed = 2;

						mc.setState(iDefine_Object.MC_IDLE);
						btn_speed.theSprite().setAlpha(0.7f);
						btn_speed.theSprite().setScale(0.9f);
					}

				}
			}

		}

		if (pTouchArea.equals(btn_jump
				.theSprite())) {

			if (pSceneTouchEvent.isActionDown()) {

				if (state_tutor == 1) {
					if (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE) {
						mc.setState(iDefine_Object.MC_JUMP);
						Mc.jump_sound = true;
						btn_jump.theSprite().setAlpha(1.0f);
						btn_jump.theSprite().setScale(1.0f);

					}
				}
			}
		}
		
		if (pTouchArea.equals(btn_jump
				.theSprite())) {

			if (pSceneTouchEvent.isActionUp()) {

				if (state_tutor == 1) {

					btn_jump.theSprite().setAlpha(0.7f);
					btn_jump.theSprite().setScale(0.9f);
				}

			}
		}
	}

	/**
	 * Each call shrinks the shown digit by 0.15 from 5, so it reaches 0.2 after 32 calls (5 - 32 *
	 * 0.15) and the next digit starts; each digit lasts about 32 frames. Detached digits keep
	 * shrinking, so their tests keep passing later.
	 */
	private void generateCountDown() {
		float minScale = 0.15f;

		// mc is held still on every call and freed only when the last digit has shrunk.
		Mc.setMove(false);
		countDown = true;
		if (countDown) {
			
			cDown[2].theText().setVisible(true);
			cDown[2].theText().setScale(scale -= minScale);
			
			// No visibility test is needed here because cDown[2] was just made visible.
			if (cDown[2].theText().getScaleX() <= 0.3f) {
				cDown[2].theText().detachSelf();
				cDown[1].theText().setVisible(true);
				cDown[1].theText().setScale(scale1 -= minScale);

			}
			if (cDown[1].theText().getScaleX() <= 0.3f
					&& cDown[1].theText().isVisible()) {
				cDown[1].theText().detachSelf();
				cDown[0].theText().setVisible(true);
				cDown[0].theText().setScale(scale2 -= minScale);
			}

			// Nothing here hides the texts again, so once play begins this test keeps passing on
			// each later call and sets countDown false again every frame.
			if (cDown[0].theText().getScaleX() <= 0.3f
					&& cDown[0].theText().isVisible()) {
				cDown[0].theText().detachSelf();
				countDown = false;
				Mc.setMove(true);
			}
		}

	}

	/**
	 * Same shrinking sequence with step 0.17: 5 - 28 * 0.17 = 0.24, so each digit takes 28 frames.
	 * It relies on reborn or atatchTimer having reset the scales to 5, or the digits start out
	 * already small.
	 */
	public void rebornCountDown() {
		float minScale = 0.17f;

		if (bumpReborn) {
			
			cDown[2].theText().setVisible(true);
			cDown[2].theText().setScale(scale -= minScale);
			if (cDown[2].theText().getScaleX() <= 0.3f
					&& cDown[2].theText().isVisible()) {
				cDown[2].theText().detachSelf();
				cDown[1].theText().setVisible(true);
				cDown[1].theText().setScale(scale1 -= minScale);

			}
			if (cDown[1].theText().getScaleX() <= 0.3f
					&& cDown[1].theText().isVisible()) {
				cDown[1].theText().detachSelf();
				cDown[0].theText().setVisible(true);
				cDown[0].theText().setScale(scale2 -= minScale);
			}

			if (cDown[0].theText().getScaleX() <= 0.3f
					&& cDown[0].theText().isVisible()) {
				cDown[0].theText().detachSelf();
				bumpReborn = false;
				Utils.TRACE("JATUHHH ");
				// Back to play: the jatuh sprite is hidden, the normal one shown and mc set to
				// idle.
				state_tutor = 1;

				Mc.jatuh.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);

				Mc.state = iDefine_Object.MC_IDLE;
			}
		}
	}

	/**
	 * Only traces a press on the jump button; jumps are started in event and click.
	 */
	public void sceneTouch(Scene pScene, TouchEvent pSceneTouchEvent) {

		if (Utils.isOnArea(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(),
				btn_jump.theSprite())) {
			if (pSceneTouchEvent.isActionDown()) {
				Utils.TRACE("JUMPPPPPPPPPPPPPPPPPP");
			}
		}
	}

	/**
	 * If GetRatioHeight returns its input, speed 2 needs 10 calls per unit, while speed 3 reaches
	 * 21 after 7 calls and the extra 1 is lost when pixDisc resets to 0.
	 */
	public void getDistance(float speed) {
		// every 20 scaled pixels travelled add one unit of distance
		pixDisc += Utils.GetRatioHeight(speed);
		if ((int) pixDisc >= Utils.GetRatioHeight(20.0f)) {
			pixDisc = 0;
			Disc += 1;
		}
	}

	/**
	 * As in the race, every sixty callbacks of the one-second TimerHandlers, one registered a
	 * frame and each taken off once it has fired, add one to GameData.SECOND, which wraps at 60
	 * into MINUTES. milSec wraps at 60.
	 */
	public void generateTimer() {
		engine.getEngine().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.getEngine().unregisterUpdateHandler(pTimerHandler);
				milSec++;
				if (milSec == 60) {
					milSec = 0;
					GameData.SECOND++;
					if (GameData.SECOND == 60) {
						GameData.SECOND = 0;
						GameData.MINUTES++;
					}
				}
			}
		}));
	}

	/**
	 * Adds one to SECOND every real second on a java.util.Timer thread, wrapping at 60 into
	 * MINUTES.
	 */
	private void timerHandler() {
		Timer t = new Timer();
		t.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				GameData.SECOND++;
				if (GameData.SECOND == 60) {
					GameData.SECOND = 0;
					GameData.MINUTES++;
				}
			}
		}, 0, 1000);
	}

	/**
	 * Fades both lights between 1.0 and 0.5 in steps of 0.02, about 25 calls each way.
	 */
	public void lightEffect() {
		switch (st) {
		case 0:
			if (light1.theSprite().getAlpha() <= 0.5f) {
				st = 1;
			} else {
				light1.theSprite().setAlpha(alphaLight -= 0.02f);
			}

			if (light2.theSprite().getAlpha() <= 0.5f) {
				st = 1;
			} else {
				light2.theSprite().setAlpha(alphaLight1 -= 0.02f);
			}

			break;
		case 1:
			if (light1.theSprite().getAlpha() >= 1.0f) {
				st = 0;
				alphaLight = 1.0f;
				alphaLight1 = 1.0f;
			} else {
				light1.theSprite().setAlpha(alphaLight += 0.02f);
			}
			if (light2.theSprite().getAlpha() >= 1.0f) {
				st = 0;
				alphaLight1 = 1.0f;
				alphaLight1 = 1.0f;
			} else {
				light2.theSprite().setAlpha(alphaLight1 += 0.02f);
			}
		default:
			break;
		}
	}

	/**
	 * Tests thresholds in rising order so the last one met wins: with a level length of 1000 and
	 * DISTANCE 600, the 25% and 50% tests pass and bendera ends at tiang's 50% mark; from 90% on
	 * it sits at tiang's full height.
	 */
	private void cekIndikator() {
		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.25f) {
			bendera.theSprite().setY(tiang.GetY() + (tiang.theSprite().getHeight() * 0.25f) - (bendera.theSprite().getHeight() / 2));
		}
		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.5f) {
			bendera.theSprite().setY(tiang.GetY() + (tiang.theSprite().getHeight() * 0.5f) - (bendera.theSprite().getHeight() / 2));
		}
		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.75f) {
			bendera.theSprite().setY(tiang.GetY() + (tiang.theSprite().getHeight() * 0.75f) - (bendera.theSprite().getHeight() / 2));
		}
		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.9f) {
			bendera.theSprite().setY(tiang.GetY() + (tiang.theSprite().getHeight()) - (bendera.theSprite().getHeight() / 2));
		}
	}

	/**
	 * Detaching first lets the loading bar, backdrop and spinner be attached to this scene; the
	 * bar restarts at zero width.
	 */
	public void initTutor() {

		State_Loading.bar.DetachSelf();
		State_Select_Level.bg_load.DetachSelf();
		State_Loading.load_rotate.DetachSelf();
		Utils.TRACE("Inittttttttttttttttttttt");
		State_Loading.bar.theSprite().setWidth(0);
		engine.SceneAttach(scene, State_Loading.bar);
		engine.SceneAttach(scene, State_Select_Level.bg_load);
		engine.SceneAttach(scene, State_Loading.load_rotate);
	}

	public void detachTutor() {

		State_Select_Level.bg_load.DetachSelf();
	}

	/**
	 * Resets clock, distance, lives, obstacles, animals, background and mc for a new run. menu
	 * true sends the next init through the loading phase (state 0), false straight to play; the
	 * digits are reattached hidden and their scales reset to 5 for a new countdown.
	 */
	public static void reborn(boolean menu) {
		cDown[0].theText().detachSelf();
		cDown[1].theText().detachSelf();
		cDown[2].theText().detachSelf();

		milSec = 0;
		
		Disc = 0;
		GameData.DISTANCE = 0;
		GameData.MINUTES = 0;
		GameData.SECOND = 0;
		LIVE = 1;
		GameData.TimeBump = 0;

		obs.restrat();
		animal.reborn();

		if (!menu) {
			state_tutor = 1;
		} else {
			state_tutor = 0;

		}

		countDown = true;
		mc.setCenterMc();

		background.reborn();
		Utils.TRACE("REBORN ");

		mc.setState(iDefine_Object.MC_IDLE);

		for (int i = 0; i < cDown.length; i++) {

			engine.SceneAttach(scene, cDown[i]);
			cDown[i].theText().setVisible(false);

			Utils.TRACE("Count Down " + i);
		}
		scale = 5;
		scale1 = 5;
		scale2 = 5;
		scale3 = 5;
		reborn = false;

	}

	/**
	 * Called every frame in state 2, so a new 3-second move toward the bottom is registered on
	 * each call. Once Mc.Mc reaches the bottom, the run is won when MINUTES is at most the level's
	 * limit, e.g. a limit of 2 wins at 2 minutes and loses at 3; both outcomes request the
	 * win/lose state.
	 */
	private void finish() {

		Mc.Mc.theSprite().registerEntityModifier(
				new MoveYModifier(3, Mc.Mc.theSprite().getY(), GameEngine.CAMERA_HEIGHT
						- Mc.Mc.theSprite().getHeight()));

		Mc.Cycle.theSprite().registerEntityModifier(
				new MoveYModifier(3, Mc.Mc.theSprite().getY(), GameEngine.CAMERA_HEIGHT
						- Mc.Mc.theSprite().getHeight()));

		if (Mc.Mc.GetY() >= (GameEngine.CAMERA_HEIGHT - Mc.Mc.theSprite()
				.getHeight())) {
			if (Mc.Cycle.theSprite().isVisible()) {
				Mc.Cycle.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);
			}
			if (GameData.MINUTES <= (int) GameData.TIMER_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX]) {
				GameData.isWinner = true;
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_WIN_LOSE);
				Background.rumput.theSprite().setCurrentTileIndex(0);

			} else {
				GameData.isWinner = false;
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_WIN_LOSE);
				Background.rumput.theSprite().setCurrentTileIndex(0);
			}
		}
	}

	/**
	 * Detaches and reattaches the three digits hidden at scale 5, so a countdown can begin again
	 * from 3.
	 */
	public static void atatchTimer() {

		cDown[0].theText().detachSelf();
		cDown[1].theText().detachSelf();
		cDown[2].theText().detachSelf();
		scale = 5;
		scale1 = 5;
		scale2 = 5;

		for (int i = 0; i < cDown.length; i++) {
			cDown[i].theText().setScale(5);
			engine.SceneAttach(scene, cDown[i]);
			cDown[i].theText().setVisible(false);

		}

	}

	/**
	 * Same jump rule as a press in event, without the jump_sound flag or the button highlight.
	 */
	public void click(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

		if (Utils.isOnArea(pSceneX, pSceneY, btn_jump.theSprite())) {
			if (state_tutor == 1) {
				if (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE) {
					mc.setState(iDefine_Object.MC_JUMP);
				}
			}
		}

	}

}
