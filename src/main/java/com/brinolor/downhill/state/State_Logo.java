/*
 * Shows two launch images one after the other, each fading in over 0.5 s and then fading out over
 * 2 s, and the static lgo picks which image init, update and exit work on. Exit of the first image
 * detaches it, sets the message state back to INIT and moves lgo to 1, so the same cycle runs for
 * the second image; exit of the second advances both the message and the game state.
 */
package com.brinolor.downhill.state;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;

import org.andengine.entity.modifier.AlphaModifier;

public class State_Logo {
	GameEngine engine;
	AScene scene;
	ASprite logo;
	ASprite logo2;
	/**
	 * 0 while the first image runs and 1 for the second; the constructor resets it to 0.
	 */
	public static byte lgo;
		
	public State_Logo(GameEngine engine){
		this.engine = engine;
		logo = new ASprite(engine, iGameDefines.SPRITE_LAUNCH,0);
		logo2 = new ASprite(engine, iGameDefines.SPRITE_LAUNCH,1);
		logo.theSprite().setAlpha(0);
		logo2.theSprite().setAlpha(0);
		scene = new AScene(1);
		engine.SetGameScene(scene);
		lgo=0;
	}
	
	public void init (){
		switch(lgo){
		
		case 0:	
			engine.SceneAttach(scene, logo);
			logo.theSprite().registerEntityModifier(new AlphaModifier(0.5f, 0.0f, 1.0f));
		break;
		case 1:	
			engine.SceneAttach(scene, logo2);
			logo2.theSprite().registerEntityModifier(new AlphaModifier(0.5f, 0.0f, 1.0f));
		break;
		}
		
	}
	
	public void update (){
		switch(lgo){
		
		case 0:	
			// The 2 s fade from alpha 1 to 0.1 is registered only on calls where the millisecond
			// clock is a multiple of 100.
			if(System.currentTimeMillis()%100==0)logo.theSprite().registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.1f));
			
			// The fade ends at 0.1, so the 0.1 to 0.15 window catches its last part and advances
			// the message state.
			if(logo.theSprite().getAlpha()<=0.15f && logo.theSprite().getAlpha()>=0.1f)
				engine.SetNextMessageState(engine.NextMessageState());
			
		break;			
		case 1:	
			if(System.currentTimeMillis()%200==0)logo2.theSprite().registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.1f));
			
			if(logo2.theSprite().getAlpha()<=0.15f && logo2.theSprite().getAlpha()>=0.1f)
				engine.SetNextMessageState(engine.NextMessageState());
		break;
		}
		
	}
	
	public void exit (){
		switch(lgo){
		
		case 0:	
			logo.DetachSelf();engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);lgo=1;
		break;
			
		case 1:	
			logo2.DetachSelf();
			engine.SetNextMessageState(engine.NextMessageState());
			engine.SetNextGameState(engine.NextGameState());
			
		break;
		}
		
	}
	
}
