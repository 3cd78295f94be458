/*
 * Shows a loading screen whose bar widens and whose icon spins one degree each frame. When the bar
 * passes bar_max, it hands the engine its next message state. bar and load_rotate are public
 * static, and State_GamePlay_Endless reuses them for its state 0.
 */
package com.brinolor.downhill.state;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class State_Loading {

	GameEngine engine;
	public static ASprite bar, load_rotate;
	ABackground bg_Load;
	

	private float bar_max,bar_plus;
	private int plus;
	private int rot;
	AScene scene;

	public State_Loading(GameEngine engine) {

		this.engine = engine;

		// sprites
		bg_Load = new ABackground(engine, iGameDefines.SPRITE_LOAD, 0);
		bar = new ASprite(engine, iGameDefines.SPRITE_LOAD, 1);
		load_rotate = new ASprite(engine, iGameDefines.SPRITE_LOAD, 2);
		// scene
		scene = new AScene(1);

	}

	public void init() {
	
		setPos();
		engine.SetGameScene(scene);
		
		engine.SceneAttach(scene, bar);
		engine.SceneAttach(scene, bg_Load);
		engine.SceneAttach(scene, load_rotate);
	}
	
	private void setPos() {
		bar.theSprite().setX(Utils.GetRatioWidth(10.0f));
		bar.theSprite().setY(bar.GetY() - Utils.GetRatioWidth(20.0f));
		bar.theSprite().setWidth(Utils.GetRatioWidth(10.0f));
		bar_max = GameEngine.CAMERA_WIDTH - Utils.GetRatioWidth(60);
	}

	public void update() {
		rot ++;
		if (rot == 360) {
			rot = 0;
		}
		load_rotate.theSprite().setRotation(rot);
		// The width is taken from plus before it grows, so the first frame uses GetRatioWidth(0).
		// Once the bar passes bar_max it is reset to zero width and the cycle repeats.
		bar_plus = Utils.GetRatioWidth(plus);
		plus += 2;
		if (bar.theSprite().getWidth() <= bar_max) {
			bar.theSprite().setWidth(bar_plus);
		} else {
			engine.SetNextMessageState(engine.NextMessageState());
			bar.theSprite().setWidth(0);
		}
	}

	public void exit() {
		scene.theScene().detachChildren();

	}
}
