/*
 * Holds one AndEngine HUD; once Unload nulls it, theHud returns null and setPos throws until Load
 * runs again.
 */
package com.brinolor.downhill.element;

import org.andengine.engine.camera.hud.HUD;

public class AHud {

	HUD hud;
	
	public AHud(){
		Load();
	}
	
	public void Load(){
		hud = new HUD();
	}
	
	public void Unload(){
		hud = null;
	}
	
	public HUD theHud(){
		return hud;
	}
	
	public void setPos(float x,float y){
		hud.setPosition(x, y);
	}
}
