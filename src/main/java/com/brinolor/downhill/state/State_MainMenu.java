/*
 * Runs the main menu: a background, four buttons, menu music and a button sound, with the music
 * and sound held in static fields. init places and attaches the buttons and makes the engine the
 * touch listener. event gives press and release feedback, and click records which button was
 * tapped and advances the message state. exit then fades every child out toward the state that tap
 * chose. The switch happens inside fadeOutScene only once the fade has run its course, so that
 * method needs repeated calls.
 */
package com.brinolor.downhill.state;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AMusic;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASound;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;

@SuppressWarnings("deprecation")
public class State_MainMenu {
	
	
	
	GameEngine engine;
	
	ABackground bg_menu;
	ASprite btn_play,btn_customize, btn_sett, btn_more;
	public static AMusic musik_menu;
	/**
	 * Shared button click sound; State_Mode plays it through this field.
	 */
	public static ASound sfx_btn;
	AScene scene;
	

	public State_MainMenu(GameEngine engine){
		
		this.engine = engine;
		bg_menu = new ABackground(engine, iGameDefines.SPRITE_MENU, iGameDefines.MENU_BG);
		btn_play = new ASprite(engine, iGameDefines.SPRITE_MENU, iGameDefines.MENU_BTN_PLAY);
		btn_customize = new ASprite(engine, iGameDefines.SPRITE_MENU, iGameDefines.MENU_BTN_OPTION);
		btn_sett = new ASprite(engine, iGameDefines.SPRITE_MENU, iGameDefines.MENU_BTN_SETT);
		btn_more = new ASprite(engine, iGameDefines.SPRITE_MENU, iGameDefines.MENU_BTN_MORE_GAME);
		musik_menu = new AMusic(engine, iGameDefines.BGM_GAME, 0);
		sfx_btn = new ASound(engine, iGameDefines.SFX_GAME[iGameDefines.SFX_BUTTON]);	
		scene = new AScene(iGameDefines.SCENE_WHITE);
		
	}
	
	boolean sett;
	InterstitialAd interstitialAd;
	
	public void init (){
		setPos();
		sett = false;
		if(!musik_menu.theMusic().isPlaying())
					musik_menu.Play();
		engine.SetGameScene(scene);
	    engine.SceneAttach(scene, bg_menu);
	    engine.SceneAttach(scene, btn_play);
	    engine.SceneAttach(scene, btn_customize);
	    engine.SceneAttach(scene, btn_sett);
	    engine.SceneAttach(scene, btn_more);
	    
	    scene.theScene().registerTouchArea(btn_play.theSprite());
	    scene.theScene().registerTouchArea(btn_customize.theSprite());
	    scene.theScene().registerTouchArea(btn_sett.theSprite());
	    scene.theScene().registerTouchArea(btn_more.theSprite());
	    
	    
	    // Only the four buttons are registered as touch areas, so only they reach the engine's
	    // area listener.
	    scene.theScene().setOnAreaTouchListener(engine);
	    scene.theScene().setOnSceneTouchListener(engine);
	    	
	}
	
	private void setPos() {
		// Customize sits at the bottom anchor for its height, lifted a ratio-scaled 10 units. Play
		// is stacked directly above it, and more directly above settings, whose own y is left
		// unchanged.
		btn_customize.theSprite().setY( Utils.GetAnchorY(btn_customize.theSprite().getHeight(),Anchor.BOTTOM_LEFT)-Utils.GetRatioHeight(10));
		btn_play.theSprite().setY( btn_customize.GetY()-btn_play.theSprite().getHeight());
		btn_more.theSprite().setY(btn_sett.GetY()-btn_more.theSprite().getHeight());
		
	}

	public void update (){

		if(!musik_menu.theMusic().isPlaying())musik_menu.Play();
		
		// Every child whose alpha is not exactly 1 is reset to 1 on each update, so dimmed buttons
		// and partial fades are undone while the menu is updating.
		int count = scene.theScene().getChildCount();
		for(int i=0;i<count;i++){
			if(scene.theScene().getChildByIndex(i).getAlpha() != 1){
				
					scene.theScene().getChildByIndex(i).setAlpha(1);
			}
		}
		
		if(sett)
			fadeOutScene(iGameDefines.GAME_STATE_SETTING); 
		
	}
	
	
	
	/**
	 * Which button the last tap chose. It starts at 0, which equals click_next, so exit fades
	 * toward the mode state if no button was tapped.
	 */
	private int click;
	private final int click_next=0, click_sett=1, click_cuss=2;
	
	
	/**
	 * Each call hands the chosen state to fadeOutScene, which switches only after the fade is
	 * done.
	 */
	public void exit (){
		if(click == click_next)
			fadeOutScene(iGameDefines.GAME_STATE_MODE); 
		else if(click == click_sett)
			fadeOutScene(iGameDefines.GAME_STATE_SETTING); 
		else if(click == click_cuss)
			fadeOutScene(iGameDefines.GAME_STATE_CUSTOMIZE);
		Utils.TRACE("MENU EXIIIIIIIIIIIIIIITTTTTTTTTT");
		
	}
	
	public void next (){

	}
	
	/**
	 * Press gives the tapped button 1.1 scale and, except for more, 0.6 alpha; release sets both
	 * back to 1. The customize button reacts to a press only while the game state is the main
	 * menu.
	 */
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		
		if(pTouchArea.equals(btn_play.theSprite()) && pSceneTouchEvent.isActionDown()){
			btn_play.theSprite().setScale(1.1f);
			btn_play.theSprite().setAlpha(0.6f);
		}
		else if(pTouchArea.equals(btn_play.theSprite()) && pSceneTouchEvent.isActionUp()){
			btn_play.theSprite().setScale(1.f);
			btn_play.theSprite().setAlpha(1.f);
		}
		
		if(pTouchArea.equals(btn_customize.theSprite()) && pSceneTouchEvent.isActionDown() && engine.gameCurrentState == iGameDefines.GAME_STATE_MAIN_MENU){
			btn_customize.theSprite().setAlpha(0.6f);
			btn_customize.theSprite().setScale(1.1f);
		}else if(pTouchArea.equals(btn_customize.theSprite()) && pSceneTouchEvent.isActionUp()){
			btn_customize.theSprite().setAlpha(1.f);
			btn_customize.theSprite().setScale(1.f);
		}
		
		if(pTouchArea.equals(btn_sett.theSprite()) && pSceneTouchEvent.isActionDown()){
			btn_sett.theSprite().setAlpha(0.6f);
			btn_sett.theSprite().setScale(1.1f);
			// Settings also turns half a circle over 0.4 s: 0 to 180 degrees on press, 0 to -180
			// on release.
			btn_sett.theSprite().registerEntityModifier(new RotationModifier(0.4f, 0, 180));
		}else if(pTouchArea.equals(btn_sett.theSprite()) && pSceneTouchEvent.isActionUp()){
			btn_sett.theSprite().setAlpha(1.f);
			btn_sett.theSprite().setScale(1.f);
			btn_sett.theSprite().registerEntityModifier(new RotationModifier(0.4f, 0, -180));
		}
		
		if(pTouchArea.equals(btn_more.theSprite()) && pSceneTouchEvent.isActionDown()){
			btn_more.theSprite().setScale(1.1f);
		}
		else if(pTouchArea.equals(btn_more.theSprite()) && pSceneTouchEvent.isActionUp()){
			btn_more.theSprite().setScale(1.f);
		}
	}

	public void back(int keyCode, KeyEvent event) {
		
			// Back asks for confirmation: Yes closes the activity and stops the menu music, and No
			// only closes the dialog.
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				// Ask for confirmation before closing
				new AlertDialog.Builder(engine)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Exit")
					.setMessage("Are you sure you want to close this ?")
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							engine.finish(); // Close myApplication
							musik_menu.Stop();
						}
					})
					.setNegativeButton("No", null)
					.show();
			}

		 if (keyCode == KeyEvent.KEYCODE_HOME)
		    {
			  // Home stops the underlying music object directly rather than through AMusic.
			  musik_menu.theMusic().stop();
			  Utils.TRACE("HOOOOMMMEEEE");
		    }
	}
	    
	/**
	 * True from the first fadeOutScene call until its switch, so that the fade is registered once.
	 */
	boolean fading;
	
	/**
	 * The first call gives every child a 0.5 s fade-out, and it is called again until the switch
	 * happens.
	 */
	public void fadeOutScene(int State){
		int count = scene.theScene().getChildCount();
		for(int i=0;i<count && !fading;i++){
        	scene.theScene().getChildByIndex(i).registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f));
		}
		fading = true;
		// Only the first child is checked. With the linear 0.5 s fade from 1 to 0 it reaches 0.1
		// after about 0.45 s, so the switch comes on the first call past that point.
		if(scene.theScene().getFirstChild().getAlpha() <=0.1f){
			// Clearing the flag lets a later fade register its modifiers again.
			fading = false;
			scene.theScene().detachChildren();			
			engine.SetNextGameState(State);
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		}
	}
	
	public void fadeInScene(){
		int count = scene.theScene().getChildCount();
		for(int i=0;i<count;i++){
        	scene.theScene().getChildByIndex(i).registerEntityModifier(new AlphaModifier(0.7f, 0.0f, 1.0f));
		}	
	}
	
	public void click(ClickDetector pClickDetector,int pPointerID,float pSceneX,float pSceneY) {

		
		
		// Play, customize and settings each record their target and play the click sound, and they
		// advance the message state only when it is currently UPDATE.
		if(Utils.isOnArea(pSceneX, pSceneY,btn_play.theSprite())){
			
			if(engine.messageCurrentState==iGameDefines.MESSAGE_STATE_UPDATE)
				engine.SetNextMessageState(engine.NextMessageState());
			
			click = click_next;
			// Starting play clears the customize flag in GameData; customize leaves it unchanged.
			GameData.cuztomize=false;
			sfx_btn.Play();
		}
		else if(Utils.isOnArea(pSceneX, pSceneY,btn_customize.theSprite())){
			
			if(engine.messageCurrentState==iGameDefines.MESSAGE_STATE_UPDATE)
				engine.SetNextMessageState(engine.NextMessageState());
			
			click = click_cuss;
			sfx_btn.Play();
		}
		
		
		else if(Utils.isOnArea(pSceneX, pSceneY,btn_sett.theSprite())){
			
			if(engine.messageCurrentState==iGameDefines.MESSAGE_STATE_UPDATE)
				engine.SetNextMessageState(engine.NextMessageState());
			
			click = click_sett;
			sfx_btn.Play();
		}
		else if(Utils.isOnArea(pSceneX, pSceneY,btn_more.theSprite())){		
			
			// More opens a web page through an ACTION_VIEW intent started from the engine
			// activity.
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.publisher.example/moregames"));
			
			engine.startActivity(i);
		}
	}
}
