/*
 * Shows the rider-choice screen: four rider sprites, four buttons, a highlight frame and a coin
 * display, several of them static fields of State_Select_Bike and State_Customize that those
 * screens also use. Pressing a button records the choice in GameData.RIDER and slides that rider
 * in from the left. The next update slides the rider shown before out to the right and moves the
 * frame under the chosen button. init positions and attaches everything and exit detaches it under
 * the engine lock; the back key and back button both return to the customize state.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Select_Rider {
	/**
	 * Index of the last pressed button; it starts at 1, matching pos, where rider 1 starts marked
	 * as shown.
	 */
	private int choose = 1  ;
	GameEngine engine ;
	AScene scene ;
	ABackground bg_rider ;
	ASprite back ;
	ASprite spr_rider[] = new ASprite[4] ;
	ASprite spr_lock[] = new ASprite[4] ; 
	/**
	 * Slide state per rider: 0 parked off-screen left, 1 shown in the centre, 2 slid out to the
	 * right.
	 */
	private int pos[] = new int[]{0,1,0,0};
	
	public State_Select_Rider(GameEngine en) {
		this.engine = en ;
		scene = new AScene(1) ;
		bg_rider = new ABackground(engine, iGameDefines.SPRITE_MENU_CUSTOMIZE, iGameDefines.CUZ_BG_RIDER);
		for (int i = 0; i < spr_rider.length; i++) {
			spr_rider[i] = new ASprite(engine, iGameDefines.SPRITE_RIDER, i);
			spr_lock[i] = new ASprite(engine, iGameDefines.SPRITE_RIDER, iGameDefines.CHAR_LOCK);
		}
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4) ;
	}
	
	public void init(){
		setPos();
		engine.SetGameScene(scene);
		engine.SceneAttach(scene, bg_rider);
		for (int i = 0; i < spr_rider.length; i++) {
			// A locked rider is dimmed to 40% alpha and gets the lock icon as a child, placed
			// relative to the rider at half its width and height.
			if(GameData.lockCharacter[i]==true){
				Utils.TRACE("Ikii "+i) ;
				spr_rider[i].theSprite().setAlpha(0.4f);
				spr_lock[i].SetPos(spr_rider[i].theSprite().getWidth()/2, spr_rider[i].theSprite().getHeight()/2);
				spr_rider[i].theSprite().attachChild(spr_lock[i].theSprite());
			}
			engine.SceneAttach(scene, spr_rider[i]);
		}
		engine.SceneAttach(scene, State_Customize.koin);
		engine.SceneAttach(scene, State_Select_Bike.frame);
		engine.SceneAttach(scene, State_Select_Bike.coin);
		State_Select_Bike.coin.theText().setText(String.valueOf(GameData.COIN)); ;
		// The four buttons also belong to the bike screen, so they are attached and registered as
		// touch areas again on every init.
		for (int i = 0; i < 4; i++) {
			engine.SceneAttach(scene, State_Select_Bike.btn[i]);
			scene.theScene().registerTouchArea(State_Select_Bike.btn[i].theRect());
		}
		// Runs the coin animation at 100 ms per frame.
		State_Customize.koin.theSprite().animate(100) ;
		engine.SceneAttach(scene, back);
		engine.fadeInScene(scene);
		
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine); 
	}
	
	public void update(){
		for (int i = 0; i < spr_rider.length; i++) {
			// Keeps the frame aligned with the chosen button's slot, 10 scaled units to its left.
			if(choose == i){
				State_Select_Bike.frame.theSprite().setX(State_Select_Bike.posWidth[i]  - Utils.GetRatioWidth(10.0f));
			}
			// A rider still marked shown but no longer chosen slides from the centre to just past
			// the right edge over half a second; setting 2 stops this from repeating on every
			// update.
			if(pos[i]==1 && choose !=i){
				spr_rider[i].theSprite().registerEntityModifier(new MoveXModifier(0.5f, Utils.GetAnchorX(spr_rider[i].theSprite().getWidth(), Anchor.CENTER),GameEngine.CAMERA_WIDTH+spr_rider[i].theSprite().getWidth()) );
				pos[i] = 2 ;
			}
		}
	}
	
	public void exit(){
		Engine.EngineLock lock =engine.getEngine().getEngineLock() ;
		lock.lock();
		scene.theScene().detachChildren() ;
		for (int i = 0; i < spr_rider.length; i++) {
			// The lock icons are children of the rider sprites, not of the scene, so they are
			// detached one by one to let init attach them again.
			spr_lock[i].DetachSelf() ;
		}
		lock.unlock();
	}
	
	public void setPos(){
		State_Customize.koin.SetPos(Utils.GetRatioWidth(545), Utils.GetRatioHeight(36));
		for (int i = 0; i < 4; i++) {
			// Each button is placed by its anchor from State_Select_Bike.Anc plus its margin, and
			// every button sits 130 scaled units above the bottom edge.
			State_Select_Bike.btn[i].theRect().setX(Utils.GetAnchorX(State_Select_Bike.btn[i].theRect().getWidth(), State_Select_Bike.Anc[i]) +Utils.GetRatioWidth(State_Select_Bike.margin[i]));
			State_Select_Bike.btn[i].theRect().setY(GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(130.0f));
			
			// Riders that are neither GameData.RIDER nor already placed are parked just left of
			// the screen, ready to slide in.
			if(GameData.RIDER != i && pos[i] == 0){
				spr_rider[i].theSprite().setX(-spr_rider[i].theSprite().getWidth());
			}
			spr_rider[i].theSprite().setY(Utils.GetAnchorY(spr_rider[i].theSprite().getHeight(), Anchor.CENTER)-Utils.GetRatioHeight(20));
		}
		// The coin count sits just right of the coin icon, 5 scaled units lower.
		State_Select_Bike.coin.SetPos(State_Customize.koin.GetX()+State_Customize.koin.theSprite().getWidth(), State_Customize.koin.GetY()+Utils.GetRatioHeight(5));
		State_Select_Bike.frame.theSprite().setY(GameEngine.CAMERA_HEIGHT - Utils.GetRatioHeight(140.0f));
	}
	
	public void back(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_CUSTOMIZE);
			break;
		default:
			
			break;
		}
	}
	
	public void event(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		for (int i = 0; i < 4; i++) {
			if(pTouchArea.equals(State_Select_Bike.btn[i].theRect()) && pSceneTouchEvent.isActionDown()){
				this.choose = i ;
				// A locked rider still slides in, but GameData.RIDER falls back to rider 1.
				if(GameData.lockCharacter[choose]== false){
					GameData.RIDER = choose ;
				}
				else{
					GameData.RIDER = 1 ;
				}
				pos[i]=1 ;
				State_MainMenu.sfx_btn.Play();
				// A rider away from the centre slides in from just left of the screen, whatever
				// its current X.
				if(spr_rider[i].GetX() != Utils.GetAnchorX(spr_rider[i].theSprite().getWidth(), Anchor.CENTER) ){
					spr_rider[i].theSprite().registerEntityModifier(new MoveXModifier(0.5f, -spr_rider[i].theSprite().getWidth(), Utils.GetAnchorX(spr_rider[i].theSprite().getWidth(), Anchor.CENTER)));
				}
				else{
					if(pos[i]==2){
						spr_rider[i].theSprite().registerEntityModifier(new MoveXModifier(0.5f, GameEngine.CAMERA_WIDTH + spr_rider[i].theSprite().getWidth(), Utils.GetAnchorX(spr_rider[i].theSprite().getWidth(), Anchor.CENTER)));
					}
				}
			}
		}
		// The button sound plays only while the engine reports the rider state.
		if(pTouchArea.equals(back.theSprite()) && pSceneTouchEvent.isActionDown() && engine.gameCurrentState == iGameDefines.GAME_STATE_RIDER){
			State_MainMenu.sfx_btn.Play();
		}
	}
	
	public void click(ClickDetector pClickDetector, int pPointerID,	float pSceneX, float pSceneY){
		// Only the back button is handled on click; rider buttons act on press in event.
		if(Utils.isOnArea(pSceneX, pSceneY, back.theSprite())){
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_CUSTOMIZE);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		}
	}
}
