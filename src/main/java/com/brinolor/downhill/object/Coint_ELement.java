/*
 * Controls one coin sprite and the value it carries. The coin spawns below the screen at a random
 * anchor column. Once Coin releases it and sets its update flag, it rises by a scaled speed and
 * drifts sideways the same way the obstacles do, but it does not shrink. It stops updating once it
 * is fully above the top edge, and reborn restores it.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Coint_ELement {
	GameEngine engine;
	public AAnimatedSprite coin;
	Anchor anchor;
	/**
	 * update is false after construction because Java gives booleans that default, so the coin
	 * stays still until Coin.init or reborn sets it.
	 */
	public boolean update;
	private int anc;
	int value;
		public Coint_ELement(GameEngine engine,int value) {
		this.engine = engine;
		this.value = value;
		coin = new AAnimatedSprite(engine, iGameDefines.ANIM_MENU, iGameDefines.MENU_ANIM_KOIN);
		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];
		coin.theSprite().setPosition(
				Utils.GetAnchorX(coin.theSprite().getWidth(), anchor),
				GameEngine.CAMERA_HEIGHT + coin.theSprite().getHeight());
		coin.theSprite().animate(150);
	}

	public void init(AScene scene) {
		scene.theScene().attachChild(coin.theSprite());
	}

	public void update(float speed) {
		// speed is scaled by GetRatioHeight here, and the sideways drift is a fraction of that:
		// move/9 for outer anchors and move/20 for middle ones.
		float move = Utils.GetRatioHeight(speed);
		if (update){
			if (anchor == iDefine_Object.ancor[iDefine_Object.left_ancor]) {
				if (coin.GetY() <= GameEngine.CAMERA_HEIGHT)
					coin.theSprite().setX(coin.GetX() + (move / 9));
				coin.theSprite().setY(coin.GetY() - move);
			} else if (anchor == iDefine_Object.ancor[iDefine_Object.right_ancor]) {
				if (coin.GetY() <= GameEngine.CAMERA_HEIGHT)
					coin.theSprite().setX(coin.GetX() - (move / 9));

				coin.theSprite().setY(coin.GetY() - move);
			} else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_1_ancor]) {
				if (coin.GetY() <= GameEngine.CAMERA_HEIGHT)
					coin.theSprite().setX(coin.GetX() + (move / 20));
				coin.theSprite().setY(coin.GetY() - move);
			} else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_2_ancor]) {
				if (coin.GetY() <= GameEngine.CAMERA_HEIGHT)
					coin.theSprite().setX(coin.GetX() - (move / 20));

				coin.theSprite().setY(coin.GetY() - move);
			}
	
			// When the coin's top is at or above minus its height, the coin is wholly above the
			// screen. It then freezes in place until reborn.
			if (coin.GetY() <= -coin.theSprite().getHeight())
				update = false;

		}
		
	}
	

	public void reborn() {

		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];
		coin.theSprite().setX(Utils.GetAnchorX(coin.theSprite().getWidth(), anchor));
		coin.theSprite().setY(GameEngine.CAMERA_HEIGHT + coin.theSprite().getHeight());
		update = true;
	}
	

}
