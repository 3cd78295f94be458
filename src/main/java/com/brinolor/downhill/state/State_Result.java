/*
 * Shows the end-of-run panel on top of the endless gameplay scene, using
 * State_GamePlay_Endless.scene rather than a scene of its own. init stops the player sounds,
 * records and prints the distance, positions the panel and attaches its six entities; exit
 * detaches those six again. Restart and the Back key go back to gameplay in UPDATE after
 * reborn(true). The second button tears the run down under the engine lock and returns to the main
 * menu in INIT.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.object.Mc;

import org.andengine.engine.Engine;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.util.color.Color;

public class State_Result {
	GameEngine engine;
	ABackground bg;
	ASprite btn_restrat,
			btn_submit;
	AText distance,
			 new_,
			 best;
	
	public State_Result(GameEngine engine){
		this.engine = engine;
		
		bg = new ABackground(engine, iGameDefines.SPRITE_RESULT,0);
		btn_restrat = new ASprite(engine, iGameDefines.SPRITE_RESULT,1);
		btn_submit = new ASprite(engine, iGameDefines.SPRITE_RESULT,2);
		distance = new AText(engine, iGameDefines.TEXT_SETTING,2,engine.gameFont[iGameDefines.FONT_2_SMALL]);
		new_ = new AText(engine, iGameDefines.TEXT_SETTING,3,engine.gameFont[iGameDefines.FONT_2_SMALL]);
		best = new AText(engine, iGameDefines.TEXT_SETTING,4,engine.gameFont[iGameDefines.FONT_2_SMALL]);
		
		// Only the new-record label is yellow; generateScore shows or hides it for each run.
		new_.theText().setColor(Color.YELLOW);
		
	}
	
	public void init (){
		
		
		
		engine.SetGameScene(State_GamePlay_Endless.scene);
		Mc.stopSfx();
		generateScore();
		setPos();
				
		State_GamePlay_Endless.scene.theScene().attachChild(bg.theSprite());
		State_GamePlay_Endless.scene.theScene().attachChild(btn_restrat.theSprite());
		State_GamePlay_Endless.scene.theScene().attachChild(btn_submit.theSprite());
		State_GamePlay_Endless.scene.theScene().attachChild(distance.theText());
		State_GamePlay_Endless.scene.theScene().attachChild(new_.theText());
		State_GamePlay_Endless.scene.theScene().attachChild(best.theText());
		
	}
	private void generateScore(){

		// A top distance is stored first, so selectTopScore in the best line already includes it.
		// The two branches differ only in the label's visibility and the spacing after Best.
		if (Main.db.isTop(GameData.DISTANCE)) {// if the distance is a new top score
			Main.db.insertTop(GameData.DISTANCE);// insert top score into
															// database
			
			new_.theText().setVisible(true);
			distance.theText().setText(GameData.DISTANCE + " M");// display him his
																// current score
			best.theText().setText("Best   " + Main.db.selectTopScore() + " M");// display the best scores
		} else {
			new_.theText().setVisible(false);
			distance.theText().setText(GameData.DISTANCE + " M");// display him his
																// current score
			best.theText().setText("Best " + Main.db.selectTopScore() + " M");// display the best scores
		}
	}
	
	private void setPos() {
		// Both buttons sit at 70% of camera height: with an 800-tall camera their y is 560 and the
		// distance text sits at 480. The new label goes 30 ratio-scaled units above the distance
		// and best the same amount below, aligned with the distance's x.
		btn_submit.SetPos(GameEngine.CAMERA_WIDTH * 0.07f, GameEngine.CAMERA_HEIGHT * 0.70f);
		btn_restrat.SetPos(GameEngine.CAMERA_WIDTH * 0.70f, GameEngine.CAMERA_HEIGHT * 0.70f);
		distance.theText().setY(GameEngine.CAMERA_HEIGHT * 0.60f);
		new_.SetPos(GameEngine.CAMERA_WIDTH * 0.17f, distance.theText().getY()-Utils.GetRatioHeight(30));
		best.SetPos(distance.theText().getX(), distance.theText().getY()+Utils.GetRatioHeight(30));
		
	}
	
	public void update (){
		
	}
	
	public void exit (){
		bg.DetachSelf();
		btn_restrat.DetachSelf();
		btn_submit.DetachSelf();
		distance.theText().detachSelf();
		new_.theText().detachSelf();
		best.theText().detachSelf();
	}
	
	
	public void back(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exit();
			State_GamePlay_Endless.reborn(true);
			// Same path as the restart button: back to endless gameplay in UPDATE, not INIT.
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_UPDATE);
			engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS); 
		}
	}
	
	public void click(ClickDetector pClickDetector,int pPointerID,float pSceneX,float pSceneY){		

		if(Utils.isOnArea(pSceneX, pSceneY,btn_restrat.theSprite())){
			exit();
			State_GamePlay_Endless.reborn(true);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_UPDATE);
			engine.SetNextGameState(iGameDefines.GAME_STATE_GAME_PLAY_ENDLESS); 
		}
		
		else if(Utils.isOnArea(pSceneX, pSceneY,btn_submit.theSprite())){
			
			State_GamePlay_Endless.musik_game.Stop(); 
			
			exit();						
			
			// The engine lock keeps the update loop from running while the tutorial state, the
			// player object and the shared scene's children are torn down.
			Engine.EngineLock lock = engine.getEngine().getEngineLock();
			
			lock.lock(); // Lock to prevent access the Loop DATA
			
			State_GamePlay_Endless.state_tutor = 0;
			
			Mc.exit();
			
			State_GamePlay_Endless.scene.theScene().detachChildren();
			
			lock.unlock(); // Access is unlocked

			// reborn runs after the lock is released, and the menu is then entered in INIT.
			State_GamePlay_Endless.reborn(true);
			
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU); 
		}
	}
}
