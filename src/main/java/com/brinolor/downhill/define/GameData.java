/*
 * Mutable global state kept in static fields. It holds current run results (distance, time, coins,
 * lives, the win flag) and mode flags. It also holds level unlock and star tables and per-level
 * tuning tables indexed [map][level], with 12 levels filled in row 0 only.
 */
package com.brinolor.downhill.define;

public class GameData {

	
	public  static int GAME_ARENA = 0 ;
	public static int GAME_ARENA_LEVEL;
	
	
	public static boolean isWinner = false;
	public static int DISTANCE = 0;
	public static int MINUTES = 0;
	public static int SECOND = 0;
	public static int TimeBump = 0;
	public static int COIN = 0;

	public static boolean ENDLESS = false;
	public static boolean TUTOR = true;
	
	/**
	 * Unlock flags per map and level: only map 0 level 0 starts true, row 1 holds 12 false
	 * entries, and row 2 is empty.
	 */
	public static boolean LEVEL[][] = {		
			{
				true,false,false,false,false,false,false,false,false,false,false,false,
			},
			
			{false,false,false,false,false,false,false,false,false,false,false,false,
			},
			
			{
				
			},
	};
	

	/**
	 * Star counts for two maps of 12 levels each; Java initialises them all to zero until
	 * something writes them.
	 */
	public static int STAR_LEVEL[][] = new int[2][12];
	public static int live = 3 ;
	public static int MAP_INDEX = 0 ;
	public static int LEVEL_INDEX = 0 ;
	
	public static int RIDER = 1;
	public static int BIKE = 1;
	
	public static boolean cuztomize = false;
	


	/**
	 * Each tuning table below has 12 entries in row 0 and an empty row 1, so reading any level of
	 * map 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int DISTANCE_LEVEL[][] = {
		{500,500,500,500,450,500,450,450,500,500,450,500},
		{}
	};
	
	public static final float TIMER_LEVEL[][] = {
		{1.3f,1.3f,1.3f,1.4f,1.4f,1.4f,1.5f,1.5f,1.5f,1.5f,1.5f,1.5f},
		{}
	};
	
	public static boolean[] lockCharacter = new boolean[]{true,false,true,true};
	
	public static int animalLevelCount[][] = {
			{2,2,3,3,3,0,1,2,3,4,4,4},
			{}
		};;
		
		public static final int animalAttack[][] = {
			{100,100,100,100,100,0,200,200,100,100,100,100},
			{}
		};
		
		public static final boolean damageLiveAnimal[][] = {
			{false,false,false,false,false,false,true,true,true,true,true,true},
			{}
		};
		
		public static final int damageTimeAnimal[][] = {
			{1,2,3,4,5,0,0,0,0,0,0,0},
			{}
		};

		public final static int ObstacleLvel[][] = {
			{2,3,4,4,5,5,6,6,7,7,8,8},
			{}
		};

}
