/*
 * Represents one obstacle: a sprite using one of two images chosen by type, and a hidden hitbox
 * that Obstacle attaches as its child. Each update moves it toward smaller Y by the given speed;
 * once it is within the screen height, it also drifts sideways and shrinks according to its
 * anchor. When it is fully past the top, it goes back below the screen with a new random anchor
 * and spacing and full scale, and Mc's remembered pair is cleared so the slot can hit again.
 * reborn places it the same way for a restart.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.ARectangle;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Obstacle_Element {

	public ASprite obs;
	ARectangle rec;
	float scale = 1.0f;
	GameEngine engine;
	Anchor anchor;
	
	int Obstacle;

	int damage;
	public Obstacle_Element(GameEngine engine,Anchor anchor,float startPos,float distanceWithTop,int Obstacle) {
		this.anchor = anchor;
		this.engine = engine;
		this.Obstacle = Obstacle;
		float y = Utils.GetRatio(startPos);
		if (Obstacle==iDefine_Object.OBS_TREE){
			obs = new ASprite(engine, iGameDefines.SPRITE_OBS, 0);
			damage = 3;
		}
		else{
			obs = new ASprite(engine, iGameDefines.SPRITE_OBS, 1);
			damage = 3;
		}
		rec = new ARectangle(engine, iGameDefines.REC_GAME, 2);
		// Story mode spaces obstacles by the random distance; endless mode stacks them by type, so
		// type 2 starts 200 ratio-height units past startPos.
		if (!GameData.ENDLESS) {
			obs.SetPos(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor) , Utils.GetRatio(distanceWithTop)+y);
		}else obs.SetPos(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor), (Utils.GetRatioHeight(100.0f)*Obstacle)+y);
		// Shifts the hitbox by 5 and 20 ratio units; because the hitbox becomes a child of the
		// sprite, the shift is relative to the sprite.
		rec.theRect().setPosition(rec.theRect().getX()+Utils.GetRatio(5.0f), rec.theRect().getY()+Utils.GetRatio(20.0f));
		rec.theRect().setVisible(false);
	}
	
	public void init(){
		obs.theSprite().setY(GameEngine.CAMERA_HEIGHT+Utils.GetRatio(200.0f));
	}

	/**
	 * Anchors are compared by reference with entries of iDefine_Object.ancor; update and reborn
	 * always draw the anchor from that array. At a speed of 9, a left anchor drifts 1 px right per
	 * frame, and the scale falls 0.0009 per frame, reaching 0.91 after 100 frames.
	 */
	public void update(float speed){
		if (anchor == iDefine_Object.ancor[iDefine_Object.left_ancor]) {
			if (obs.GetY() <= GameEngine.CAMERA_HEIGHT) {
				obs.theSprite().setX(obs.GetX()+(speed/9.0f));
				scale -= 0.0009f;
				obs.theSprite().setScale(scale);
			}
			obs.theSprite().setY(obs.GetY()-speed);	
		}
		else if(anchor == iDefine_Object.ancor[iDefine_Object.right_ancor]){
			if (obs.GetY() <= GameEngine.CAMERA_HEIGHT) {
				obs.theSprite().setX(obs.GetX()-(speed/9.0f));
				scale -= 0.0009f;
				obs.theSprite().setScale(scale);
			}
			obs.theSprite().setY(obs.GetY()-speed);	
		}
		else if(anchor == iDefine_Object.ancor[iDefine_Object.Mid_1_ancor]){
			if (obs.GetY() <= GameEngine.CAMERA_HEIGHT) {
				obs.theSprite().setX(obs.GetX()+(speed/20.0f));
				scale -= 0.0009f;
				obs.theSprite().setScale(scale);
			}
			obs.theSprite().setY(obs.GetY()-speed);	
		}
		else{
			if (obs.GetY() <= GameEngine.CAMERA_HEIGHT) {
				obs.theSprite().setX(obs.GetX()-(speed/20.0f));
				scale -= 0.0009f;
				obs.theSprite().setScale(scale);
			}
			obs.theSprite().setY(obs.GetY()-speed);	
		}
		// A sprite fully past the top is re-placed between the camera height and the camera height
		// plus a random distance.
		if (obs.GetY() <= -obs.theSprite().getHeight()) {
			anchor = iDefine_Object.ancor[Utils.GetRandomInRange(0, iDefine_Object.ancor.length-1)];
			obs.SetPos(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor) , GameEngine.CAMERA_HEIGHT+
					Utils.GetRatio(iDefine_Object.distance[Utils.GetRandomInRange(0, iDefine_Object.distance.length-1)]));
			setScale();
			// Resetting the pair means this slot's next hit counts even if it was the last one
			// handled.
			Mc.typeObs = -1;
			Mc.indexObs = -1;
		}
	}
	
	public ASprite getObs() {
		return obs;
	}
	
	public ARectangle getRect() {
		return rec;
	}
	
	/**
	 * Undoes the drift: restores scale 1.0 and puts X back on the anchor's position.
	 */
	public void setScale() {
		obs.theSprite().setScale(1.0f);
		scale = 1.0f;
		obs.theSprite().setX(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor));
	}
	public void reborn(){
		anchor = iDefine_Object.ancor[Utils.GetRandomInRange(0, iDefine_Object.ancor.length-1)];
		if (!GameData.ENDLESS) {
			obs.SetPos(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor) , GameEngine.CAMERA_HEIGHT+
					Utils.GetRatio(iDefine_Object.distance[Utils.GetRandomInRange(0, iDefine_Object.distance.length-1)]));
		}else obs.SetPos(Utils.GetAnchorX(obs.theSprite().getWidth(), anchor), GameEngine.CAMERA_HEIGHT+(Obstacle*Utils.GetRatioHeight(200.0f)));
		setScale();
	}

}
