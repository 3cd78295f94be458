/*
 * Global switches read across the game. For example, AMusic checks use_music before every play,
 * pause, stop and resume. Ad ids and selected-mode values are kept here too.
 */
package com.brinolor.downhill.define;

public class GameEngineConfiguration {

	public static boolean use_sound = true;
	public static boolean use_music = true;
	public static boolean is_sound_enable = true;
	public static boolean is_tutor_enable = true;
	
	
	public static boolean debug = true;
	
	public static String admob_id = "YOUR_ADMOB_ID";
	public static String mediation_id = "YOUR_MEDIATION_ID";
		
	public static int Level_Career;
	public static int ModeSelected;
	
}
