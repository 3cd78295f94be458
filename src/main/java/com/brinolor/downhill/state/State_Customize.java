/*
 * Shows the customize menu: a bike button, a rider button, an animated coin icon with the coin
 * count, and a back sprite. The constructor builds the sprites. init positions and attaches them,
 * borrows the coin text owned by State_Select_Bike and registers both buttons as touch areas.
 * Releasing a button in event leads to the bike or rider selection state, while click on the back
 * sprite and the back key return to the main menu. Every path out calls exit first.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Customize {
	GameEngine engine;
	AScene scene;
	
	ABackground bg_cus;
	AAnimatedSprite btn_bike, btn_rider;
	/**
	 * Static so other states can reach the same coin icon instance.
	 */
	public static AAnimatedSprite koin;
	ASprite back;
	
	public State_Customize(GameEngine engine) {
		this.engine = engine;
		scene = new AScene(iGameDefines.SCENE_WHITE);
		
		bg_cus = new ABackground(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_BG_CUS);
		
		btn_bike = new AAnimatedSprite(engine, iGameDefines.ANIM_MENU, iGameDefines.MENU_ANIM_BTN_BIKE);
		btn_rider = new AAnimatedSprite(engine, iGameDefines.ANIM_MENU, iGameDefines.MENU_ANIM_BTN_RIDER);		
		
		koin = new AAnimatedSprite(engine, iGameDefines.ANIM_MENU, iGameDefines.MENU_ANIM_KOIN);
		// back is never registered as a touch area; click tests it by position instead.
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4);
	}
	
	public void init() {
		setPos();
		
		engine.SetGameScene(scene);
		engine.SceneAttach(scene, bg_cus);
		
		engine.SceneAttach(scene, btn_bike);
		engine.SceneAttach(scene, btn_rider);
		
		engine.SceneAttach(scene, koin);
		// The coin text belongs to State_Select_Bike, so it is re-attached here and refreshed with
		// the current GameData.COIN on each init.
		engine.SceneAttach(scene, State_Select_Bike.coin);
		State_Select_Bike.coin.theText().setText(String.valueOf(GameData.COIN));
		
		engine.SceneAttach(scene, back);
		
		// Cycles the coin animation frames every 100 ms.
		koin.theSprite().animate(100L);	
		
		engine.fadeInScene(scene);	
		
		scene.theScene().registerTouchArea(btn_rider.theSprite());
		scene.theScene().registerTouchArea(btn_bike.theSprite());
				
		scene.theScene().setOnAreaTouchListener(engine);	
		scene.theScene().setOnSceneTouchListener(engine);
		
		if (!GameData.cuztomize) {
			GameData.cuztomize = true;
		}
		
		// Resets both buttons to normal size, since a release in event leaves the tapped one at
		// 1.1.
		btn_bike.theSprite().setScale(1.0f);
		btn_rider.theSprite().setScale(1.0f);
	}
	
	public void update() {
	}
	
	public void exit() {
		GameData.cuztomize = true;
		Engine.EngineLock lock = engine.getEngine().getEngineLock();
		lock.lock();
		scene.theScene().detachChildren();
		lock.unlock();
	}
	
	public void setPos() {
		// The bike button sits 80 scaled pixels above the vertical centre and the rider button 50
		// below it.
		btn_bike.theSprite().setY(Utils.GetAnchorY(btn_bike.theSprite().getHeight(), Anchor.CENTER) - Utils.GetRatioHeight(80));
		btn_rider.theSprite().setY(Utils.GetAnchorY(btn_rider.theSprite().getHeight(), Anchor.CENTER) + Utils.GetRatioHeight(50));
		
		koin.SetPos(Utils.GetRatioWidth(545), Utils.GetRatioHeight(45));		
		// The coin text goes at the icon's right edge, 5 scaled pixels lower, so koin must be
		// positioned first.
		State_Select_Bike.coin.SetPos(koin.GetX() + koin.theSprite().getWidth(), koin.GetY() + Utils.GetRatioHeight(5));
	}
	
	public void back(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
		}
	}
	
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// ke memilih jenis sprite sepeda
		if (pTouchArea.equals(btn_bike.theSprite()) && pSceneTouchEvent.isActionDown()) {
			btn_bike.theSprite().setScale(1.0f);
			btn_bike.theSprite().setCurrentTileIndex(1);
			State_MainMenu.sfx_btn.Play();
		} else {
			// On release the button returns to tile 0, the scene is cleared, and the bike
			// selection state is queued with an init message.
			if (pTouchArea.equals(btn_bike.theSprite()) && pSceneTouchEvent.isActionUp()) {
				btn_bike.theSprite().setScale(1.1f);
				btn_bike.theSprite().setCurrentTileIndex(0);			
				exit();
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
				engine.SetNextGameState(iGameDefines.GAME_STATE_BIKE);
			}
		}
		
		// ke memilih jenis sprite rider
		if (pTouchArea.equals(btn_rider.theSprite()) && pSceneTouchEvent.isActionDown()) {
			btn_rider.theSprite().setScale(1.0f);
			btn_rider.theSprite().setCurrentTileIndex(1);
			State_MainMenu.sfx_btn.Play();
		} else {
			// Same press and release handling as the bike button, leading to the rider selection
			// state.
			if (pTouchArea.equals(btn_rider.theSprite()) && pSceneTouchEvent.isActionUp()) {
				btn_rider.theSprite().setScale(1.1f);
				btn_rider.theSprite().setCurrentTileIndex(0);
				exit();
				engine.SetNextGameState(iGameDefines.GAME_STATE_RIDER);
				engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			}
		}
	}
	
	/**
	 * Uses a hit test on scene coordinates because the back sprite has no registered touch area.
	 */
	public void click(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
		// ke halaman main menu
		if (Utils.isOnArea(pSceneX, pSceneY, back.theSprite())) {
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			State_MainMenu.sfx_btn.Play();
		}
	}
}
