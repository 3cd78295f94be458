/*
 * Runs the downhill gameplay screen as a small state machine keyed on the static state_tutor.
 * State 0 grows a loading bar, and state 1 plays a shrinking 3-2-1 countdown and then the ride.
 * State 2 plays the finish sequence, and state 3 plays a countdown that is gated by bumpReborn.
 * The constructor builds the sprites, texts and music once, init attaches them to the shared scene
 * for the current state, and the engine calls update repeatedly to advance it. Touch handlers
 * change speed and the Mc state. The static exit, reborn and atatchTimer reset the scene from
 * outside. Distance, time, coins and lives are kept in GameData.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.AMusic;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.object.Animal;
import com.brinolor.downhill.object.Background;
import com.brinolor.downhill.object.Coin;
import com.brinolor.downhill.object.Live;
import com.brinolor.downhill.object.Mc;
import com.brinolor.downhill.object.Obstacle;
import com.google.android.gms.ads.AdRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_GamePlay {
	/**
	 * Whole distance units covered; getDistance adds one each time pixDisc crosses its threshold,
	 * and update copies it into GameData.DISTANCE.
	 */
	public static float Disc;
	/**
	 * Pixel accumulator for getDistance, set back to 0 whenever it reaches GetRatioHeight(20).
	 */
	public static float pixDisc;

	/**
	 * Current scale of cDown[2]; scale1 drives cDown[1], scale2 drives cDown[0] and scale3 drives
	 * go. Each starts at 5 and is lowered in place by the countdown methods; reborn resets all
	 * four, atatchTimer only the first three.
	 */
	private static float scale = 5;
	private static float scale1 = 5;
	private static float scale2 = 5;
	private static float scale3 = 5;

	/**
	 * Three countdown texts, where cDown[i] shows i+1; they are revealed from index 2 down to 0,
	 * so the display reads 3, 2, 1.
	 */
	public static AText[] cDown = new AText[3];
	AText distance, txt_live, minutes, second, Money;
	static AText go;

	public static ASprite bendera;
	public static AMusic musik_game;

	ASprite btn_pause, live, light1, light2, time_bg, btn_speed, btn_jump;
	AAnimatedSprite anim_coin;
	static ASprite tiang;

	/**
	 * Alpha values that lightEffect writes to light1 (alphaLight) and light2 (alphaLight1).
	 */
	private float alphaLight = 1f;
	private float alphaLight1 = 1f;
	/**
	 * Scroll speed handed to background, obstacles, coins, animal and getDistance: 2 normally, 3
	 * while the speed button is held.
	 */
	public static float speed = 2f;

	/**
	 * Loading-bar width in state 0, grown by GetRatioWidth(2) per update and cleared when the bar
	 * is full.
	 */
	private int bar_plus;
	/**
	 * Loading spinner angle in degrees, wrapped back to 0 at 360.
	 */
	private int rot;
	/**
	 * lightEffect phase: 0 fades the lights, 1 brightens them.
	 */
	private byte st;

	private boolean minute = false;
	/**
	 * True while a countdown is running; update holds the game clock at zero while it is set.
	 */
	private static boolean countDown;

	static GameEngine engine;
	static Background background;
	static Obstacle obs;
	static Mc mc;
	static Animal animal;
	static Coin coin;
	static AScene scene;
	static Live LiveObj;

	long updateSec;
	int sec, min;
	/**
	 * Counts firings of the one-shot timer handlers, not milliseconds; every 60th firing advances
	 * GameData.SECOND.
	 */
	static long milSec;
	/**
	 * State key read by init, update, exit, back and the touch handlers; 0 loading, 1 riding, 2
	 * finishing, 3 reborn countdown.
	 */
	public static int state_tutor;

	public static boolean reborn = false;
	/**
	 * Gates rebornCountDown; cleared when that countdown ends.
	 */
	public static boolean bumpReborn = false;

	/**
	 * Builds every sprite, text and sound once. The Obstacle made here is replaced in init by one
	 * sized from the level tables.
	 */
	public State_GamePlay(GameEngine engine) {

		this.engine = engine;
		background = new Background(engine);
		obs = new Obstacle(engine, 5, GameEngine.CAMERA_HEIGHT);
		btn_pause = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BTN_PAUSE);
		scene = new AScene(1);
		coin = new Coin(engine);
		// All three countdown texts use the same text id; init later sets their digits with
		// setText.
		for (int i = 0; i < cDown.length; i++) {
			cDown[i] = new AText(engine, iGameDefines.TEXT_COUNT_DOWN, 0,
					engine.gameFont[iGameDefines.FONT_1_SMALL]);
		}
		go = new AText(engine, iGameDefines.TEXT_COUNT_DOWN, 1,
				engine.gameFont[iGameDefines.FONT_1_SMALL]);
		distance = new AText(engine, iGameDefines.TEXT_GAME, 0,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		txt_live = new AText(engine, iGameDefines.TEXT_GAME, 1,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		live = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIVE);
		light1 = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIGHT_1);
		light2 = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_LIGHT_2);
		minutes = new AText(engine, iGameDefines.TEXT_GAME, 2,
				engine.gameFont[iGameDefines.FONT_2_SMALL]);
		second = new AText(engine, iGameDefines.TEXT_GAME, 2, engine.gameFont[iGameDefines.FONT_2_SMALL]);
		Money = new AText(engine, iGameDefines.TEXT_GAME, 3, engine.gameFont[iGameDefines.FONT_2_SMALL]);
		anim_coin = new AAnimatedSprite(engine, iGameDefines.ANIM_MENU, iGameDefines.MENU_ANIM_KOIN);
		// Starts the coin animation at 150 ms per frame.
		anim_coin.theSprite().animate(150);

		time_bg = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_TIME_BG);
		bendera = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BENDERA);
		tiang = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_TIANG);
		btn_jump = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BTN_JUMP);
		btn_speed = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_BTN_SPEED);
		// The jump and speed buttons rest at scale 0.9 and alpha 0.7; event raises them to 1 while
		// pressed and restores them on release.
		btn_jump.theSprite().setScale(0.9f);
		btn_speed.theSprite().setScale(.9f);
		btn_jump.theSprite().setAlpha(0.7f);
		btn_speed.theSprite().setAlpha(0.7f);
		musik_game = new AMusic(engine, iGameDefines.BGM_GAME, 1);
		musik_game.theMusic().setVolume(0.9f);
		LiveObj = new Live(engine);

	}

	public void init() {

		// Sets and clears the scene first, so a repeated init starts from an empty scene.
		State_GamePlay.engine.SetGameScene(scene);

		scene.theScene().detachChildren();

		switch (state_tutor) {
		case 0:

			// State 0 stops the menu music. With the tutor enabled it shows the loading widgets
			// and turns sound off. Otherwise it only switches to state 1 and attaches nothing in
			// this call.
			State_MainMenu.musik_menu.Stop();
			if (GameEngineConfiguration.is_tutor_enable) {
				initTutor();
				reborn = false;
				GameEngineConfiguration.is_sound_enable = false;
			} else {
				state_tutor = 1;
				reborn = false;
			}

			break;
		case 1:

			// The ad load and tracker call are posted to the UI thread. The tracker records the
			// level as a 1-based number under the &cd key, so LEVEL_INDEX 0 gives "GAME PLAY LEVEL
			// 1".
			engine.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Main.interstitialAd.loadAd(new AdRequest.Builder().build());
					Main.mTracker.set("&cd",
							"GAME PLAY LEVEL " + String.valueOf(GameData.LEVEL_INDEX + 1) );
				}
			});

			scene.theScene().setOnAreaTouchListener(engine);
			scene.theScene().setOnSceneTouchListener(engine);
			background.init(scene);
			// Clock and distance start from zero before the countdown begins.
			milSec = 0;
			min = 0;
			sec = 0;

			pixDisc = 0;
			Disc = 0;
			setPosition();
			countDown = true;

			// Replaces the constructor's Obstacle with one built from the ObstacleLvel table,
			// indexed by map and level.
			obs = new Obstacle(engine,
					GameData.ObstacleLvel[GameData.MAP_INDEX][GameData.LEVEL_INDEX],
					GameEngine.CAMERA_HEIGHT);
			obs.attach(scene);
			animal = new Animal(engine);
			animal.init(scene);
			LiveObj.init(scene);

			coin.init(scene);

			engine.SceneAttach(scene, btn_jump);
			engine.SceneAttach(scene, btn_speed);

			mc = new Mc(engine, iDefine_Object.INDEX_MC[GameData.BIKE],
					iDefine_Object.INDEX_JUMP[GameData.BIKE]);

			// Registers mc as the accelerometer listener, so device tilt reaches the rider.
			engine.getEngine().enableAccelerationSensor(engine, mc);

			mc.init(scene);

			engine.SceneAttach(scene, time_bg);

			engine.SceneAttach(scene, btn_pause);

			// Digits 1 to 3 are attached hidden; generateCountDown reveals them one at a time.
			for (int i = 0; i < cDown.length; i++) {

				cDown[i].setText(String.valueOf(i + 1));
				engine.SceneAttach(scene, cDown[i]);
				cDown[i].theText().setVisible(false);

			}

			tiang.theSprite().setAlpha(0.7f);
			bendera.theSprite().setAlpha(0.7f);
			engine.SceneAttach(scene, tiang);
			engine.SceneAttach(scene, bendera);

			engine.SceneAttach(scene, go);
			// Reuses the go text to show the level, for example "Level 3" for LEVEL_INDEX 2; it
			// stays hidden until the countdown reaches it.
			go.theText().setText(
					"Level " + String.valueOf(GameData.LEVEL_INDEX + 1));
			go.theText().setVisible(false);

			engine.SceneAttach(scene, txt_live);
			engine.SceneAttach(scene, live);

			engine.SceneAttach(scene, second);
			engine.SceneAttach(scene, minutes);
			engine.SceneAttach(scene, Money);
			engine.SceneAttach(scene, anim_coin);

			// Only these three sprites are registered, so they are the touch areas event can
			// receive.
			scene.theScene().registerTouchArea(btn_pause.theSprite());
			scene.theScene().registerTouchArea(btn_speed.theSprite());
			scene.theScene().registerTouchArea(btn_jump.theSprite());
			scene.theScene().setOnSceneTouchListener(engine);
			scene.theScene().setOnAreaTouchListener(engine);
			Utils.TRACE("INIIIIIIIIIIIITTTTTTTTTTT");

			engine.SetNextMessageState(engine.NextMessageState());

			break;

		default:
			break;
		}

	}

	private void setPosition() {

		// Lays out the HUD relative to time_bg. The bendera starts at the top of the tiang, which
		// sits at 40% of the camera height.
		time_bg.theSprite().setY(Utils.GetRatio(5));

		minutes.theText().setPosition(
				time_bg.GetX() + Utils.GetRatioWidth(60),
				Utils.GetRatioHeight(20));

		second.theText().setPosition(
				minutes.theText().getX() + Utils.GetRatioWidth(50),
				Utils.GetRatioHeight(20));

		Money.theText().setPosition(
				time_bg.GetX() + Utils.GetRatioWidth(110),
				Utils.GetRatioHeight(50));

		anim_coin.theSprite().setPosition(
				time_bg.GetX() + time_bg.theSprite().getWidth()
						- (anim_coin.theSprite().getWidth() + Utils.GetRatio(10)),
				Utils.GetRatioHeight(45));

		txt_live.theText().setPosition(live.GetX() + live.theSprite().getWidth(),
				Utils.GetRatioHeight(20));

		tiang.theSprite().setY(GameEngine.CAMERA_HEIGHT * 0.4f);

		// Right-anchors the bendera, inset by GetRatio(5) from the right edge.
		bendera.theSprite().setX(
				Utils.GetAnchorX(bendera.theSprite().getWidth(),
						Anchor.CENTER_RIGHT) - Utils.GetRatio(5));
		bendera.theSprite().setY(tiang.GetY());

	}

	public void update() {

		switch (state_tutor) {
		case 0:

			// The spinner turns one degree per update.
			rot++;
			if (rot == 360) {
				rot = 0;
			}
			State_Loading.load_rotate.theSprite().setRotation(rot);

			// The bar widens until it is within GetRatioWidth(40) of the camera width. The scene
			// is then cleared, the INIT message requested and the state set to 1, so the next init
			// runs the gameplay setup.
			bar_plus += Utils.GetRatioWidth(2);
			if (State_Loading.bar.theSprite().getWidth() <= GameEngine.CAMERA_WIDTH
					- Utils.GetRatioWidth(40)) {
				State_Loading.bar.theSprite().setWidth(bar_plus);
			} else {

				scene.theScene().detachChildren();
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				state_tutor = 1;
				bar_plus = 0;
			}

			Utils.TRACE("POSSSSSS BAR "
					+ State_Loading.bar.theSprite().getWidth()
					+ ", "
					+ State_Loading.bar.GetY());

			break;
		case 1:

		// Runs on every update in state 1. update reads countDown only after this call, so the
		// world starts moving on the first update where this call leaves it false.
		generateCountDown();
		GameData.DISTANCE = (int) Disc;
		cekIndikator();
		if (!countDown) {
			generateTimer();

			Mc.Cycle.theSprite().setVisible(true);
			// On the update where SECOND reaches 60, only the rollover happens; HUD, movement and
			// collisions skip that update.
			if (GameData.SECOND == 60) {
				GameData.SECOND = 0;
				GameData.MINUTES++;
			} else {

				// Shows minutes and seconds without padding, so 2 minutes 5 seconds reads "2:5".
				second.setText((String.valueOf(GameData.MINUTES)) + ":"
						+ (String.valueOf(GameData.SECOND)));
				Money.setText(String.valueOf(GameData.COIN));
				background.update(speed);
				if (!musik_game.theMusic().isPlaying())
					musik_game.Play();
				txt_live.setText(String.valueOf(GameData.live));
				obs.update(scene, speed);
				mc.onUpdate();
				getDistance(speed);
				coin.Update(speed);
				distance.setText(String.valueOf(GameData.DISTANCE));
				animal.update(speed);

				// With no lives left the engine is sent to the win/lose state. The rest of this
				// update still runs.
				if (GameData.live < 1) {
					engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
					engine.SetNextGameState(iGameDefines.GAME_STATE_WIN_LOSE);
				}

				// Live pickups appear only from half the level distance on; with a level distance
				// of 400 that starts at 200.
				if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] / 2) {
					LiveObj.onUpdate(speed);
				}

				Utils.TRACE("live " + LiveObj.getLive().GetY() + ", "
						+ LiveObj.getLive().GetX());

				// Reaching the full level distance hands control to the finish state.
				if (Disc >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX]) {
					state_tutor = 2;
				}
			}
		} else {

			GameData.MINUTES = 0;
			GameData.SECOND = 0;
			milSec = 0;
		}

			break;
		case 2:
			// Fires only while the finish sprite sits exactly at CAMERA_HEIGHT plus its own
			// height. Once the 1-second move takes it toward 80% of the camera height the equality
			// fails, so the move and the obstacle hiding happen once.
			if (background.finish.GetY() == GameEngine.CAMERA_HEIGHT
					+ background.finish.theSprite().getHeight()) {

				background.finish
						.theSprite()
						.registerEntityModifier(
								new MoveYModifier(1, background.finish.GetY(),
										GameEngine.CAMERA_HEIGHT * 0.8f));

				obs.inVisibleObs();

			}

			// Swaps the jump sprite back to the normal rider sprite, so the finish slide shows the
			// normal sprite.
			if (Mc.state == iDefine_Object.MC_JUMP) {
				Mc.Anim_Jump.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);
			}

			// Runs on every update in state 2 until finish switches the game state.
			finish();

			break;
		case 3:

			Utils.TRACE("JATUHHHH ");
			rebornCountDown();

			break;

		default:
			break;
		}

	}

	public static void exit() {
		// From state 0, exit clears the scene and moves on to state 1. From state 1, it rearms
		// countDown and detaches the rider's rect along with the scene.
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

	public void back(int keyCode, KeyEvent event) {

		// Back acts only while riding, and pauses the game.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state_tutor == 1) {

				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_PAUSE);

			}
		}
	}

	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Pause and speed-down are ignored mid-jump.
		if (pTouchArea.equals(btn_pause.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
			if (state_tutor == 1 && Mc.state != iDefine_Object.MC_JUMP) {
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_PAUSE);
			}
		}
		if (pTouchArea.equals(btn_speed.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
			if (state_tutor == 1 && Mc.state != iDefine_Object.MC_JUMP) {
				speed = 3f;
				mc.setState(iDefine_Object.MC_SPEED);
				btn_speed.theSprite().setAlpha(1f);
				btn_speed.theSprite().setScale(1f);
			}
		}

		// Release returns speed to 2 only from the SPEED or IDLE state. A release during a jump
		// leaves speed at 3 and the button enlarged.
		if (pTouchArea.equals(btn_speed.theSprite())
				&& pSceneTouchEvent.isActionUp()) {
			if (state_tutor == 1
					&& (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE)) {
				speed = 2f;
				mc.setState(iDefine_Object.MC_IDLE);
				btn_speed.theSprite().setAlpha(.7f);
				btn_speed.theSprite().setScale(.9f);
			}
		}
		// Jumping is allowed only from SPEED or IDLE; jump_sound is set so the jump sound can
		// play.
		if (pTouchArea.equals(btn_jump.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
			if (state_tutor == 1
					&& (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE)) {
				mc.setState(iDefine_Object.MC_JUMP);
				Mc.jump_sound = true;
				btn_jump.theSprite().setAlpha(1f);
				btn_jump.theSprite().setScale(1f);
			}

		}

		if (pTouchArea.equals(btn_jump.theSprite())
				&& pSceneTouchEvent.isActionUp()) {
			if (state_tutor == 1) {
				btn_jump.theSprite().setAlpha(0.7f);
				btn_jump.theSprite().setScale(0.9f);
			}
		}

	}

	/**
	 * Each call lowers the active text's scale by 0.15 from 5. A text is done at 0.3 or less:
	 * after 31 steps it is at 0.35, after 32 at 0.2, so each of 3, 2, 1 and go lasts 32 calls.
	 * Each later stage also requires the earlier text to have been made visible, so the stages run
	 * strictly in order. Mc stays frozen until go finishes.
	 */
	private void generateCountDown() {

		Mc.setMove(false);
		countDown = true;
		if (countDown) {
			float minScale = 0.15f;
			cDown[2].theText().setVisible(true);
			cDown[2].theText().setScale(scale -= minScale);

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

			if (cDown[0].theText().getScaleX() <= 0.3f
					&& cDown[0].theText().isVisible()) {
				cDown[0].theText().detachSelf();
				go.theText().setVisible(true);
				go.theText().setScale(scale3 -= minScale);
			}

			if (go.theText().getScaleX() <= 0.3f && go.theText().isVisible()) {
				go.theText().detachSelf();
				countDown = false;
				Mc.setMove(true);
			}

		}

	}

	/**
	 * Same chain with a 0.17 step, so each digit lasts 28 calls (5 − 28·0.17 = 0.24), and there is
	 * no go text. The scales continue from their current values; reborn and atatchTimer set them
	 * back to 5. When the last digit finishes, it returns to riding with the rider idle and the
	 * fallen sprite hidden.
	 */
	public void rebornCountDown() {

		if (bumpReborn) {
			float minScale = 0.17f;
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
				state_tutor = 1;
				Mc.jatuh.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);
				Mc.state = iDefine_Object.MC_IDLE;
			}

		}

	}

	public void sceneTouch(Scene pScene, TouchEvent pSceneTouchEvent) {

		if (pSceneTouchEvent.getX() <= GameEngine.CAMERA_WIDTH / 2.0f
				&& pSceneTouchEvent.isActionDown() && state_tutor == 1
				&& Mc.state != iDefine_Object.MC_JUMP) {

		}

		if (pSceneTouchEvent.getX() <= GameEngine.CAMERA_WIDTH / 2.0f
				&& pSceneTouchEvent.isActionUp() && state_tutor == 1) {
			if (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE) {

			}
		}
		if (Utils.isOnArea(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(),
				btn_jump.theSprite())) {
			if (pSceneTouchEvent.isActionDown()) {

				Utils.TRACE("JUMPPPPPPPPPPPPPPPPPP");

			}
		}

	}

	/**
	 * Adds the ratio-scaled speed each call and drops any overshoot on reset. If GetRatioHeight
	 * returned its argument, speed 2 would add one unit every 10 calls and speed 3 every 7 (3·7 =
	 * 21 ≥ 20).
	 */
	public void getDistance(float speed) {

		pixDisc += Utils.GetRatioHeight(speed);

		if ((int) pixDisc >= Utils.GetRatioHeight(20)) {
			pixDisc = 0;
			Disc++;
		}

	}

	/**
	 * Each call registers a new one-shot 1-second TimerHandler, which takes itself off once it has
	 * fired, and update calls this once per frame after the countdown. So milSec counts handler
	 * firings, not milliseconds, and SECOND advances on every 60th firing.
	 */
	public void generateTimer() {

		engine.getEngine().registerUpdateHandler(
				new TimerHandler(1.0f, new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {

						engine.getEngine().unregisterUpdateHandler(pTimerHandler);
						milSec++;
						if (milSec == 60) {
							milSec = 0;

							GameData.SECOND++;

						}

						else if (GameData.SECOND == 60) {
							GameData.SECOND = 0;
							GameData.MINUTES++;
						}

					}
				}));

	}

	private void timerHandler() {

		// Runs on a java.util.Timer thread rather than the engine's update thread. It adds one to
		// SECOND every 1000 ms, starting immediately, and rolls over at 60.
		Timer t = new Timer();
		t.scheduleAtFixedRate(new TimerTask() {
			public void run() {

				GameData.SECOND++;
				if (GameData.SECOND == 60) {
					GameData.SECOND = 0;
					GameData.MINUTES++;
				}

			}
		}, 0, 1000);

	}

	public void lightEffect() {

		// Both lights fade by 0.02 per call until either reaches 0.5 or less, about 25 calls from
		// 1. They then brighten until alpha reaches 1, and the cycle repeats. Either light
		// crossing its threshold flips the phase for both.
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

			if (light1.theSprite().getAlpha() >= 1) {
				st = 0;
				alphaLight = 1;
				alphaLight1 = 1;
			} else {
				light1.theSprite().setAlpha(alphaLight += 0.02f);
			}

			if (light2.theSprite().getAlpha() >= 1) {
				st = 0;
				alphaLight1 = 1;
				alphaLight1 = 1;
			} else {
				light2.theSprite().setAlpha(alphaLight1 += 0.02f);
			}

			break;

		default:
			break;
		}

	}

	private void cekIndikator() {
		// The checks run in order, so the last one met sets the position. With a level distance of
		// 400, a distance of 310 passes the 75% test (300) but not the 90% test (360). The flag is
		// centred on that point by subtracting half its height.
		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.25f) {
			bendera.theSprite().setY(
					tiang.GetY() + tiang.theSprite().getHeight() * 0.25f
							- bendera.theSprite().getHeight() / 2);
		}

		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.5f) {
			bendera.theSprite().setY(
					tiang.GetY() + tiang.theSprite().getHeight() * 0.5f
							- bendera.theSprite().getHeight() / 2);
		}

		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.75f) {
			bendera.theSprite().setY(
					tiang.GetY() + tiang.theSprite().getHeight() * 0.75f
							- bendera.theSprite().getHeight() / 2);
		}

		if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] * 0.90f) {
			bendera.theSprite().setY(
					tiang.GetY() + tiang.theSprite().getHeight()
							- bendera.theSprite().getHeight() / 2);
		}

	}

	public void initTutor() {

		// Detaches the loading widgets from their current parent before attaching them here, since
		// an AndEngine entity can have only one parent. The bar restarts at width 0.
		State_Loading.bar.DetachSelf();
		State_Select_Level.bg_load.DetachSelf();
		State_Loading.load_rotate.DetachSelf();

		State_Loading.bar.theSprite().setWidth(0);
		engine.SceneAttach(scene, State_Loading.bar);
		engine.SceneAttach(scene, State_Select_Level.bg_load);
		engine.SceneAttach(scene, State_Loading.load_rotate);

		Utils.TRACE("Inittttttttttttttttttttt");

	}

	public void detachTutor() {

		State_Select_Level.bg_load.DetachSelf();

	}

	public static void reborn(boolean menu) {

		// Detaches the countdown texts first, so the re-attach below doesn't give them a second
		// parent.
		cDown[0].theText().detachSelf();
		cDown[1].theText().detachSelf();
		cDown[2].theText().detachSelf();

		milSec = 0;
		Disc = 0;
		GameData.DISTANCE = 0;
		GameData.MINUTES = 0;
		GameData.SECOND = 0;
		// A full restart: lives back to 3, clock, distance and bump timer zeroed, and every world
		// object reset.
		GameData.live = 3;
		GameData.TimeBump = 0;
		obs.restrat();
		animal.reborn();
		LiveObj.reborn();
		// menu true sends the game back through the loading state; false resumes riding directly.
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
		coin.reborn();
		for (int i = 0; i < cDown.length; i++) {

			engine.SceneAttach(scene, cDown[i]);
			cDown[i].theText().setVisible(false);
			Utils.TRACE("Count Down " + i);
		}
		engine.SceneAttach(scene, go);
		go.theText().setVisible(false);
		// Resets all four scales, so the next countdown starts at 5 for each text.
		scale = 5;
		scale1 = 5;
		scale2 = 5;
		scale3 = 5;

		bendera.theSprite().setY(tiang.GetY());
		reborn = false;

	}

	private void finish() {
		// Each call registers a new 3-second move toward the bottom edge; the Cycle sprite moves
		// from the rider's Y, not its own.
		Mc.Mc.theSprite().registerEntityModifier(
				new MoveYModifier(3, Mc.Mc.theSprite().getY(),
						GameEngine.CAMERA_HEIGHT - Mc.Mc.theSprite().getHeight()));
		Mc.Cycle.theSprite().registerEntityModifier(
				new MoveYModifier(3, Mc.Mc.theSprite().getY(),
						GameEngine.CAMERA_HEIGHT - Mc.Mc.theSprite().getHeight()));

		if (Mc.Mc.GetY() >= GameEngine.CAMERA_HEIGHT
				- Mc.Mc.theSprite().getHeight()) {
			if (Mc.Cycle.theSprite().isVisible()) {
				Mc.Cycle.theSprite().setVisible(false);
				Mc.Mc.theSprite().setVisible(true);
			}
			// The level time limit is truncated to whole minutes. A limit of 2.5 becomes 2, so
			// 2:59 wins and 3:00 loses; either result resets the rumput tile to 0.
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

	public static void atatchTimer() {

		// Prepares the digits for rebornCountDown: first three scales and text scales back to 5,
		// texts re-attached hidden. go and scale3 are left as they are.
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

	public void click(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

		// Starts a jump from SPEED or IDLE like event does, but without setting jump_sound or
		// changing the button's look.
		if (Utils.isOnArea(pSceneX, pSceneY, btn_jump.theSprite())) {
			if (state_tutor == 1
					&& (Mc.state == iDefine_Object.MC_SPEED || Mc.state == iDefine_Object.MC_IDLE)) {
				mc.setState(iDefine_Object.MC_JUMP);

			}

		}

	}

}
