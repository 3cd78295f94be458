/*
 * Bike selection screen with two layouts chosen by GameData.cuztomize. Without it, an OK button
 * leads to level selection and back returns to arena selection. With it, back returns to
 * customization and a frame marks the slot along with the revolver. A tap on one of four invisible
 * slot rectangles sets choose and marks that slot 1 in pos, and the next update slides the old
 * bike out and stores the pick in GameData.BIKE. init must run before update or click, since it
 * builds the bike sprites and seeds pos.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.ARectangle;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Select_Bike {
	/**
	 * Each constructor call replaces these statics with its own elements.
	 */
	public static ASprite frame;
	public static ASprite revolver;
	public static AText coin;
	public static float[] margin = { 70, 70, -60, -60 };
	public static float posRevolver[] = { Utils.GetRatioWidth(35),
			Utils.GetRatioWidth(47), Utils.GetRatioWidth(-111),
			Utils.GetRatioWidth(-107) };
	/**
	 * Left x of each slot rectangle as a fraction of camera width; for a camera 800 wide the slots
	 * start at 56, 240, 424 and 600.
	 */
	public static float posWidth[] = { GameEngine.CAMERA_WIDTH * 0.07f,
			GameEngine.CAMERA_WIDTH * 0.3f, GameEngine.CAMERA_WIDTH * 0.53f,
			GameEngine.CAMERA_WIDTH * 0.75f };
	public static Anchor[] Anc = { Anchor.BOTTOM_LEFT, Anchor.BOTTOM_MID_1,
			Anchor.BOTTOM_MID_2, Anchor.BOTTOM_RIGHT };
	public static ARectangle[] btn = new ARectangle[4];
	AScene scene;
	ABackground bg;
	ABackground bg_2;

	ASprite[] spr_bike = new ASprite[4];
	ASprite back;
	AAnimatedSprite btn_ok;
	/**
	 * Per-slot slide state: 0 parked off the left edge, 1 picked, 2 sent past the right edge by
	 * update.
	 */
	private int[] pos = new int[4];
	/**
	 * This starts from GameData.BIKE. update() replaces it with GameData.BIKE once a slot holds
	 * state 1.
	 */
	private int choose = GameData.BIKE;

	GameEngine engine;

	public State_Select_Bike(GameEngine engine) {
		this.engine = engine;
		scene = new AScene(iGameDefines.SCENE_WHITE);
		bg = new ABackground(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_BG_BIKE);
		bg_2 = new ABackground(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_BG_BIKE_SELECT);
		frame = new ASprite(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_REVOLVER);
		revolver = new ASprite(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_REVOLVER_SELECT);

		for (int i = 0; i < 4; i++) {
			btn[i] = new ARectangle(engine, iGameDefines.REC_GAME, 3);
			btn[i].theRect().setVisible(false);
		}

		coin = new AText(engine, iGameDefines.TEXT_GAME, 3, engine.gameFont[iGameDefines.FONT_2_SMALL]);
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4);
		btn_ok = new AAnimatedSprite(engine, iGameDefines.ANIM_BIKE, iGameDefines.BIKE_BTN_OK);

	}

	/**
	 * The sheet frame is the slot plus four times GameData.RIDER, so rider 1, slot 2 uses frame 6.
	 * Any rider other than 0, 1 or 2 takes frames 12 to 15. Bike sprites are rebuilt on every
	 * init.
	 */
	public void init() {

		for (int i = 0; i < 4; i++) {
			if (GameData.RIDER == 0)
				spr_bike[i] = new ASprite(engine, iGameDefines.SPRITE_BIKE, i);
			else if (GameData.RIDER == 1)
				spr_bike[i] = new ASprite(engine, iGameDefines.SPRITE_BIKE, i + 4);
			else if (GameData.RIDER == 2)
				spr_bike[i] = new ASprite(engine, iGameDefines.SPRITE_BIKE,
						i + 8);
			else
				spr_bike[i] = new ASprite(engine, iGameDefines.SPRITE_BIKE,
						i + 12);
		}
		engine.SetGameScene(scene);
		
		coin.theText().setText(String.valueOf(GameData.COIN));
		// btn_ok is attached and registered only outside customization, which is why event and
		// click check cuztomize before using it.
		if (GameData.cuztomize == false) {
			engine.SceneAttach(scene, bg);
			engine.SceneAttach(scene, btn_ok);
			scene.theScene().registerTouchArea(btn_ok.theSprite());
			engine.SceneAttach(scene, State_Customize.koin);
			engine.SceneAttach(scene, revolver);
		} else {
			engine.SceneAttach(scene, bg_2);
			engine.SceneAttach(scene, State_Customize.koin);
			engine.SceneAttach(scene, frame);
		}

		// pos must be seeded before setPos, which reads it to park the unpicked bikes.
		for (int i = 0; i < 4; i++) {
			engine.SceneAttach(scene, spr_bike[i]);
			if (GameData.BIKE == i)
				pos[i] = 1;
			else
				pos[i] = 0;
		}
		setPos();
		
		engine.SceneAttach(scene, coin);
		State_Customize.koin.theSprite().animate(100);

		for (int i = 0; i < 4; i++) {
			engine.SceneAttach(scene, btn[i]);
			scene.theScene().registerTouchArea(btn[i].theRect());
		}
		engine.SceneAttach(scene, back);
		engine.fadeInScene(scene);
		scene.theScene().registerTouchArea(back.theSprite());
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
	}

	/**
	 * Example: with bike 1 current, pos is [0,1,0,0]. Tapping slot 3 sets choose to 3 and pos[3]
	 * to 1. On the next pass, slot 1 slides from center to past the right edge and becomes 2, and
	 * slot 3 is written to GameData.BIKE.
	 */
	public void update() {
		for (int i = 0; i < 4; i++) {
			// The frame follows the slot rectangle and the revolver follows posWidth, each 10
			// scaled units to the left. Both equal posWidth minus 10 once setPos has placed the
			// rectangles.
			if (choose == i && GameData.cuztomize) {
				frame.theSprite().setX(
						btn[i].theRect().getX() - Utils.GetRatioWidth(10));
				revolver.theSprite().setX(posWidth[i] - Utils.GetRatioWidth(10));
			} else if (choose == i && GameData.cuztomize == false) {
				revolver.theSprite().setX(posWidth[i] - Utils.GetRatioWidth(10));
			}

			if (pos[i] == 1 && choose != i) {
				spr_bike[i].theSprite().registerEntityModifier(
						new MoveXModifier(.7f, Utils.GetAnchorX(spr_bike[i]
								.theSprite().getWidth(), Anchor.CENTER),
								GameEngine.CAMERA_WIDTH
										+ spr_bike[i].theSprite().getWidth()));
				// Moving to state 2 registers the slide-out once; otherwise every pass would add
				// another modifier.
				pos[i] = 2;
			}
			if (pos[i] == 1) {
				GameData.BIKE = i;
				choose = GameData.BIKE;
			}
		}
	}

	public void exit() {
		Engine.EngineLock e = engine.getEngine().getEngineLock();
		e.lock();
		scene.theScene().detachChildren();
		e.unlock();
	}

	/**
	 * Bikes with pos 0 other than the current one are parked one width left of the screen, and the
	 * rest are centered. All of them sit 30 scaled units above the centered y.
	 */
	public void setPos() {
		if (GameData.cuztomize == false) {
			btn_ok.SetPos(Utils.GetAnchorX(btn_ok.theSprite().getWidth(),
					Anchor.TOP_RIGHT), GameEngine.CAMERA_HEIGHT
					- Utils.GetRatioHeight(95));
			frame.theSprite().setY(
					GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(160));
		} else {
			revolver.theSprite().setY(
					GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(145));
		}

		for (int i = 0; i < 4; i++) {
			btn[i].theRect().setX(posWidth[i]);
			btn[i].theRect().setY(
					GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(145));
			if (GameData.BIKE != i && pos[i] == 0)
				spr_bike[i].theSprite().setX(
						-spr_bike[i].theSprite().getWidth());
			else
				spr_bike[i].theSprite().setX(
						Utils.GetAnchorX(spr_bike[i].theSprite().getWidth(),
								Anchor.CENTER));
			spr_bike[i]
					.theSprite()
					.setY(Utils.GetAnchorY(spr_bike[i].theSprite().getHeight(),
							Anchor.CENTER)
							- Utils.GetRatioHeight(30));
		}

		State_Customize.koin.SetPos(Utils.GetRatioWidth(545),
				Utils.GetRatioHeight(36));
		// These come after the layout branch, so both layouts end with these y values.
		revolver.theSprite().setY(
				GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(155));

		frame.theSprite().setY(
				GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(140));

		// The coin count is drawn right of the koin sprite, 5 scaled units lower.
		coin.SetPos(State_Customize.koin.GetX()
				+ State_Customize.koin.theSprite().getWidth(),
				State_Customize.koin.GetY() + Utils.GetRatioHeight(5));

	}

	/**
	 * Back goes to customization when cuztomize is set, and to arena selection otherwise.
	 */
	public void back(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && GameData.cuztomize) {
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_CUSTOMIZE);
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& GameData.cuztomize == false) {
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_SELECT_ARENA);
		}
	}

	/**
	 * Press feedback for OK: tile 1 at scale 1.1 on down, and tile 0 at scale 1 on up.
	 */
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea.equals(btn_ok.theSprite())
				&& pSceneTouchEvent.isActionDown()
				&& GameData.cuztomize == false) {
			btn_ok.theSprite().setScale(1.1f);
			btn_ok.theSprite().setCurrentTileIndex(1);
		} else if (pTouchArea.equals(btn_ok.theSprite())
				&& pSceneTouchEvent.isActionUp()
				&& GameData.cuztomize == false) {
			btn_ok.theSprite().setScale(1);
			btn_ok.theSprite().setCurrentTileIndex(0);
		}

		if (pTouchArea.equals(back.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
		}

	}

	public void click(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

		// The three navigation branches exclude each other, but the slot loop below runs on every
		// tap.
		if ((Utils.isOnArea(pSceneX, pSceneY, back.theSprite()))
				&& GameData.cuztomize) {
			State_MainMenu.sfx_btn.Play();
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_CUSTOMIZE);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		} else if ((Utils.isOnArea(pSceneX, pSceneY, back.theSprite()))
				&& GameData.cuztomize == false) {
			State_MainMenu.sfx_btn.Play();
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_SELECT_ARENA);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		} else if (Utils.isOnArea(pSceneX, pSceneY, btn_ok.theSprite())
				&& GameData.cuztomize == false) {
			State_MainMenu.sfx_btn.Play();
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_LEVEL);
		}

		for (int i = 0; i < 4; i++) {
			// A slot tap only records the pick, and update does the slide-out and the GameData
			// write. The slide-in always starts one width left of the screen, so a bike that left
			// on the right comes back from the left. A bike already centered does not move.
			if (Utils.isOnArea(pSceneX, pSceneY, btn[i].theRect())) {

				choose = i;
				State_MainMenu.sfx_btn.Play();
				pos[i] = 1;

				if (spr_bike[i].GetX() != Utils.GetAnchorX(spr_bike[i]
						.theSprite().getWidth(), Anchor.CENTER)) {
					spr_bike[i]
							.theSprite()
							.registerEntityModifier(
									new MoveXModifier(.5f,-spr_bike[i].theSprite().getWidth(),Utils.GetAnchorX(
													spr_bike[i].theSprite()
															.getWidth(),
													Anchor.CENTER)));
				} else if (pos[i] == 2) {
					spr_bike[i]
							.theSprite()
							.registerEntityModifier(
									new MoveXModifier(
											.5f,
											GameEngine.CAMERA_WIDTH
													+ spr_bike[i].theSprite()
															.getWidth(),
											Utils.GetAnchorX(spr_bike[i].theSprite()
													.getWidth(), Anchor.CENTER)));
				}
			}
		}
	}
}
