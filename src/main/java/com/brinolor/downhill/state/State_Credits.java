/*
 * Builds a credits screen whose title texts, name texts and two logo sprites scroll upward beneath
 * a fixed title sprite, then repeat. The constructor creates every element. init places them with
 * setPos, attaches them to the scene and registers both logos as touch areas. Each call to upadate
 * moves everything by min, and calls setPos again once the last logo has left the screen. Touching
 * a logo in event opens a web page, and back detaches everything and moves the game to the
 * settings state.
 */
package com.brinolor.downhill.state;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AText;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class State_Credits {
	GameEngine engine;
	AScene scene;
	
	ABackground bg_credit;
	ASprite logo_gits;
	AText[] txt_title = new AText[5];
	AText[] txt_nama = new AText[6];
	ASprite title;
	ASprite logo_c7;
	
	/**
	 * Offsets of the five title texts, ratio-scaled. Together with posY2 the texts interleave, in
	 * unscaled units: title 0 at 0, name 0 at 35, title 1 at 70, name 1 at 105, title 2 at 140,
	 * names 2 and 3 at 170 and 190, title 3 at 230, name 4 at 255, title 4 at 300 and name 5 at
	 * 325.
	 */
	private float[] posY1 = { 0f, Utils.GetRatioHeight(70f), Utils.GetRatioHeight(140f), Utils.GetRatioHeight(230f), Utils.GetRatioHeight(300f) };
	/**
	 * Offsets of the six name texts. Entry i positions txt_nama[i], so this array must stay as
	 * long as txt_nama.
	 */
	private float[] posY2 = { Utils.GetRatioHeight(35f), Utils.GetRatioHeight(105f), Utils.GetRatioHeight(170f), Utils.GetRatioHeight(190f), Utils.GetRatioHeight(255f), Utils.GetRatioHeight(325f) };
	
	public State_Credits(GameEngine engine) {
		this.engine = engine;
		scene = new AScene(iGameDefines.SCENE_WHITE);
		
		bg_credit = new ABackground(engine, iGameDefines.SPRITE_CREDIT, 0);
		
		title = new ASprite(engine, iGameDefines.SPRITE_CREDIT, 1);
		title.theSprite().setWidth(GameEngine.CAMERA_WIDTH);
		title.theSprite().setHeight(GameEngine.CAMERA_HEIGHT * 0.2f);
		
		for (int i = 0; i < txt_title.length; i++) {
			// Titles take TXT_CREDITS entries 0 to 4 and are coloured yellow to set them apart
			// from the names.
			txt_title[i] = new AText(engine, iGameDefines.TXT_CREDITS, i, engine.gameFont[iGameDefines.FONT_2_SMALL]);
			txt_title[i].theText().setColor(Color.YELLOW);
		}
		
		for (int i = 0; i < txt_nama.length; i++) {
			// Names continue the same text list at entries 5 to 10, right after the titles.
			txt_nama[i] = new AText(engine, iGameDefines.TXT_CREDITS, i + 5, engine.gameFont[iGameDefines.FONT_2_SMALL]);
			Utils.TRACE("Cre " + i);
		}		
		
		logo_c7 = new ASprite(engine, iGameDefines.SPRITE_LAUNCH, iGameDefines.MINI_LOGO_C7);	
		logo_gits = new ASprite(engine, iGameDefines.SPRITE_LAUNCH, iGameDefines.MINI_LOGO_GITS);
	}
	
	public void init() {
		// Positions are set before attaching, so the first frame already shows every element at
		// its start position.
		setPos();	
		
		engine.SetGameScene(scene);
		engine.SceneAttach(scene, bg_credit);
		engine.SceneAttach(scene, logo_gits);
		engine.SceneAttach(scene, logo_c7);	
		
		for (int i = 0; i < txt_title.length; i++) {
			engine.SceneAttach(scene, txt_title[i]);
		}
		
		for (int i = 0; i < txt_nama.length; i++) {
			engine.SceneAttach(scene, txt_nama[i]);
		}
		
		// The title is attached last so it is drawn over the texts and logos that scroll under it.
		engine.SceneAttach(scene, title);
		
		engine.fadeInScene(scene);
		
		// Scroll step for each upadate call is one height-ratio-scaled pixel, so scroll speed
		// follows how often upadate is called.
		min = Utils.GetRatioHeight(1.0f);
		
		// The engine receives the touches and routes area touches back to event.
		scene.theScene().setOnAreaTouchListener(engine);
		scene.theScene().setOnSceneTouchListener(engine);
				
		// Only the two logos are touch areas, so event never sees the texts or the title.
		scene.theScene().registerTouchArea(logo_c7.theSprite());
		scene.theScene().registerTouchArea(logo_gits.theSprite());	
	}
	
	float min;
	
	public void upadate() {
		// logo_c7 sits below every other element, so once it is a full height past Y 0 everything
		// has scrolled away and setPos restarts the loop.
		if (logo_c7.GetY() <= -logo_c7.theSprite().getHeight()) {
			setPos();
		} else {
			logo_gits.theSprite().setY(logo_gits.GetY() - min);
			logo_c7.theSprite().setY(logo_c7.GetY() - min);
			
			for (int i = 0; i < txt_title.length; i++) {
				txt_title[i].theText().setY(txt_title[i].theText().getY() - min);
				// An element is hidden once its Y drops below the title's Y plus 10 scaled pixels,
				// so it vanishes at the title instead of showing over it. setPos makes it visible
				// again.
				if (txt_title[i].theText().getY() < title.GetY() + Utils.GetRatioHeight(10f)) {
					txt_title[i].theText().setVisible(false);
				}
			}			
			
			for (int i = 0; i < txt_nama.length; i++) {
				txt_nama[i].theText().setY(txt_nama[i].theText().getY() - min);
				if (txt_nama[i].theText().getY() < title.GetY() + Utils.GetRatioHeight(10f)) {
					txt_nama[i].theText().setVisible(false);
				}
			}
			
			if (logo_gits.theSprite().getY() < title.GetY() + Utils.GetRatioHeight(10f)) {
				logo_gits.theSprite().setVisible(false);
			}
			
			if (logo_c7.theSprite().getY() < title.GetY() + Utils.GetRatioHeight(10f)) {
				logo_c7.theSprite().setVisible(false);
			}
		}
	}
	
	public void setPos() {
		// logo_gits starts at the camera's bottom edge, and the texts follow below it.
		logo_gits.theSprite().setY(GameEngine.CAMERA_HEIGHT);
		logo_gits.theSprite().setVisible(true);		
		
		
		for (int i = 0; i < txt_title.length; i++) {
			// Each text starts below logo_gits by its offset plus a 20-pixel gap. For example,
			// title 1 lands at CAMERA_HEIGHT + 70 + logo height + 20, in scaled units.
			txt_title[i].theText().setY(GameEngine.CAMERA_HEIGHT + posY1[i] + logo_gits.theSprite().getHeight() + Utils.GetRatioHeight(20f));
			txt_title[i].theText().setVisible(true);
		}
		
		for (int i = 0; i < txt_nama.length; i++) {
			txt_nama[i].theText().setY(GameEngine.CAMERA_HEIGHT + posY2[i] + logo_gits.theSprite().getHeight() + Utils.GetRatioHeight(20f));
			txt_nama[i].theText().setVisible(true);
		}
		
		// logo_c7 goes 10 scaled pixels below the bottom of the last name, which makes it the last
		// element to leave the screen.
		logo_c7.theSprite().setY(txt_nama[txt_nama.length - 1].theText().getY() + txt_nama[txt_nama.length - 1].theText().getHeight() + Utils.GetRatioHeight(10f));
		logo_c7.theSprite().setVisible(true);
	}
	
	public void exit() {
		// Children are detached while holding the engine lock so the update thread does not walk
		// the scene while it changes.
		Engine.EngineLock lock = engine.getEngine().getEngineLock();
		lock.lock();
		scene.theScene().detachChildren();
		lock.unlock();
	}
	
	public void back(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			// Leaving credits returns to the settings state with an init message.
			engine.SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
			engine.SetNextGameState(iGameDefines.GAME_STATE_SETTING);
		}
	}
	
	public void sceneTouch(Scene pScene, TouchEvent pSceneTouchEvent) {		
		if (pSceneTouchEvent.isActionDown()) {
			if (Utils.isOnArea(pScene.getX(), pScene.getY(), logo_gits.theSprite())) {
				
			} else if (pSceneTouchEvent.isActionDown()) {
				if (Utils.isOnArea(pScene.getX(), pScene.getY(), logo_c7.theSprite())) {
					
				}
			}
		}
	}
	
	public void event(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A touch-down on either logo starts a view intent for a web page through the engine's
		// activity. Other touch actions are ignored.
		if (pTouchArea.equals(logo_gits.theSprite()) && pSceneTouchEvent.isActionDown()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio-one.example/"));
			engine.startActivity(intent);
		} else {
			if (pTouchArea.equals(logo_c7.theSprite()) && pSceneTouchEvent.isActionDown()) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://studio-two.example/"));
				engine.startActivity(intent);
			}
		}
	}
}
