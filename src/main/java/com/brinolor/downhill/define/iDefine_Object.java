package com.brinolor.downhill.define;

import com.brinolor.downhill.engine.Anchor;

public interface iDefine_Object {

	 /**
	  * The lane constants below index this array, from 0 for left to 3 for right.
	  */
	 Anchor []ancor = {
		Anchor.BOTTOM_LEFT,
		Anchor.BOTTOM_MID_1,
		Anchor.BOTTOM_MID_2,
		Anchor.BOTTOM_RIGHT
	};
	
	 float distance[] = {
		100,300,0,50,200
	};
	
	
	 /**
	  * Interface fields are implicitly public static final, so every implementer shares these
	  * constants.
	  */
	 int
	 MC_IDLE = 0,
	 MC_LEFT_RIGHT = 1,
	 MC_SPEED = 2,
	 MC_JUMP = 3,
	 MC_JATUH = 4;
	
	 int // Lane
	 	left_ancor = 0,
	 	Mid_1_ancor = 1,
	 	Mid_2_ancor = 2,
	 	right_ancor = 3;
	
	 int // OBJECT
	 	OBS_TREE = 0,
	 	OBS_STONE = 1,
	 	OBS_ANIMAL = 2,
	 	OBS_LIVE = 3,
	 	OBS_COIN = 4;
	 
	 int [] INDEX_MC = {1,3,5,7};
	 int [] INDEX_JUMP = {2,4,6,8};
	 int [] INDEX_JATUH = {9,10,11,12};
	 int [] OBS_ = new int[]{0,1};
	 
	 int [][][]OBS_LEVEL = new int [][][]{
		{{2,3,0,0},
		 {2,3,0,0},
		 {2,4,0,0},
		},
		{}
};
	 
	float [] time_level = {1.3f,1.4f};
	int [] distance_level = {600,700,800};
			
	
}
