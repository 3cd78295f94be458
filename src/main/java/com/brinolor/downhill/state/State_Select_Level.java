/*
 * Builds and runs the level-select screen: a grid of twelve level boxes whose artwork follows each
 * level's star count, a number on each box that differs for unlocked and locked levels, and a back
 * button. The constructor makes the sprites kept between visits. init rebuilds the boxes and
 * numbers from GameData and attaches everything, and exit detaches it all under the engine lock.
 * event gives press feedback on a box, while click starts play for an unlocked box or returns to
 * the bike state, leaving through exit first.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Select_Level {
	GameEngine engine ;
	public static ABackground bg_load ;
	public static ASprite bar_load ;
	/**
	 * Indexed 0 to 11 in reading order; box is rebuilt on every init, while box_open is built once
	 * and stays hidden until a press.
	 */
	ASprite box[] = new ASprite[12] ;
	ASprite box_open[] = new ASprite[12] ;
	ASprite no[] = new ASprite[12] ;
	/**
	 * Top-left corners of a 3-column, 4-row grid: index i sits in column i%3 and row i/3, so box 4
	 * lands at (260, 350) before scaling.
	 */
	private float posX[] = {30, 260, 490, 30, 260, 490, 30, 260, 490, 30, 260, 490} ;
	private float posY[] = {130, 130, 130, 350,350,350, 570,570,570, 790,790,790} ;
	AScene scene ;
	ABackground bg_level  ;
	ASprite back ;
	public State_Select_Level(GameEngine en) {
		this.engine = en ;
		bg_level = new ABackground(engine, iGameDefines.SPRITE_LEVEL , iGameDefines.LEVEL_BG) ;
		bg_load = new ABackground(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_TUTOR) ;
		
		scene = new AScene(iGameDefines.SCENE_WHITE) ;
		
		for (int i = 0; i < box.length; i++) {
			box_open[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL, iGameDefines.LEVEL_BOX_OPEN) ;
			box_open[i].theSprite().setVisible(false);
		}
		
		back = new ASprite(engine, iGameDefines.SPRITE_ARENA, 4);
	}
	
	public void init(){
		engine.SetGameScene(scene);
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
		engine.SceneAttach(scene, bg_level);
		
		for (int i = 0; i < box.length; i++) {
			engine.SceneAttach(scene, box_open[i]);
			// STAR_LEVEL[0][i] picks the box artwork: 0, 1 and 2 each have their own frame, and
			// any other value falls through to the three-star frame.
			if(GameData.STAR_LEVEL[0][i]==0){
				box[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL, iGameDefines.LEVEL_BOX);
				box[i].SetPos(Utils.GetRatioWidth(posX[i]), Utils.GetRatioWidth(posY[i]));
				engine.SceneAttach(scene, box[i]);
			}
			else if(GameData.STAR_LEVEL[0][i]==1){
				box[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL, iGameDefines.LEVEL_BOX_STAR_1);
				box[i].SetPos(Utils.GetRatioWidth(posX[i]), Utils.GetRatioWidth(posY[i]));
				engine.SceneAttach(scene, box[i]);
			}
			else if(GameData.STAR_LEVEL[0][i]==2){
				box[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL, iGameDefines.LEVEL_BOX_STAT_2);
				box[i].SetPos(Utils.GetRatioWidth(posX[i]), Utils.GetRatioWidth(posY[i]));
				engine.SceneAttach(scene, box[i]);
			}
			else{
				box[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL, iGameDefines.LEVEL_BOX_STAT_3);
				box[i].SetPos(Utils.GetRatioWidth(posX[i]), Utils.GetRatioWidth(posY[i]));
				engine.SceneAttach(scene, box[i]);
			}
		}
		
		engine.SceneAttach(scene, back);
		
		// Must follow the loop, because setPos copies each new box's position onto its open-box
		// twin and box[i] is null before the first init.
		setPos();
		
		for (int i = 0; i < no.length; i++) {
			// Unlocked levels use number frame i and locked ones frame 12+i, so level 3 shows
			// frame 3 when open and frame 15 when locked.
			if(GameData.LEVEL[0][i]){
				no[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL_NOMER,i) ;
				no[i].SetPos(Utils.getCenterObjX(box[i].theSprite(), no[i].theSprite()), Utils.getCenterObjY(box[i].theSprite(), no[i].theSprite()));
				engine.SceneAttach(scene, no[i]);
			}
			else{
				no[i] = new ASprite(engine, iGameDefines.SPRITE_LEVEL_NOMER,12+i) ;
				no[i].SetPos(Utils.getCenterObjX(box[i].theSprite(), no[i].theSprite()), Utils.getCenterObjY(box[i].theSprite(), no[i].theSprite()));
				engine.SceneAttach(scene, no[i]);
			}
			// Only the boxes become touch areas; each number is centred on its box and takes no
			// touches of its own.
			scene.theScene().registerTouchArea(box[i].theSprite());
		}
		engine.fadeInScene(scene);
	}
	
	public void update(){
		
	}
	
	public void exit(){
		Engine.EngineLock lock = engine.getEngine().getEngineLock() ;
		lock.lock();
		scene.theScene().detachChildren();
		// The next init builds and registers new boxes, so these are let go.
		scene.theScene().clearTouchAreas();
		lock.unlock();
	}

	public void setPos(){
		for (int i = 0; i < box.length; i++) {
			box_open[i].SetPos(box[i].GetX(), box[i].GetY());
			Utils.TRACE("Box "+i);
		}
	}
	
	public void back(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_BIKE);
			break;
		default:
			
			break;
		}
	}

	
	public void event(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		for (int i = 0; i < box.length; i++) {
			// A press on an unlocked box swaps in the open artwork, while a locked box only grows
			// to 1.1 scale, so both give feedback.
			if(pTouchArea.equals(box[i].theSprite()) && pSceneTouchEvent.isActionDown()){
				if(GameData.LEVEL[0][i]){
					box_open[i].theSprite().setVisible(true);
					box[i].theSprite().setVisible(false);
				}
				box[i].theSprite().setScale(1.1f);
				box_open[i].theSprite().setScale(1.1f);
				State_MainMenu.sfx_btn.Play();
			}else if(pTouchArea.equals(box[i].theSprite()) && pSceneTouchEvent.isActionUp()){

				box[i].theSprite().setVisible(true);
				box_open[i].theSprite().setVisible(false);
				if(GameData.LEVEL[0][i]){
				}
				box[i].theSprite().setScale(1.0f);
				box_open[i].theSprite().setScale(1.0f);
			}
		}
		// The button sound plays only while the engine reports the level-select state.
		if(pTouchArea.equals(back.theSprite()) && pSceneTouchEvent.isActionDown() && engine.gameCurrentState == iGameDefines.GAME_STATE_LEVEL){
			State_MainMenu.sfx_btn.Play();
		}
	}
	
	/**
	 * Gives the Y that puts item a fraction dev down the free vertical space, so 0 is the top edge
	 * and 1 the bottom; with a camera 1280 high and an item 200 high, dev 0.5 gives 540.
	 */
	private float getYPos(ASprite item,float dev){
		return (GameEngine.CAMERA_HEIGHT - item.theSprite().getHeight()) * dev;
	}
	
	/**
	 * Same as getYPos across the width: camera 720 wide and item 200 wide with dev 0.5 gives 260.
	 */
	private float getXPos(ASprite item,float dev){
		return (GameEngine.CAMERA_WIDTH - item.theSprite().getWidth()) * dev;
	}
	
	public void click(ClickDetector pClickDetector, int pPointerID,	float pSceneX, float pSceneY){
		// Back detaches this scene and sends the engine to the bike state.
		if(Utils.isOnArea(pSceneX, pSceneY, back.theSprite())){
			exit();
			engine.SetNextGameState(iGameDefines.GAME_STATE_BIKE);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			State_MainMenu.sfx_btn.Play();
		}
		for (int i = 0; i < box.length; i++) {
			// A click on a locked box does nothing; an unlocked one stores its index in
			// LEVEL_INDEX for the play state before leaving.
			if(Utils.isOnArea(pSceneX, pSceneY, box[i].theSprite()) ){
				if (GameData.LEVEL[0][i]) {
					exit() ;
					GameData.LEVEL_INDEX = i ;
					engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
					engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY);
				}
			}
		}
	}
}
