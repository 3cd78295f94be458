/*
 * Design resolution of 800 by 480; RATIO_USE holds the same value as RATIO_HEIGHT.
 */
package com.brinolor.downhill.define;

public interface iDefines {

	 int MASTER_WIDTH = 800;
	 int MASTER_HEIGHT = 480;
	 
	 int RATIO_USE = 1;
	 
	 byte RATIO_WIDTH = 0;
	 byte RATIO_HEIGHT = 1;
	 
}
