/*
 * Constants for objects and lanes. They cover four lane anchors matched by index to the lane codes
 * 0 to 3, movement state codes, obstacle kinds, per-character sprite indices and level tables.
 */
package com.brinolor.downhill.define;

import com.brinolor.downhill.engine.Anchor;

public interface iDefine_Object {

	 Anchor []ancor = {
		Anchor.BOTTOM_LEFT,
		Anchor.BOTTOM_MID_1,
		Anchor.BOTTOM_MID_2,
		Anchor.BOTTOM_RIGHT
	};
	
	 float distance[] = {
		100,300,0,50,200
	};
	
	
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
	 
	 /**
	  * The three INDEX_ arrays are parallel: position i selects the same character's MC, JUMP and
	  * JATUH sprite index.
	  */
	 int [] INDEX_MC = {iGameDefines.KUNING_MC,iGameDefines.MERAH_MC,iGameDefines.BIRU_MC,iGameDefines.HITAM_MC};
	 int [] INDEX_JUMP = {iGameDefines.KUNING_JUMP,iGameDefines.MERAH_JUMP,iGameDefines.BIRU_JUMP,iGameDefines.HITAM_JUMP};
	 int [] INDEX_JATUH = {iGameDefines.KUNING_JATUH,iGameDefines.MERAH_JATUH,iGameDefines.BIRU_JATUH,iGameDefines.HITAM_JATUH};
	 int [] OBS_ = new int[]{OBS_TREE,OBS_STONE};
	 
	 /**
	  * Indexed [map][row][column]: map 0 has three rows of four values, and map 1 is empty.
	  */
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
