/*
 * Produces an endless vertical scroll from three stacked background tiles that move upward and
 * loop back beneath one another. It also steps the rumput animation through its three frames in
 * proportion to how far the scene has scrolled. A finish-line sprite sits parked below the screen,
 * and reborn puts it back there.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Background{
	GameEngine engine;
	ABackground[] backgrounds = new ABackground[3];
	private float backY;
	private int index,rumputMove;
	/**
	 * Being static, rumput is shared across all instances, and each constructor replaces it.
	 */
	public static AAnimatedSprite rumput;
	public ASprite finish;
	public Background(GameEngine engine)
	{
		this.engine = engine;
		
		for (int i = 0; i < backgrounds.length; i++) {
			backgrounds[i] = new ABackground(engine, iGameDefines.SPRITE_BACKGROUND, i);
			// backY is never assigned before this point, so it is 0 and the tiles start at 0,
			// CAMERA_HEIGHT and 2 * CAMERA_HEIGHT.
			backgrounds[i].theSprite().setY(backY + (i * GameEngine.CAMERA_HEIGHT));
		}
		rumput = new AAnimatedSprite(engine,iGameDefines.ANIM_GAME,1);
		finish = new ASprite(engine, iGameDefines.SPRITE_GAME, iGameDefines.GAME_FINISH_LINE);
		finish.theSprite().setWidth(GameEngine.CAMERA_WIDTH);
	}
	
	public void init(AScene scene) {
		for (int i = 0; i < backgrounds.length; i++) {
			scene.theScene().attachChild(backgrounds[i].theSprite());
		}
		rumput.theSprite().setWidth(GameEngine.CAMERA_WIDTH);
		rumput.theSprite().setHeight(GameEngine.CAMERA_HEIGHT * 0.4f);
		scene.theScene().attachChild(rumput.theSprite());
		scene.theScene().attachChild(finish.theSprite());
		// The finish line is placed below the bottom edge. Nothing in this class moves it.
		finish.theSprite().setY(GameEngine.CAMERA_HEIGHT + finish.theSprite().getHeight());
	}
	public void update(float speed )
	{
		float speeds = Utils.GetRatio(speed);
		// rumputMove is an int, so the compound assignment drops the fraction. A speeds value of
		// 2.7 adds only 2.
		rumputMove += speeds;
		// Once the total reaches GetRatioHeight(20), the frame advances through 0, 1, 2 and back
		// to 0, and the total restarts from zero.
		if(rumputMove >= Utils.GetRatioHeight(20)){
			if(index == 2)index = 0;
			else index++;
			rumputMove = 0;
		}
		rumput.theSprite().setCurrentTileIndex(index);
		
		for (int i = 0; i < backgrounds.length; i++) {
			// A tile rises while any part of it is on or below y = 0. When it has fully left the
			// top, it is placed under the tile before it in the cycle (0 under 2, 1 under 0, 2
			// under 1), overlapping by GetRatioHeight(3). It does not move during that frame.
			if(backgrounds[i].GetY()+backgrounds[i].theSprite().getHeight() >= 0)backgrounds[i].theSprite().setY(backgrounds[i].GetY()-speeds);
			else {
					if (i == 0)backgrounds[i].theSprite().setY(backgrounds[2].GetY()+ backgrounds[2].theSprite().getHeight()-Utils.GetRatioHeight(3));
					else if (i == 1)backgrounds[i].theSprite().setY(backgrounds[0].GetY()+ backgrounds[0].theSprite().getHeight()-Utils.GetRatioHeight(3));
					else backgrounds[i].theSprite().setY(backgrounds[1].GetY()+ backgrounds[1].theSprite().getHeight()-Utils.GetRatioHeight(3));
					Utils.TRACE("BACKKK " + i + i + i +i + i +i +i +i );
			}
			
		}
	}
	public void reborn()
	{
		finish.theSprite().setY(GameEngine.CAMERA_HEIGHT + finish.theSprite().getHeight());
	}
	
}
