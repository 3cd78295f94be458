/*
 * Controls one obstacle sprite together with a hidden rectangle used for hit tests. It spawns just
 * below the bottom of the screen at a randomly chosen anchor column. While it is on screen it
 * rises, drifts sideways by an amount set by that anchor, and shrinks a little each frame. reborn
 * picks a new anchor and restores position and scale. Animal drives all of this.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ARectangle;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Animal_Element{
	AAnimatedSprite animal;
	private int anc;
	private Anchor anchor;
	private float scale;
	ARectangle rec;
	boolean small;
	public Animal_Element(GameEngine engine,boolean damageLive)
	{
		animal = new AAnimatedSprite(engine, iGameDefines.ANIM_GAME, 0);
		// The range runs from 0 to ancor.length - 1, so every anchor in the table can be picked.
		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];		
		// Starting at CAMERA_HEIGHT plus the sprite's height puts the sprite wholly off-screen
		// below the bottom edge.
		animal.theSprite().setPosition(Utils.GetAnchorX(animal.theSprite().getWidth(), anchor), GameEngine.CAMERA_HEIGHT + animal.theSprite().getHeight());
		animal.theSprite().animate(100);
		rec = new ARectangle(engine, iGameDefines.REC_GAME, 4);
		// The hit rectangle is shifted by GetRatio(15) on both axes and kept invisible. init
		// attaches it as a child of the sprite.
		rec.theRect().setPosition(rec.theRect().getX()+Utils.GetRatio(15), rec.theRect().getY()+Utils.GetRatio(15));
		rec.theRect().setVisible(false);
		scale = 1;
		// small takes the level's damage flag. When it is true, init gives the sprite a fixed 90
		// by 105 size, and Animal charges a hit with its second form of Mc.bump.
		small = damageLive;
	}
	public void init(AScene scene)
	{
		if (small){
			animal.theSprite().setWidth(90);
			animal.theSprite().setHeight(105);
		}
		scene.theScene().attachChild(animal.theSprite());
		animal.theSprite().attachChild(rec.theRect());
	}
	public void update(float speed)
	{
		Utils.TRACE("REC " + rec.theRect().getY());
		// The anchor is found by comparing references against entries of the ancor table. Outer
		// anchors drift speed/9 per frame and middle anchors drift speed/20. At speed 18 that is 2
		// units for an outer anchor and 0.9 for a middle one.
		if (anchor == iDefine_Object.ancor[iDefine_Object.left_ancor]){
			// Drift and shrinking begin only once the sprite's top has reached the screen. Each
			// frame on screen takes 0.0009 off the scale, so after 100 frames it is 0.91. Vertical
			// motion happens every frame.
			if (animal.GetY() <= GameEngine.CAMERA_HEIGHT)
				{animal.theSprite().setX(animal.GetX()+(speed/9));
				animal.theSprite().setScale(scale -=.0009f);
				}
			animal.theSprite().setY(animal.GetY() - speed);
		}
		else if (anchor == iDefine_Object.ancor[iDefine_Object.right_ancor]){;
			if (animal.GetY() <= GameEngine.CAMERA_HEIGHT)
			{animal.theSprite().setX(animal.GetX()-(speed/9));
				animal.theSprite().setScale(scale -=.0009f);
			}
			animal.theSprite().setY(animal.GetY() - speed);
		}else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_1_ancor]){;
			if (animal.GetY() <= GameEngine.CAMERA_HEIGHT)
			{animal.theSprite().setX(animal.GetX()+(speed/20));
			animal.theSprite().setScale(scale -=.0009f);
			}
			animal.theSprite().setY(animal.GetY() - speed);
		}else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_2_ancor]){;
			if (animal.GetY() <= GameEngine.CAMERA_HEIGHT)
			{animal.theSprite().setX(animal.GetX()-(speed/20));
				animal.theSprite().setScale(scale -=.0009f);
			}
			animal.theSprite().setY(animal.GetY() - speed);
		}	
		
	}
	public void unUpdate(){
		animal.SetPos(animal.GetX(), animal.GetY());
	}
	public AAnimatedSprite getAnimal(){
		return animal;	
		}
	public void reborn()
	{
		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];		
		// The x position is recomputed from the sprite's current width for the newly picked
		// anchor.
		animal.theSprite().setX(Utils.GetAnchorX(animal.theSprite().getWidth(), anchor));
		animal.theSprite().setY(GameEngine.CAMERA_HEIGHT + animal.theSprite().getHeight());
		scale = 1;
		animal.theSprite().setScale(scale);
	}
	/**
	 * A true flag takes one from GameData.live. A false flag adds damage to GameData.SECOND
	 * instead.
	 */
	public void bumpAnimal(boolean live,int damage){
		
		if(live)GameData.live--;
		else GameData.SECOND += damage;
	}
}
