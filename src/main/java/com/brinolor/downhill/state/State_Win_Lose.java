package com.brinolor.downhill.state;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackgroudRectangle;
import com.brinolor.downhill.element.ASound;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.fb.FbConnect;
import com.brinolor.downhill.object.Mc;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

/**
 * Level end overlay, the twin of the pause panel. It attaches onto State_GamePlay's scene: a win
 * shows the stars earned and the next button, a loss the Facebook button that unlocks the next
 * level. The clicks choose the next screen.
 */
public class State_Win_Lose {
	GameEngine engine;

	ABackgroudRectangle rec;
	ASprite effect;
	ASprite bg, btn_menu, btn_restart, btn_next, btn_fb;
	ASprite caracter_win, caracter_lose, txt_win, txt_lose;
	ASprite[] star_yellow = new ASprite[3];
	ASprite[] star_black = new ASprite[3];
	AText txt_fb;
	ASound sfx_win, sfx_lose;

	/**
	 * Set by init for the race that just ended.
	 */
	boolean win;
	int rot;

	public State_Win_Lose(GameEngine engine) {
		this.engine = engine;

		bg = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_BG);
		btn_menu = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_MENU);
		btn_restart = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_RESTART);
		btn_next = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_NEXT);
		btn_fb = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_BTN_FB);

		effect = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_SINAR_2);
		effect.theSprite().setAlpha(0.3f);

		caracter_win = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_CARC_WIN);
		caracter_lose = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_CARC_LOSE);
		txt_win = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_TXT_WIN);
		txt_lose = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_TXT_LOSE);
		for (int i = 0; i < star_yellow.length; i++) {
			star_yellow[i] = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_STAR_YELLOW);
			star_black[i] = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_STAR_BLACK);
		}
		txt_fb = new AText(engine, iGameDefines.TEXT_GAME, 4, engine.gameFont[iGameDefines.FONT_2_SMALL]);

		sfx_win = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_WIN);
		sfx_lose = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_LOSE);

		rec = new ABackgroudRectangle(engine, iGameDefines.REC_GAME, 0);
		// Dims the race behind the panel.
		rec.theRect().setAlpha(0.9f);
	}

	public void init() {
		// isWinner stays true from an earlier win when the lives run out, so the lives decide then.
		win = GameData.isWinner && GameData.live > 0;

		Mc.setMove(false);
		State_GamePlay.musik_game.Stop();
		Mc.stopSfx();

		int stars = 0;
		if (win) {
			stars = Math.min(GameData.live, 3);
			if (stars > GameData.STAR_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX])
				GameData.STAR_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] = stars;
			unlockNext();
			sfx_win.Play();
		} else {
			sfx_lose.Play();
		}

		setPos(stars);

		State_GamePlay.scene.theScene().attachChild(rec.theRect());
		engine.SceneAttach(State_GamePlay.scene, effect);
		engine.SceneAttach(State_GamePlay.scene, bg);
		engine.SceneAttach(State_GamePlay.scene, win ? caracter_win : caracter_lose);
		engine.SceneAttach(State_GamePlay.scene, win ? txt_win : txt_lose);
		for (int i = 0; i < star_yellow.length; i++) {
			engine.SceneAttach(State_GamePlay.scene, i < stars ? star_yellow[i] : star_black[i]);
		}
		engine.SceneAttach(State_GamePlay.scene, btn_menu);
		engine.SceneAttach(State_GamePlay.scene, btn_restart);
		if (win) {
			engine.SceneAttach(State_GamePlay.scene, btn_next);
		} else {
			engine.SceneAttach(State_GamePlay.scene, btn_fb);
			engine.SceneAttach(State_GamePlay.scene, txt_fb);
		}

		State_GamePlay.scene.theScene().registerTouchArea(btn_menu.theSprite());
		State_GamePlay.scene.theScene().registerTouchArea(btn_restart.theSprite());
		State_GamePlay.scene.theScene().registerTouchArea(win ? btn_next.theSprite() : btn_fb.theSprite());

		bg.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1f));
	}

	private void setPos(int stars) {
		// All buttons share one row, 15 ratio units above the panel's bottom edge, with next or
		// the Facebook button in the middle.
		float y1 = bg.GetY() + bg.theSprite().getHeight() - (btn_menu.theSprite().getHeight() + Utils.GetRatioHeight(15));
		float spacing = Utils.GetRatioWidth(40f);
		ASprite middle = win ? btn_next : btn_fb;

		middle.SetPos(Utils.getCenterObjX(bg.theSprite(), middle.theSprite()), y1);
		btn_menu.SetPos(middle.GetX() - (btn_menu.theSprite().getWidth() + spacing), y1);
		btn_restart.SetPos(middle.GetX() + middle.theSprite().getWidth() + spacing, y1);

		ASprite txt = win ? txt_win : txt_lose;
		txt.theSprite().setY(bg.GetY() + Utils.GetRatioHeight(10f));

		// The three stars sit side by side under the title.
		float starWidth = star_yellow[0].theSprite().getWidth();
		float starX = Utils.getCenterObjX(bg.theSprite(), star_yellow[0].theSprite()) - starWidth;
		float starY = txt.GetY() + txt.theSprite().getHeight();
		for (int i = 0; i < star_yellow.length; i++) {
			ASprite star = i < stars ? star_yellow[i] : star_black[i];
			star.SetPos(starX + starWidth * i, starY);
		}

		txt_fb.SetPos(bg.GetX() + (bg.theSprite().getWidth() - txt_fb.theText().getWidth()) / 2, bg.GetY() + bg.theSprite().getHeight() + Utils.GetRatioHeight(10f));
	}

	public void update() {
		// The light spins one degree per update, wrapping at 360.
		rot++;
		if (rot == 360) {
			rot = 0;
		}
		effect.theSprite().setRotation(rot);
	}

	public void exit() {
		rec.theRect().detachSelf();
		effect.DetachSelf();
		bg.DetachSelf();
		caracter_win.DetachSelf();
		caracter_lose.DetachSelf();
		txt_win.DetachSelf();
		txt_lose.DetachSelf();
		for (int i = 0; i < star_yellow.length; i++) {
			star_yellow[i].DetachSelf();
			star_black[i].DetachSelf();
		}
		btn_menu.DetachSelf();
		btn_restart.DetachSelf();
		btn_next.DetachSelf();
		btn_fb.DetachSelf();
		txt_fb.theText().detachSelf();
	}

	/**
	 * Unlocks the level after the current one of the map, if there is one.
	 */
	private static void unlockNext() {
		if (GameData.LEVEL_INDEX + 1 < GameData.LEVEL[GameData.MAP_INDEX].length)
			GameData.LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX + 1] = true;
	}

	/**
	 * Called by FbConnect once a story is posted: sharing unlocks the next level as a win does.
	 */
	public static void nextLevel() {
		unlockNext();
	}

	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		ASprite[] buttons = { btn_menu, btn_restart, win ? btn_next : btn_fb };
		for (ASprite button : buttons) {
			if (pTouchArea.equals(button.theSprite()) && pSceneTouchEvent.isActionDown())
				button.theSprite().setScale(1.1f);
			else if (pTouchArea.equals(button.theSprite()) && pSceneTouchEvent.isActionUp())
				button.theSprite().setScale(1f);
		}
	}

	/**
	 * Leaves the race as the pause panel's menu does: under the engine lock the tutorial step is
	 * reset, the rider cleared and the race scene emptied, then the race is reset for the loading
	 * bar.
	 */
	private void leaveRace(int state) {
		State_GamePlay.musik_game.Stop();
		Mc.stopSfx();
		exit();
		Engine.EngineLock lock = engine.getEngine().getEngineLock();
		lock.lock();
		State_GamePlay.state_tutor = 0;
		Mc.exit();
		State_GamePlay.scene.theScene().detachChildren();
		lock.unlock();
		State_GamePlay.reborn(true);
		engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		engine.SetNextGameState(state);
	}

	public void click(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
		if (Utils.isOnArea(pSceneX, pSceneY, btn_menu.theSprite())) {
			leaveRace(3);
		} else if (Utils.isOnArea(pSceneX, pSceneY, btn_restart.theSprite())) {
			exit();
			GameData.isWinner = false;
			State_GamePlay.reborn(false);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_UPDATE);
			engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY);
		} else if (win && Utils.isOnArea(pSceneX, pSceneY, btn_next.theSprite())) {
			if (GameData.LEVEL_INDEX + 1 < GameData.LEVEL[GameData.MAP_INDEX].length) {
				GameData.LEVEL_INDEX++;
				leaveRace(6);
			}
		} else if (!win && Utils.isOnArea(pSceneX, pSceneY, btn_fb.theSprite())) {
			((Main) engine).fb = new FbConnect(engine);
		}
	}
}
