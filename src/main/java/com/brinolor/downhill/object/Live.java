/*
 * Runs a single extra-life pickup. It pulses in scale between 0.5 and 1, rises from below the
 * screen, and drifts sideways by anchor in the same way as the coins. If it touches Mc's sprite
 * while Mc is not jumping, it calls Mc.bumpLive and hides itself. It stops updating once it is
 * fully above the top edge, and reborn brings it back below the screen.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Live {
	GameEngine engine;
	/**
	 * pulse starts at byte's default of 0, so the first pulse grows the pickup.
	 */
	private byte pulse;
	ASprite live;
	/**
	 * scaleLive is the running value written into the sprite's scale. It starts at 0.5, so the
	 * first growth step sets the scale to 0.55.
	 */
	private float scaleLive = 0.5f;
	private int anc;
	private int scale2=1;
	Anchor anchor;
	private boolean update;
	
	public Live(GameEngine engine){
		this.engine = engine;
		live = new ASprite(engine,iGameDefines.SPRITE_GAME,iGameDefines.GAME_LIVE);
		
		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];
		live.theSprite().setPosition(
						Utils.GetAnchorX(live.theSprite().getWidth(), anchor),
						GameEngine.CAMERA_HEIGHT + live.theSprite().getHeight());
		// Unlike the coins, this pickup can move from construction onward, so whoever calls
		// onUpdate controls when it appears.
		update = true;
	}
	public void onUpdate(float speed){
		if (update){
		float move = Utils.GetRatioHeight(speed);
		Utils.TRACE("SPEED "+move);
		// pulse 0 grows the pickup and 1 shrinks it, in 0.05 steps. It flips when the
		// sprite's scale reaches 1 or drops to 0.5, which is ten steps each way.
		switch (pulse) {
		case 0:
			if (live.theSprite().getScaleX() >=  1)
				pulse = 1;
			else
				live.theSprite().setScale(scaleLive += 0.05f);
			break;
		case 1:
			if (live.theSprite().getScaleX() <=  0.5f)
				pulse =0;
			else
				live.theSprite().setScale(scaleLive -= 0.05f);
			break;}
		
		// Clearing update here stops only later frames. The hit test and the move below still run
		// in this call.
		if(live.GetY()<= -live.theSprite().getHeight())
			update = false;
		
		// The hit test uses Mc's sprite, not its rectangle. Because it runs before the move, it
		// sees last frame's position.
		if(live.theSprite().collidesWith(Mc.Mc.theSprite()) && Mc.state != iDefine_Object.MC_JUMP){
			// The first argument is a fixed 4, and OBS_LIVE marks the kind of pickup.
			Mc.bumpLive(4, iDefine_Object.OBS_LIVE);
			// Hidden, not detached, so that reborn shows it again.
			live.theSprite().setVisible(false);
		}
		
		if (anchor == iDefine_Object.ancor[iDefine_Object.left_ancor]) {
			if (live.GetY() <= GameEngine.CAMERA_HEIGHT)
				live.theSprite().setX(live.GetX() + (move / 9));
			live.theSprite().setY(live.GetY() - move);
		} else if (anchor == iDefine_Object.ancor[iDefine_Object.right_ancor]) {
				if (live.GetY() <= GameEngine.CAMERA_HEIGHT)
					live.theSprite().setX(live.GetX() - (move / 9));

				live.theSprite().setY(live.GetY() - move);
			} else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_1_ancor]) {
				if (live.GetY() <= GameEngine.CAMERA_HEIGHT)
					live.theSprite().setX(live.GetX() + (move / 20));
				live.theSprite().setY(live.GetY() - move);
			} else if (anchor == iDefine_Object.ancor[iDefine_Object.Mid_2_ancor]) {
				if (live.GetY() <= GameEngine.CAMERA_HEIGHT)
					live.theSprite().setX(live.GetX() - (move / 20));

				live.theSprite().setY(live.GetY() - move);
			}}
	}
	public void reborn(){
		anc = Utils.GetRandomInRange(0, iDefine_Object.ancor.length - 1);
		anchor = iDefine_Object.ancor[anc];
		live.theSprite().setX(Utils.GetAnchorX(live.theSprite().getWidth(), anchor));
		live.theSprite().setY(GameEngine.CAMERA_HEIGHT + live.theSprite().getHeight());
		// Only the sprite's scale and visibility are reset; scaleLive and the pulse state keep
		// their old values, so the next pulse resumes from them.
		scale2 = 1;
		live.theSprite().setScale(scale2);
		live.theSprite().setVisible(true);
				update = true;
	}
	public void init(AScene scene){
		// Only the sprite is attached; the pickup has no separate hit rectangle.
		scene.theScene().attachChild(live.theSprite());
		}
	public ASprite getLive(){
		return live;
	}
}
