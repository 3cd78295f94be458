/*
 * Holds a fixed array of obstacle elements, each with a random anchor, spacing and type, and moves
 * them every frame. Each element's hitbox is checked against the rider's rec_mc, and a hit is
 * reported through Mc.bump with 3 seconds, one life, and the slot index and type as the pair used
 * to ignore repeats. attach puts the sprites and hitboxes on the scene; restrat reuses the
 * existing elements, while reborn replaces them with new ones.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Obstacle {
	Obstacle_Element[] obs = null;
	GameEngine engine;
	int count;
	float starty;
	
	public Obstacle(GameEngine engine,int Count,float starty) {
		obs =  new Obstacle_Element[Count];
		for (int i = 0; i < obs.length; i++) {
			Utils.TRACE("ini wes peng "+i);
			obs[i] = new Obstacle_Element(engine,
					iDefine_Object.ancor[Utils.GetRandomInRange(0, iDefine_Object.ancor.length-1)], starty,
					iDefine_Object.distance[Utils.GetRandomInRange(0, iDefine_Object.distance.length-1)] ,  
					Utils.GetRandomInRange(0, iDefine_Object.OBS_.length-1));
			
		}
		this.engine = engine;
		count = Count;
		this.starty = starty;
	}
	
	public void update(AScene scene,float speed){
		for (int i = 0; i < count; i++) {
			// Speed is scaled to the screen ratio before each element moves.
			obs[i].update(Utils.GetRatio(speed));
			// Hits are ignored while the rider jumps. Contact lasting many frames calls bump on
			// each of them, and bump drops the repeats.
			if( obs[i].rec.theRect().collidesWith(Mc.rec_mc.theRect()) && Mc.state != iDefine_Object.MC_JUMP){
				Utils.TRACE("BUMPPPPPindex = "+i+"type = "+obs[i].Obstacle);
				Mc.bump =true;
				Mc.bump(3, 1, i,obs[i].Obstacle);
			}
		}
	}

	public void inVisibleObs(){
		for (int i = 0; i < count; i++) {
			obs[i].obs.theSprite().setVisible(false);
		}
	}
	
	public void reborn(){
		for (int i = 0; i < obs.length; i++) {
			Utils.TRACE("ini wes peng "+i);
			obs[i] = new Obstacle_Element(engine,
					iDefine_Object.ancor[Utils.GetRandomInRange(0, iDefine_Object.ancor.length-1)], starty,
					iDefine_Object.distance[Utils.GetRandomInRange(0, iDefine_Object.distance.length-1)] ,  
					Utils.GetRandomInRange(0, iDefine_Object.OBS_.length-1));
				
		}
	}
	
	public void restrat(){
		for (int i = 0; i <count; i++) {
			obs[i].reborn();
		}
	// Clearing the remembered pair lets the next hit on any slot count, including the slot hit
	// last.
	Mc.indexObs = -1;
	Mc.typeObs = -1;
	
		for (int i = 0; i <count; i++) {
			obs[i].obs.theSprite().setVisible(true);
		}
	}
	
	public void attach(AScene scene){
		for (int i = 0; i < count; i++) {
			scene.theScene().attachChild(obs[i].getObs().theSprite());
			obs[i].getObs().theSprite().attachChild(obs[i].getRect().theRect());
		}
	}

}
