/*
 * Manages three coin pickups worth 50, 100 and 150. Each is released once the distance covered
 * reaches 30%, 60% and 70% of the level's total. Every frame each coin is tested against Mc's
 * rectangle; a touch while Mc is not jumping is credited through Mc.bumpCoin. reborn resets the
 * coins and makes them visible again.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.engine.GameEngine;

public class Coin {

	int[] value = { 50, 100 , 150 };

	GameEngine engine;
	Coint_ELement[] coin;

	public Coin(GameEngine engine) {
		this.engine = engine;
		coin = new Coint_ELement[3];
		for (int i = 0; i < 3; i++) {
			coin[i] = new Coint_ELement(engine, value[i]);
		}
	}

	public void init(AScene scene) {
		for (int i = 0; i < 3; i++) {
			coin[i].init(scene);
			// Without setting this flag, Coint_ELement.update would not move the coin.
			coin[i].update = true;
		}
	}

	public void Update(float speed) {
		
	// For a level distance of 1000, the coins start at 300, 600 and 700.
	if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX]*.3)
		coin[0].update(speed);
	if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX]*.6)
		coin[1].update(speed);
	if (GameData.DISTANCE >= GameData.DISTANCE_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX]*.7)
		coin[2].update(speed);
		for(int i =0;i<3;i++){
	// Every frame tests all three coins, whether or not they have been released.
	if ((coin[i].coin.theSprite().collidesWith(Mc.rec_mc.theRect())) && Mc.state != iDefine_Object.MC_JUMP) {

				Mc.bumpCoin(i, iDefine_Object.OBS_COIN, coin[i].value);
				// Hidden, not detached, so that reborn shows it again.
				coin[i].coin.theSprite().setVisible(false);
			
		}
		}

	}

public void reborn() {
	for (int i = 0; i < 3; i++) {
		coin[i].reborn();
		coin[i].coin.theSprite().setVisible(true);
	}
}}
