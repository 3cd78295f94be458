/*
 * Arena selection screen: a background, three arena images in a vertical scroller, a back button
 * and a slide button. The constructor builds every element once; init places them, attaches them,
 * fades them in and makes the engine the scene's touch listener. sceneTouch feeds raw touches to
 * the scroller, event gives press feedback and click acts on taps. Every path that leaves the
 * screen calls exit before naming the next state.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Menu_Scroll_Y;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Select_Arena {
	GameEngine engine;
	AScene scene;

	ASprite arena1;
	ASprite arena2;
	ASprite arena3;
	ABackground bg_Arena;
	ASprite back;
	ASprite btn_slide;

	Menu_Scroll_Y scroll;

	public State_Select_Arena(GameEngine engine) {
		this.engine = engine;

		bg_Arena = new ABackground(engine, iGameDefines.SPRITE_ARENA, 0);
		arena1 = new ASprite(engine, iGameDefines.SPRITE_ARENA, 1);
		arena2 = new ASprite(engine, iGameDefines.SPRITE_ARENA, 2);
		arena3 = new ASprite(engine, iGameDefines.SPRITE_ARENA, 3);
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4);
		btn_slide = new ASprite(engine, iGameDefines.SPRITE_ARENA, 5);

		// Only the three arena sprites go to the scroller; back and btn_slide are not passed to it
		// and are registered as touch areas in init instead.
		scroll = new Menu_Scroll_Y(engine, 0, arena1.theSprite(),
				arena2.theSprite(), arena3.theSprite());

		scene = new AScene(iGameDefines.SCENE_WHITE);
	}

	public void init() {
		// setPos must come before the fade loop, since each child fades in to the alpha it has at
		// that moment, including the 0.8 that click reads as not yet picked.
		setPos();
		engine.SetGameScene(scene);
		engine.SceneAttach(scene, bg_Arena);

		engine.SceneAttach(scene, arena1);
		engine.SceneAttach(scene, arena2);
		engine.SceneAttach(scene, arena3);
		engine.SceneAttach(scene, back);
		engine.SceneAttach(scene, btn_slide);

		// The fade-in reaches only the children attached by now, so every SceneAttach above must
		// come first. Each child fades in to the alpha setPos gave it, so the arenas stay dimmed.
		for (int i = 0; i < scene.theScene().getChildCount(); i++) {
			scene.theScene().getChildByIndex(i)
					.registerEntityModifier(new AlphaModifier(0.5f, 0, scene.theScene().getChildByIndex(i).getAlpha()));
		}

		// The arenas are not registered touch areas, so they react only through click's hit tests.
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
		scene.theScene().registerTouchArea(back.theSprite());
		scene.theScene().registerTouchArea(btn_slide.theSprite());
	}

	/**
	 * Alpha 0.8 marks an arena as not yet picked. The slide button sits 275 scaled units left of
	 * the right edge and 30 scaled units above three quarters of the camera height.
	 */
	private void setPos() {

		arena1.theSprite().setAlpha(0.8f);
		arena2.theSprite().setAlpha(0.8f);
		arena3.theSprite().setAlpha(0.8f);
		btn_slide.theSprite().setPosition(
				GameEngine.CAMERA_WIDTH - Utils.GetRatioWidth(275),
				GameEngine.CAMERA_HEIGHT * 0.75f - Utils.GetRatioHeight(30));
	}

	public void update() {
		// Focus 2 is the last of the three scrolled sprites. There the slide button turns to 180
		// degrees, and at any other focus it turns back to 0; each turn is registered once, when
		// the button rests at the other end.
		if (scroll.getFocus() == 2) {
			if (btn_slide.theSprite().getRotation() == 0)
				btn_slide.theSprite().registerEntityModifier(
						new RotationModifier(0.5f, 0, 180));
		} else if (btn_slide.theSprite().getRotation() == 180) {
			btn_slide.theSprite().registerEntityModifier(
					new RotationModifier(0.5f, 180, 0));
		}
	}

	/**
	 * Detaching under the engine lock keeps the child list from changing during the engine's
	 * update pass. Every child is removed, so init attaches them all again on the next entry.
	 */
	public void exit() {
		Engine.EngineLock e = engine.getEngine().getEngineLock();
		e.lock();
		scene.theScene().detachChildren();
		e.unlock();
	}

	public void sceneTouch(Scene pScene, TouchEvent pSceneTouchEvent) {
		scroll.onTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Only the back key acts, leaving for the main menu.
	 */
	public void back(int pKeyCode, KeyEvent pEvent) {
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
			break;
		}
	}

	/**
	 * Feedback only: scale 1.1 on down and 1 on up, while click does the navigation. Back's scale
	 * is reset only while the engine's current state is still arena selection.
	 */
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pTouchArea.equals(back.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
			back.theSprite().setScale(1.1f);
		} else if (pTouchArea.equals(back.theSprite())
				&& pSceneTouchEvent.isActionUp()) {
			if (engine.gameCurrentState == iGameDefines.GAME_STATE_SELECT_ARENA)
				back.theSprite().setScale(1);
		}

		if (pTouchArea.equals(btn_slide.theSprite())
				&& pSceneTouchEvent.isActionDown()) {
			btn_slide.theSprite().setScale(1.1f);
		} else if (pTouchArea.equals(btn_slide.theSprite())
				&& pSceneTouchEvent.isActionUp())
			btn_slide.theSprite().setScale(1);

	}

	/**
	 * Arena1 takes two taps. The first, at focus 0, scale 1 and alpha 0.8, raises alpha to 1. The
	 * second, at alpha 1, leaves for bike selection and does not check focus. Taps that also land
	 * on the slide button count for neither step.
	 */
	public void click(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

		if (Utils.isOnArea(pSceneX, pSceneY, arena1.theSprite())
				&& scroll.getFocus() == 0
				&& arena1.theSprite().getScaleY() == 1
				&& arena1.theSprite().getAlpha() != 1
				&& !Utils.isOnArea(pSceneX, pSceneY, btn_slide.theSprite())) {
			arena1.theSprite().setAlpha(1);
		} else if (Utils.isOnArea(pSceneX, pSceneY, arena1.theSprite())
				&& arena1.theSprite().getAlpha() == 1
				&& !Utils.isOnArea(pSceneX, pSceneY, btn_slide.theSprite())) {
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_BIKE);
			Utils.TRACE("CKICKCICKC");
			State_MainMenu.sfx_btn.Play();
		}

		if (Utils.isOnArea(pSceneX, pSceneY, back.theSprite())) {
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_MODE);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			State_MainMenu.sfx_btn.Play();
		}
	}

}
