/*
 * Lets the player pick a game mode; the adventure and survival buttons are animated sprites whose
 * tile 1 shows the pressed look. A tap on adventure sets GameData.ENDLESS false and goes to arena
 * selection. Survival sets it true, enables the tutorial and goes to endless gameplay. The back
 * sprite and the Back key return to the main menu, and each path first calls exit, then overwrites
 * the message state exit set with INIT.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Mode {
	GameEngine engine;
	AScene scene;
	ABackground bg;
	AAnimatedSprite btn_adventure,btn_survival;
	/**
	 * Drawn from the arena sheet. click hit-tests it by coordinates, but it is not registered as a
	 * touch area, so event never sees it.
	 */
	ASprite back;

	public State_Mode(GameEngine engine){
		this.engine = engine;
		
		scene = new AScene(iGameDefines.SCENE_WHITE);
		
		bg = new ABackground(engine, iGameDefines.SPRITE_MODE,0);
		btn_adventure = new AAnimatedSprite(engine, iGameDefines.ANIM_MODE,0);
		btn_survival = new AAnimatedSprite(engine, iGameDefines.ANIM_MODE,1);
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4);
		
	}
	
	public void init (){
		setPos();
		engine.SetGameScene(scene);
		engine.SceneAttach(scene, bg);
		engine.SceneAttach(scene, btn_adventure);
		engine.SceneAttach(scene, btn_survival);
		engine.SceneAttach(scene, back);
		
		scene.theScene().registerTouchArea(btn_adventure.theSprite());
		scene.theScene().registerTouchArea(btn_survival.theSprite());
		
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
				
	}
	
	private void setPos() {
		
		// Both buttons are centred horizontally: a 480-wide camera and a 200-wide button give x =
		// 140. Adventure sits at 30% and survival at 50% of the camera height.
		btn_adventure.SetPos((GameEngine.CAMERA_WIDTH - btn_adventure.theSprite().getWidth())/2,GameEngine.CAMERA_HEIGHT * 0.30f );
		btn_survival.SetPos((GameEngine.CAMERA_WIDTH - btn_survival.theSprite().getWidth())/2,GameEngine.CAMERA_HEIGHT * 0.50f );
		
	}

	public void update (){
		
	}
	
	public void exit (){
		// Removes every child from the scene, the background included, before the next state takes
		// over.
		scene.theScene().detachChildren();
			
		engine.SetNextMessageState(engine.NextMessageState());
	}

	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Press enlarges the button to 1.1 and shows tile 1; release restores scale 1 and tile 0.
		if(pTouchArea.equals(btn_adventure.theSprite())){
			if(pSceneTouchEvent.isActionDown()){
				btn_adventure.theSprite().setScale(1.1f);
				btn_adventure.theSprite().setCurrentTileIndex(1);
			}	
			else if(pSceneTouchEvent.isActionUp()){
				btn_adventure.theSprite().setScale(1.f);
				btn_adventure.theSprite().setCurrentTileIndex(0);
			}
		}
		
		if(pTouchArea.equals(btn_survival.theSprite())){
			if(pSceneTouchEvent.isActionDown()){
				Utils.TRACE("KENAAAAAAAAA 2");
				btn_survival.theSprite().setScale(1.1f);
				btn_survival.theSprite().setCurrentTileIndex(1);
			}	
			else if(pSceneTouchEvent.isActionUp()){
				btn_survival.theSprite().setScale(1.f);
				btn_survival.theSprite().setCurrentTileIndex(0);
			}
		}
	}
	
	public void click(ClickDetector pClickDetector,int pPointerID,float pSceneX,float pSceneY) {	
		
		if(Utils.isOnArea(pSceneX, pSceneY,btn_adventure.theSprite())){
			State_MainMenu.sfx_btn.Play();
			exit();
			GameData.ENDLESS=false;
			// INIT replaces the message state that exit just advanced.
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_SELECT_ARENA);
		}
		
		else if(Utils.isOnArea(pSceneX, pSceneY,btn_survival.theSprite())){
			State_MainMenu.sfx_btn.Play();
			exit();
			GameData.ENDLESS=true;
			// Survival always turns the tutorial flag on; adventure leaves it as it was.
			GameEngineConfiguration.is_tutor_enable=true;
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS);
			
			
		}
		
		else if(Utils.isOnArea(pSceneX, pSceneY,back.theSprite())){
			State_MainMenu.sfx_btn.Play();
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
		}
	}
	
	public void back(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					exit();
					engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
					engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
				}
			}
	
}
