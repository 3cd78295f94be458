/*
 * Shows a pause pop-up over the running gameplay scene and drives its opening and closing purely
 * through sprite scale values. init stops the game music, attaches a dimming rectangle and the
 * pause sprites to State_GamePlay.scene, registers the three buttons and grows everything from
 * scale 0 to 1.2, after which update settles them at 1.0. Play, restart or the back key set popUp
 * to false and grow the sprites to 1.2 again. update then shrinks them to 0 and, when btn_restart
 * reaches 0, detaches them and returns to the gameplay state. The menu button instead empties the
 * gameplay scene and goes to the main menu.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackgroudRectangle;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.object.Background;
import com.brinolor.downhill.object.Mc;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_GamePause {
	GameEngine engine;
	AScene scene;
	
	ABackgroudRectangle rec;
	ASprite effect;	
	/**
	 * Static so other code can reach the pause sprites.
	 */
	public static ASprite bg_pause, btn_menu, btn_restart, btn_play;
	ASprite txt_pause;
	ASprite caracter;
	
	public State_GamePause(GameEngine engine) {
		this.engine = engine;
		
		bg_pause = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_BG);
		
		btn_menu = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_MENU);
		btn_restart = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_RESTART);
		btn_play = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_PLAY);
		
		effect = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_SINAR_1);
		effect.theSprite().setAlpha(0.3f);
		
		txt_pause = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_TXT_PAUSE);
		
		caracter = new ASprite(engine, iGameDefines.SPRITE_PAUSE, iGameDefines.PAUSE_CARC_PAUSE);
		
		// Rectangle at 0.9 alpha that dims the paused game behind the pop-up.
		rec = new ABackgroudRectangle(engine, iGameDefines.REC_GAME, 0);
		rec.theRect().setAlpha(0.9f);
	}
	
	/**
	 * True while the pop-up is opening or open, false once closing has been requested. update uses
	 * it to pick the next animation stage.
	 */
	boolean popUp;
	
	public void init() {
		Mc.setMove(false);
		Background.rumput.theSprite().setCurrentTileIndex(0);
		
		setPos();
		
		// The pop-up is attached to the gameplay scene, so the game stays visible under the
		// rectangle.
		State_GamePlay.scene.theScene().attachChild(rec.theRect());
		
		State_GamePlay.musik_game.Stop();
		
		engine.SceneAttach(State_GamePlay.scene, bg_pause);		
				
		engine.SceneAttach(State_GamePlay.scene, txt_pause);
		engine.SceneAttach(State_GamePlay.scene, effect);
		engine.SceneAttach(State_GamePlay.scene, caracter);
		engine.SceneAttach(State_GamePlay.scene, btn_menu);
		engine.SceneAttach(State_GamePlay.scene, btn_play);
		engine.SceneAttach(State_GamePlay.scene, btn_restart);
		
		State_GamePlay.scene.theScene().registerTouchArea(btn_menu.theSprite());
		State_GamePlay.scene.theScene().registerTouchArea(btn_play.theSprite());
		State_GamePlay.scene.theScene().registerTouchArea(btn_restart.theSprite());
		
		// popUp must be true before the grow animation reaches 1.2, or update would take the
		// closing path.
		popUp = true;
		
		popUp();
		
		Mc.stopSfx();
	}
	
	int rot;
	
	public void update() {
		// Opening, second stage: when the grow-in reaches 1.2, everything shrinks back to 1.0 over
		// 0.2 s. btn_menu's scale stands for the whole group.
		if (btn_menu.theSprite().getScaleX() == 1.2f) {
			if (popUp) {
				bg_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				effect.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				txt_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				caracter.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				btn_menu.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				btn_play.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
				btn_restart.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 1.0f));
			}
		}
		
		// Closing: after popIn has grown the sprites from 1.0 to 1.2, they shrink to 0 over 0.2 s.
		// btn_restart's scale is the marker here.
		if (btn_restart.theSprite().getScaleX() == 1.2f) {
			if (!popUp) {
				bg_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				effect.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				txt_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				caracter.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				btn_menu.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				btn_play.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
				btn_restart.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 1.2f, 0f));
			}
		}		
		
		if (!popUp) {			
			// Scale 0 means the closing shrink has finished, so the pop-up is removed and the
			// gameplay state is queued.
			if (btn_restart.theSprite().getScaleX() == 0f) {
				if (!State_GamePlay.reborn) {					
					exit();
					engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY);
				} else {
					exit();
					// Restart path: State_GamePlay.reborn(false) runs before the switch, and the
					// message state is set to UPDATE, which the plain resume branch leaves
					// unchanged.
					State_GamePlay.reborn(false);
					engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_UPDATE);
					engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY);
				}
			}
		}
		
		// Turns the light effect one degree per update, wrapping from 359 back to 0.
		rot++;
		
		if (rot == 360) {
			rot = 0;
		}
		
		effect.theSprite().setRotation(rot);	
	}
	
	public void exit() {	
		bg_pause.DetachSelf();
		btn_play.DetachSelf();
		btn_menu.DetachSelf();
		btn_restart.DetachSelf();
		effect.DetachSelf();
		txt_pause.DetachSelf();
		caracter.DetachSelf();
		rec.theRect().detachSelf();		
	}
	
	private void setPos() {
		// The buttons share one row whose top is one button height plus 15 scaled pixels above
		// bg_pause's bottom edge.
		float y1 = bg_pause.GetY() + bg_pause.theSprite().getHeight() - (btn_menu.theSprite().getHeight() + Utils.GetRatioHeight(15));
		float spacing = Utils.GetRatioWidth(40f);
		
		btn_play.SetPos(Utils.getCenterObjX(bg_pause.theSprite(), btn_play.theSprite()), y1);
		// Play is centred on bg_pause. Menu sits one button width plus 40 scaled pixels to its
		// left, and restart the same distance to its right.
		btn_menu.SetPos(btn_play.GetX() - (btn_play.theSprite().getWidth() + spacing), y1);
		btn_restart.SetPos(btn_play.GetX() + btn_play.theSprite().getWidth() + spacing, y1);
		
		txt_pause.theSprite().setY(bg_pause.GetY() + Utils.GetRatioHeight(10f));
	}
	
	public void back(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key closes the pop-up the same way as the play button.
			popUp = false;
			popIn();
			Mc.setMove(true);
		}
	}
	
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea.equals(btn_restart.theSprite()) && pSceneTouchEvent.isActionDown()) {
			// Flags the restart so that update takes the reborn branch after the close animation;
			// the win flag is cleared as well.
			State_GamePlay.reborn = true;
			popUp = false;
			popIn();
			Mc.setMove(true);
			GameData.isWinner = false;
		} else {
			if (pTouchArea.equals(btn_play.theSprite()) && pSceneTouchEvent.isActionDown()) {
				popUp = false;
				popIn();
				Mc.setMove(true);
			}
		}
	}
	
	private void popUp() {
		// Opening grow from 0 to 1.2 over 0.2 s; update takes over at 1.2.
		bg_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		effect.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		txt_pause.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		caracter.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		btn_menu.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		btn_play.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
		btn_restart.theSprite().registerEntityModifier(new ScaleModifier(0.2f, 0f, 1.2f));
	}
	
	private void popIn() {
		// Closing starts with a brief grow from 1.0 to 1.2 over 0.1 s; update then shrinks from
		// 1.2 to 0.
		bg_pause.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
		effect.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.f, 1.2f));
		txt_pause.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
		caracter.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
		btn_menu.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
		btn_play.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
		btn_restart.theSprite().registerEntityModifier(new ScaleModifier(0.1f, 1.0f, 1.2f));
	}
	
	public void click(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {		
		// The menu button is handled here by a hit test on scene coordinates, not in event.
		if (Utils.isOnArea(pSceneX, pSceneY, btn_menu.theSprite())) {
			State_GamePlay.musik_game.Stop();
			Mc.stopSfx();
			exit();
			// state_tutor is cleared, Mc.exit runs and the gameplay scene is emptied while holding
			// the engine lock, so the update thread never sees a half-cleared scene.
			Engine.EngineLock lock = engine.getEngine().getEngineLock();
			lock.lock();
			State_GamePlay.state_tutor = 0;
			Mc.exit();
			State_GamePlay.scene.theScene().detachChildren();
			lock.unlock();
			State_GamePlay.reborn(true);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
		}
	}
}
