/*
 * Runs a fixed set of obstacle elements for the current map and level, with the set's size taken
 * from GameData.animalLevelCount. The map and level indices are read once, at construction. After
 * init attaches every element to a scene, update is called each frame: it releases elements one
 * after another as GameData.DISTANCE passes set thresholds, and it tests each element's hidden
 * rectangle against Mc's rectangle. reborn returns every element to a fresh start below the
 * screen.
 */
package com.brinolor.downhill.object;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;

public class Animal {
	
	GameEngine engine;
	/**
	 * map and level are copied from GameData when the object is built, so later changes to
	 * GameData.MAP_INDEX or LEVEL_INDEX take effect only in a new Animal.
	 */
	private int count,level,map;
	Animal_Element []animal;
	private int noAnim;
	boolean[] update;
	boolean plus;
	public Animal(GameEngine engine)
	{
		this.engine = engine;
		
		level = GameData.LEVEL_INDEX;
		map = GameData.MAP_INDEX;
		
		// count fixes the size of both arrays, and every loop below runs over exactly this many
		// elements.
		count = GameData.animalLevelCount [map][level];
		animal = new Animal_Element[count];
		update = new boolean[count];
		for (int i = 0; i < count; i++) {
			// Every element gets the same damageLiveAnimal flag for this map and level, and that
			// flag decides how a hit is charged below.
			animal[i] = new Animal_Element(engine,GameData.damageLiveAnimal[map][level]);
			update[i] = false;
		}
	noAnim = 0;
	plus = false;
	}
	public void update(float speed){
		
		// Elements are released in steps of animalAttack. With animalAttack 100, element 0 starts
		// moving at distance 100 and element 1 at 200. Each released element then moves at 1.5
		// times the scaled speed until its bottom edge passes above y = 0.
		if(count == 2){
			if (GameData.DISTANCE >= GameData.animalAttack[map][level])
				if(animal[0].getAnimal().GetY()+animal[0].getAnimal().theSprite().getHeight() >= 0)
					animal[0].update(Utils.GetRatioHeight(speed* 1.5f));
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*2)
				if(animal[1].getAnimal().GetY()+animal[1].getAnimal().theSprite().getHeight() >= 0)
					animal[1].update(Utils.GetRatioHeight(speed* 1.5f));
		}else if (count == 1){
			// A lone element uses half the level's total distance as its release point instead of
			// animalAttack. With a level distance of 1000, it starts at 500.
			if(GameData.DISTANCE >= GameData.DISTANCE_LEVEL[map][level]/2)
				if(animal[0].getAnimal().GetY()+animal[0].getAnimal().theSprite().getHeight() >= 0)
					animal[0].update(Utils.GetRatioHeight(speed* 1.5f));
		}else if (count == 3){
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]){
				if(animal[0].getAnimal().GetY()+animal[0].getAnimal().theSprite().getHeight() >= 0)
					animal[0].update(Utils.GetRatioHeight(speed* 1.5f));}
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*2){
				if(animal[1].getAnimal().GetY()+animal[1].getAnimal().theSprite().getHeight() >= 0)
					animal[1].update(Utils.GetRatioHeight(speed* 1.5f));}
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*3){
				if(animal[2].getAnimal().GetY()+animal[2].getAnimal().theSprite().getHeight() >= 0)
					animal[2].update(Utils.GetRatioHeight(speed* 1.5f));}
		}else if (count == 4){
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]){
				if(animal[0].getAnimal().GetY()+animal[0].getAnimal().theSprite().getHeight() >= 0)
					animal[0].update(Utils.GetRatioHeight(speed* 1.5f));}
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*2){
				if(animal[1].getAnimal().GetY()+animal[1].getAnimal().theSprite().getHeight() >= 0)
					animal[1].update(Utils.GetRatioHeight(speed* 1.5f));}
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*3){
				if(animal[2].getAnimal().GetY()+animal[2].getAnimal().theSprite().getHeight() >= 0)
					animal[2].update(Utils.GetRatioHeight(speed* 1.5f));}
			if (GameData.DISTANCE >= GameData.animalAttack[map][level]*4){
				if(animal[3].getAnimal().GetY()+animal[3].getAnimal().theSprite().getHeight() >= 0)
					animal[3].update(Utils.GetRatioHeight(speed* 1.5f));}
			}
		for ( int i = 0; i < count; i++){
			if((animal[i].getAnimal().theSprite().getY()+animal[i].getAnimal().theSprite().getHeight()) <=0)
				animal[i].getAnimal().SetPos(animal[i].getAnimal().GetX(), animal[i].getAnimal().GetY());
			
			// Collisions count only while Mc's state is anything but MC_JUMP, so a jump passes
			// over every element.
			if((animal[i].rec.theRect().collidesWith(Mc.rec_mc.theRect())) && Mc.state != iDefine_Object.MC_JUMP){
				
				// A non-small element passes damageTimeAnimal with a zero second argument. A small
				// one passes zero time and 1 as the second argument. The element index i goes with
				// the call in both cases.
				if (!animal[i].small)Mc.bump(GameData.damageTimeAnimal[map][level],0,i,iDefine_Object.OBS_ANIMAL);
				else Mc.bump(0,1,i,iDefine_Object.OBS_ANIMAL);
			}}
		}
	
	
	public void init(AScene scene){
		for (int i = 0; i<count; i++){
			animal[i].init(scene);
		}
	}
	public void reborn()
	{
		for (int i = 0; i < count; i++) {
			animal[i].reborn();
		}
	}
}
