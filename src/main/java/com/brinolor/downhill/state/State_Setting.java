/*
 * Runs the settings screen, where music and sound effects are switched on or off and the player
 * can go to the about (credits) screen or back to the main menu. The constructor builds every
 * sprite and text once. init() copies the stored flags into musik and sfx, lays out and attaches
 * the elements with a fade-in, and registers the touch areas. event() turns press and release
 * pairs into flips of those flags, and update() writes them back to GameEngineConfiguration,
 * starts or stops the menu music and swaps which button of each pair is shown. The back key or a
 * click on the back sprite calls exit(), then asks the engine for the main menu state.
 */
package com.brinolor.downhill.state;

import android.view.KeyEvent;

import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

public class State_Setting {
	
	/**
	 * Shared engine, used here for fonts, scene attachment, update-thread work and the next-state
	 * requests.
	 */
	GameEngine engine;
	private ABackground bg_sett;
	/**
	 * Each on/off pair is placed at the same spot with only one sprite visible, and event() uses
	 * that visibility to tell which sprite of the pair is live.
	 */
	private ASprite btn_musik_on,btn_sfx_on,btn_musik_off,btn_sfx_off;
	private ASprite txt_musik,txt_sfx;
	private AText on_musik,on_sfx;
	private ASprite btn_about;
	private ASprite back;
	AScene scene;
	/**
	 * Pending settings: seeded from GameEngineConfiguration in init(), flipped by event(), and
	 * pushed back to the configuration by update().
	 */
	private boolean musik,sfx;
	
	public State_Setting(GameEngine engine){
		this.engine = engine; 
		//init the back ground
		bg_sett = new ABackground(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_BG);
		//////////BUTTONS//////////////////
		//init the Button on and off
		//btn on at index 1
		btn_musik_on = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_MUSIK_ON);
		//btn on at index 3
		btn_sfx_on = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_SFX_ON);
		//btn off at index 2
		btn_musik_off = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_MUSIK_OFF);
		//btn off at index 4
		btn_sfx_off = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_SFX_OFF);
		//////////TEXT/SPRITE////////////////
		//Label for music
		txt_musik = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_MUSIK_TEXT);
		//Label for sfx
		txt_sfx = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_SFX_TEXT);
		//////////TEXT////////////
		//Text for on musik
		on_musik = new AText(engine,iGameDefines.TEXT_SETTING,0,engine.gameFont[iGameDefines.FONT_2_SMALL]);
		//Text for on sfx
		on_sfx = new AText(engine,iGameDefines.TEXT_SETTING,1,engine.gameFont[iGameDefines.FONT_2_SMALL]);
		
		//////////BUTTON ABOUT/////
		//About button
		btn_about = new ASprite(engine,iGameDefines.SPRITE_SETT,iGameDefines.SETT_ABOUT);
		/////BUTTON BACK///////////////
		//Back Button on index 4
		back = new ASprite(engine,iGameDefines.SPRITE_ARENA,4);
		
		//init scene
		scene = new AScene(1);
	}

	public void init(){
		
		musik = GameEngineConfiguration.use_music;
		sfx = GameEngineConfiguration.use_sound;
		
		engine.SetGameScene(scene);
		
		//set position value for button and text
		setPos();
		
		//attach the background
		engine.SceneAttach(scene, bg_sett);
		/////// BUTTONS ////////
		//attach the button on music
		engine.SceneAttach(scene, btn_musik_on);
		//attach the button on sfx
		engine.SceneAttach(scene, btn_sfx_on);
		//attach the button off musik
		engine.SceneAttach(scene, btn_musik_off);
		//attach the button off sfx
		engine.SceneAttach(scene, btn_sfx_off);
		//attach the button back
		engine.SceneAttach(scene, back);
		////// TEXT///////////
		//attach Text Musik
		engine.SceneAttach(scene,txt_musik);
		//attach Text sfx
		engine.SceneAttach(scene, txt_sfx);
		//attach button about
		engine.SceneAttach(scene, btn_about);
		
		// Only the children attached so far are counted, so on_musik and on_sfx, attached after
		// the touch areas, do not get the fade-in.
		int cont = scene.theScene().getChildCount();
		
		//fade in every attached child
		for(int i=0;i<cont;i++){
			
			// Fades each child from alpha 0 to 1 over one second.
			scene.theScene().getChildByIndex(i).registerEntityModifier(new AlphaModifier(1,0,1));
			
		}	//end for
		
		//register touch area
		scene.theScene().registerTouchArea(back.theSprite());
		// Both sprites of each pair are registered even though one is hidden, so the handlers in
		// event() check the partner's visibility before reacting.
		scene.theScene().registerTouchArea(btn_sfx_on.theSprite());
		scene.theScene().registerTouchArea(btn_about.theSprite());
		scene.theScene().registerTouchArea(btn_musik_on.theSprite());
		scene.theScene().registerTouchArea(btn_sfx_off.theSprite());
		scene.theScene().registerTouchArea(btn_musik_off.theSprite());
		
		//attach text on music
		engine.SceneAttach(scene, on_musik);
		//attach text on sfx
		engine.SceneAttach(scene, on_sfx);
		
		// The engine is the listener for both area touches and scene touches on this scene.
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
		
	}// end init
	
	/**
	 * Music items line up on the BOTTOM_MID_1 and CENTER_LEFT anchors and sound items on
	 * BOTTOM_MID_2 and CENTER_RIGHT. Each button is offset by -50 and each On/Off text by +20 in
	 * scaled height from its label.
	 */
	public void setPos(){
		
		//position BUTTON MUSIK
		btn_musik_on.SetPos(Utils.GetAnchorX(btn_musik_on.theSprite().getWidth(), Anchor.BOTTOM_MID_1),
				Utils.GetAnchorY(btn_musik_on.theSprite().getHeight(), Anchor.CENTER_LEFT) - Utils.GetRatioHeight(50));
		
		///position button sfx
		btn_sfx_on.SetPos(Utils.GetAnchorX(btn_sfx_on.theSprite().getWidth(), Anchor.BOTTOM_MID_2),
				Utils.GetAnchorY(btn_sfx_on.theSprite().getHeight(), Anchor.CENTER_RIGHT)  - Utils.GetRatioHeight(50));
		
		txt_musik.SetPos(Utils.GetAnchorX(txt_musik.theSprite().getWidth(),Anchor.BOTTOM_MID_1),
				Utils.GetAnchorY(txt_musik.theSprite().getHeight(), Anchor.CENTER_LEFT));
		
		txt_sfx.SetPos(Utils.GetAnchorX(txt_sfx.theSprite().getWidth(), Anchor.BOTTOM_MID_2),
				Utils.GetAnchorY(txt_sfx.theSprite().getHeight(), Anchor.CENTER_RIGHT));
		
		on_musik.theText().setPosition(Utils.GetAnchorX(on_musik.theText().getWidth(), Anchor.BOTTOM_MID_1),
				Utils.GetAnchorY(on_musik.theText().getHeight(), Anchor.CENTER_LEFT)+Utils.GetRatioHeight(20));
		
		on_sfx.SetPos(Utils.GetAnchorX(on_sfx.theText().getWidth(), Anchor.BOTTOM_MID_2),
				Utils.GetAnchorY(on_sfx.theText().getHeight(), Anchor.CENTER_RIGHT)+Utils.GetRatioHeight(20));
		
		// Only Y is set for the about button, so its X stays wherever the sprite already was.
		btn_about.theSprite().setY(Utils.GetAnchorY(btn_about.theSprite().getHeight(),Anchor.CENTER)+Utils.GetRatioHeight(70));
		
		// The off sprites copy the on sprites' positions, so the on buttons must be placed before
		// these lines.
		btn_musik_off.SetPos(btn_musik_on.GetX(), btn_musik_on.GetY());
		btn_sfx_off.SetPos(btn_sfx_on.GetX(), btn_sfx_on.GetY());
		
		// Initial visibility follows the stored configuration, matching the flags init() has just
		// copied.
		if(GameEngineConfiguration.use_music){
			btn_musik_off.theSprite().setVisible(false);
			btn_musik_on.theSprite().setVisible(true);
		}else{
			btn_musik_off.theSprite().setVisible(true);
			btn_musik_on.theSprite().setVisible(false);
		}
		
		if(GameEngineConfiguration.use_sound){
			btn_sfx_off.theSprite().setVisible(false);
			btn_sfx_on.theSprite().setVisible(true);
		}else{
			btn_sfx_off.theSprite().setVisible(true);
			btn_sfx_on.theSprite().setVisible(false);
		}
	}//end pos
	
	/**
	 * Applies the pending flags on each call. Repeating it with unchanged flags only re-sets the
	 * same values, and the music is started only when it is not already playing, so it does not
	 * restart.
	 */
	public void update(){
		if(musik){
			if(!State_MainMenu.musik_menu.theMusic().isPlaying()){
				State_MainMenu.musik_menu.Play();
			}
			
			GameEngineConfiguration.use_music = true;
			btn_musik_off.theSprite().setVisible(false);
			btn_musik_on.theSprite().setVisible(true);
			on_musik.theText().setText("On");
		}else{
			
			if(State_MainMenu.musik_menu.theMusic().isPlaying()){
				State_MainMenu.musik_menu.Stop();
			}
			GameEngineConfiguration.use_music = false;
			btn_musik_off.theSprite().setVisible(true);
			btn_musik_on.theSprite().setVisible(false);
			on_musik.theText().setText("Off");
		}
		
		// For sound effects only the configuration flag, visibility and label change; nothing is
		// started or stopped here.
		if(sfx){
			GameEngineConfiguration.use_sound = true;
			btn_sfx_off.theSprite().setVisible(false);
			btn_sfx_on.theSprite().setVisible(true);
			on_sfx.theText().setText("On");
		}else{
			on_sfx.theText().setText("Off");
			GameEngineConfiguration.use_sound = false;
			btn_sfx_off.theSprite().setVisible(true);
			btn_sfx_on.theSprite().setVisible(false);
		}
		
		Utils.TRACE("MUSIK "+GameEngineConfiguration.use_music);
		Utils.TRACE("SFX "+GameEngineConfiguration.use_sound);
	}//end update
	
	/**
	 * The children are detached later on the engine's update thread rather than in the touch or
	 * key callback that calls this.
	 */
	public void exit(){
		
		engine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				
				scene.theScene().detachChildren();
				
			}
		});
	}// end exit
	
	/**
	 * For each toggle, a press plays the click sound and shows feedback (scale 1.1, alpha 0.7),
	 * and a release restores scale 1.0 and alpha 1 and flips the flag. The visible button only
	 * changes on the next update(). The back sprite only plays a sound here; the screen change
	 * happens in click().
	 */
	public void event(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea,float pTouchAreaLocalX,float pTouchAreaLocalY){
		
		if(pTouchArea.equals(back.theSprite())){
			if(pSceneTouchEvent.isActionDown()){
				if(engine.gameCurrentState == iGameDefines.GAME_STATE_SETTING){
					State_MainMenu.sfx_btn.Play();
				}
			}
		}
		
		if(pTouchArea.equals(btn_musik_on.theSprite())&&pSceneTouchEvent.isActionDown()){
			
			// Example: with music on, the off sprite is hidden, so this sprite responds; the
			// release sets musik to false, and update() then hides this sprite and shows the off
			// one.
			if(!btn_musik_off.theSprite().isVisible()){
				State_MainMenu.sfx_btn.Play();
				btn_musik_on.theSprite().setScale(1.1f);
				btn_musik_on.theSprite().setAlpha(0.7f);
			}
			
		}else if(pTouchArea.equals(btn_musik_on.theSprite())&&pSceneTouchEvent.isActionUp()){
			if(!btn_musik_off.theSprite().isVisible()){
				
				btn_musik_on.theSprite().setScale(1.0f);
				btn_musik_on.theSprite().setAlpha(1f);
				
				if(musik){
					musik = false;
				}else{
					musik = true;
				}
				
			}
			
		}
		
		if(pTouchArea.equals(btn_sfx_on.theSprite())&&pSceneTouchEvent.isActionDown()){
			
			if(!btn_sfx_off.theSprite().isVisible()){
				State_MainMenu.sfx_btn.Play();
				btn_sfx_on.theSprite().setScale(1.1f);
				btn_sfx_on.theSprite().setAlpha(0.7f);
			}
			
		}else if(pTouchArea.equals(btn_sfx_on.theSprite())&&pSceneTouchEvent.isActionUp()){
			if(!btn_sfx_off.theSprite().isVisible()){
				
				btn_sfx_on.theSprite().setScale(1.0f);
				btn_sfx_on.theSprite().setAlpha(1f);
				
				if(sfx){
					sfx = false;
				}else{
					sfx = true;
				}
				
			}
			
		}
		
		// Mirror of the sfx on handler: it reacts only while the on sprite is hidden, so the pair
		// never flips twice for one touch.
		if(pTouchArea.equals(btn_sfx_off.theSprite())&&pSceneTouchEvent.isActionDown()){
			
			if(!btn_sfx_on.theSprite().isVisible()){
				State_MainMenu.sfx_btn.Play();
				btn_sfx_off.theSprite().setScale(1.1f);
				btn_sfx_off.theSprite().setAlpha(0.7f);
			}
			
		}else if(pTouchArea.equals(btn_sfx_off.theSprite())&&pSceneTouchEvent.isActionUp()){
			if(!btn_sfx_on.theSprite().isVisible()){
				
				btn_sfx_off.theSprite().setScale(1.0f);
				btn_sfx_off.theSprite().setAlpha(1f);
				
				if(sfx){
					sfx = false;
				}else{
					sfx = true;
				}
				
			}
			
		}
		
		// The about button has no visibility guard because it has no partner sprite.
		if(pTouchArea.equals(btn_about.theSprite())&&pSceneTouchEvent.isActionDown()){
			
				State_MainMenu.sfx_btn.Play();
				btn_about.theSprite().setScale(1.1f);
				btn_about.theSprite().setAlpha(0.7f);
			
		}else if(pTouchArea.equals(btn_about.theSprite())&&pSceneTouchEvent.isActionUp()){
				
			
			// Unlike exit(), this detaches the children at once in the touch callback, then
			// requests the credits state with an init message state. The press feedback is reset
			// afterwards so the sprite looks normal when the screen is shown again.
			scene.theScene().detachChildren();
			engine.SetNextGameState(iGameDefines.GAME_STATE_CREDITS);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			btn_about.theSprite().setScale(1.0f);
			btn_about.theSprite().setAlpha(1f);
			
		}

		// Same guard as above: only the visible sprite of the music pair flips musik.
		if(pTouchArea.equals(btn_musik_off.theSprite())&&pSceneTouchEvent.isActionDown()){
			
			if(!btn_musik_on.theSprite().isVisible()){
				State_MainMenu.sfx_btn.Play();
				btn_musik_off.theSprite().setScale(1.1f);
				btn_musik_off.theSprite().setAlpha(0.7f);
			}
			
		}else if(pTouchArea.equals(btn_musik_off.theSprite())&&pSceneTouchEvent.isActionUp()){
			if(!btn_musik_on.theSprite().isVisible()){
				
				btn_musik_off.theSprite().setScale(1.0f);
				btn_musik_off.theSprite().setAlpha(1f);
				
				if(musik){
					musik = false;
				}else{
					musik = true;
				}
				
			}
			
		}
		
	}// end event
	
	/**
	 * The hardware back key leaves the same way as a click on the back sprite: detach the
	 * children, then request the main menu with an init message state.
	 */
	public void back(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
		}
		
	}// end back
	
	public void click(ClickDetector pClickDetector,int pPointerID,float pSceneX,float pSceneY){
		
		// The hit test uses scene coordinates against the back sprite's area rather than the touch
		// area passed to event().
		if(Utils.isOnArea(pSceneX, pSceneY,back.theSprite())){
			exit();
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_MAIN_MENU);
		}
		
	}
}//end Class
