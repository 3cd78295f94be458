/*
 * Holds the game's shared constants: numeric ids for game states and message phases, folder
 * prefixes for image, sprite and sound assets, and static arrays of element descriptors for fonts,
 * sprites, animations, texts, rectangles and audio. Most int constants are positions into one of
 * these arrays, so each array's entry order and the matching constants must change together. The
 * arrays are built once, when the interface is initialised, and every class that reads them gets
 * the same instances. Constants in different groups often share a value, so a number only means
 * something alongside the array it indexes.
 */
package com.brinolor.downhill.define;

import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.game.element.GameElementAnimation;
import com.brinolor.downhill.game.element.GameElementFont;
import com.brinolor.downhill.game.element.GameElementMusic;
import com.brinolor.downhill.game.element.GameElementRectangle;
import com.brinolor.downhill.game.element.GameElementScene;
import com.brinolor.downhill.game.element.GameElementSprite;
import com.brinolor.downhill.game.element.GameElementText;

import org.andengine.util.color.Color;

/**
 * Every field of an interface is implicitly public, static and final, so the GAME_STATE and
 * MESSAGE_STATE ints are constants even without the final keyword and can serve as switch case
 * labels. The array references cannot be reassigned, but their elements can, and any write is seen
 * by every user of the array.
 */
public interface iGameDefines {
	
	/**
	 * The game-state ids are distinct values from 0 to 17. Together with MESSAGE_STATE they are
	 * the only int constants here with no matching element array.
	 */
	public static int GAME_STATE_INIT = 0;
	public static int GAME_STATE_LOGO = 1;
	public static int GAME_STATE_LOADING = 2;
	
	public static int GAME_STATE_MAIN_MENU = 3;
	public static int GAME_STATE_MODE = 4;
	public static int GAME_STATE_SELECT_ARENA = 5;
	public static int GAME_STATE_GAME_PLAY = 6;
	public static int GAME_STATE_GAME_PLAY_ENDLESS = 7;
	public static int GAME_STATE_PAUSE = 8;
	/**
	 * No state uses 9, so WIN_LOSE follows PAUSE at 10 rather than 9.
	 */
	public static int GAME_STATE_WIN_LOSE = 10;
	public static int GAME_STATE_SETTING = 11;
	public static int GAME_STATE_CREDITS = 12;
	public static int GAME_STATE_CUSTOMIZE = 13;
	public static int GAME_STATE_RIDER = 14;
	public static int GAME_STATE_BIKE = 15;
	public static int GAME_STATE_LEVEL = 16;
	public static int GAME_STATE_RESULT = 17;
	
	/**
	 * The message phases take 0, 1 and 2, the same numbers as GAME_STATE_INIT, LOGO and LOADING,
	 * so a message phase must never be compared with a game-state id.
	 */
	public static int MESSAGE_STATE_INIT = 0;
	public static int MESSAGE_STATE_UPDATE = 1;
	public static int MESSAGE_STATE_EXIT = 2;
	
	//NO_RESOLUTION ZONE
	public static final float NO_W = 50f;
	public static final float NO_H = 50f;
	
	/**
	 * SCENE_WHITE is 0 and so picks the first GameElementScene in SCENE_GAME.
	 */
	public final static int SCENE_COUNT = 1;
	public final static int SCENE_WHITE = 0;
	
	/**
	 * The font ids run from 0 to 5. FONT_2_SMALL, value 1, is the font argument of every
	 * GameElementText entry below; as an index into FONT_GAME it selects the 38f entry.
	 */
	public final static int FONT_1_SMALL = 0;
	public final static int FONT_2_SMALL = 1;
	public final static int FONT_1_BIG = 2;
	public final static int FONT_2_BIG = 3;
	public final static int FONT_1_TITLE = 4;
	public final static int FONT_2_TITLE = 5;
	
	//PATH IMAGE 
	public static final String IMG = "gfx/img/game/";
	/**
	 * Each prefix ends with a slash and is joined to a file name with +. Because both parts are
	 * compile-time constant strings, every joined path is itself a constant. IMG_OPTION contains a
	 * space, and IMG_POP_UP lies inside the IMG folder.
	 */
	public static final String IMG_LOAD = "gfx/img/load/";
	public static final String IMG_MENU = "gfx/img/menu/";
	public static final String IMG_OPTION = "gfx/img/menu/menu option/";
	public static final String IMG_POP_UP = "gfx/img/game/option/";
	public static final String SPR = "gfx/spr/";
	
	//PATH SOUND
	public static final String BGM = "sound/bgm/";
	/**
	 * These two prefixes build the paths in BGM_GAME, SFX_GAME and SFX_GAME_PLAY.
	 */
	public static final String SFX = "sound/sfx/";
	
	//LAUNCH LOGO
	public final static int MINI_LOGO_GITS = 3;
	public final static int MINI_LOGO_C7 = 2;
	
	//MENU 
	public final static int MODE_SINGLE = 0;
	public final static int MODE_MULTI = 1;
	public final static int MODE_CAREER = 2;
	
	//MAIN MENU
	public final static int MENU_BG = 0;
	/**
	 * The MENU_ values index SPRITE_MENU. For example, MENU_BTN_OPTION is 2 and selects
	 * btn_custom.png, and MENU_BTN_MORE_GAME is 4, the last entry.
	 */
	public final static int MENU_BTN_PLAY = 1;
	public final static int MENU_BTN_OPTION = 2;
	public final static int MENU_BTN_SETT = 3;
	public final static int MENU_BTN_MORE_GAME = 4;
	/**
	 * The MENU_ANIM_ values start again at 0 because they index ANIM_MENU, so MENU_ANIM_KOIN and
	 * MENU_BG are both 0.
	 */
	public final static int MENU_ANIM_KOIN = 0;
	public final static int MENU_ANIM_BTN_RIDER = 1;
	public final static int MENU_ANIM_BTN_BIKE = 2;
	public final static int MENU_ANIM_SELECT_RIDER = 3;
	
	
	//BIKE
	public final static int BIKE_BTN_OK = 4;
	
	//SETTING
	public final static int SETT_BG = 0;
	/**
	 * The SETT_ values index SPRITE_SETT. They are declared out of numeric order: the music pair
	 * is 1 and 2, the sfx pair 3 and 4, the labels 5 and 6, and the about image 7.
	 */
	public final static int SETT_SFX_ON = 3;
	public final static int SETT_SFX_OFF = 4;
	public final static int SETT_SFX_TEXT = 6;
	/**
	 * In SPRITE_SETT the music toggles at 1 and 2 are anchored CENTER_LEFT and their label at 5
	 * CENTER_RIGHT. The sfx toggles at 3 and 4 use CENTER_RIGHT and their label at 6 CENTER_LEFT.
	 */
	public final static int SETT_MUSIK_ON = 1;
	public final static int SETT_MUSIK_OFF = 2;
	public final static int SETT_MUSIK_TEXT = 5;
	public final static int SETT_ABOUT = 7;
	
	//CUSTOMIZE
	public final static int CUZ_BG_CUS = 0;
	/**
	 * The CUZ_ values 1 to 5 follow the order of SPRITE_MENU_CUSTOMIZE. That array has a seventh
	 * entry, index 6, which no constant names.
	 */
	public final static int CUZ_BG_RIDER = 1;
	public final static int CUZ_BG_BIKE = 2;
	public final static int CUZ_BG_BIKE_SELECT = 3;
	public final static int CUZ_REVOLVER = 4;
	public final static int CUZ_REVOLVER_SELECT = 5;
	
	//LEVEL
	public final static int LEVEL_BG = 0;
	/**
	 * LEVEL_BOX through LEVEL_BOX_STAT_3 are 1 to 5 and select level/1.png through level/5.png in
	 * SPRITE_LEVEL.
	 */
	public final static int LEVEL_BOX = 1;
	public final static int LEVEL_BOX_OPEN = 2;
	public final static int LEVEL_BOX_STAR_1 = 3;
	public final static int LEVEL_BOX_STAT_2 = 4;
	public final static int LEVEL_BOX_STAT_3 = 5;
	
	//RESULT
	public final static int PAUSE_CARC_PAUSE = 8;
	/**
	 * Although grouped under RESULT, the values 8 to 15 line up with SPRITE_PAUSE, not with the
	 * three-entry SPRITE_RESULT. For example, PAUSE_CARC_LOSE is 9 and selects karakter2.png, and
	 * PAUSE_STAR_YELLOW is 15 and selects bintang-kuning.png.
	 */
	public final static int PAUSE_CARC_LOSE = 9;
	public final static int PAUSE_CARC_WIN = 10;
	public final static int PAUSE_TXT_LOSE = 11;
	public final static int PAUSE_TXT_PAUSE = 12;
	public final static int PAUSE_TXT_WIN = 13;
	public final static int PAUSE_STAR_BLACK = 14;
	public final static int PAUSE_STAR_YELLOW = 15;
	
	//PAUSE MENU
	public final static int PAUSE_BG = 0;
	/**
	 * The values 0 to 7 cover the first eight SPRITE_PAUSE entries. SPRITE_RESULT lists restart at
	 * 1 and menu at 2, the reverse of this order, so PAUSE_MENU and PAUSE_RESTART cannot be reused
	 * on that array.
	 */
	public final static int PAUSE_MENU = 1;
	public final static int PAUSE_RESTART = 2;
	public final static int PAUSE_PLAY = 3;
	public final static int PAUSE_NEXT = 4;
	public final static int PAUSE_SINAR_1 = 5;
	public final static int PAUSE_SINAR_2 = 6;
	public final static int PAUSE_SINAR_3 = 7;
	/**
	 * The value 16 is the last position in SPRITE_PAUSE, which holds 17 entries.
	 */
	public final static int PAUSE_BTN_FB = 16;
	
	//MC 
	public final static int CHAR_LOCK = 4;
	/**
	 * CHAR_LOCK indexes SPRITE_RIDER, where 4 is lock.png. It has the same value as MERAH_JUMP,
	 * which indexes ANIM_MC instead.
	 */
	public final static int KUNING_MC = 1;
	public final static int KUNING_JUMP = 2;
	/**
	 * The character values follow a pattern in ANIM_MC. For colour k, from 0 for KUNING to 3 for
	 * HITAM, MC is 2k+1, JUMP is 2k+2 and JATUH is 9+k. For MERAH, k=1 gives 3, 4 and 10, matching
	 * the declarations. Index 0, the shared sheet, has no constant.
	 */
	public final static int KUNING_JATUH = 9;
	public final static int MERAH_MC = 3;
	public final static int MERAH_JUMP = 4;
	public final static int MERAH_JATUH = 10;
	public final static int BIRU_MC = 5;
	public final static int BIRU_JUMP = 6;
	public final static int BIRU_JATUH = 11;
	public final static int HITAM_MC = 7;
	public final static int HITAM_JUMP = 8;
	public final static int HITAM_JATUH = 12;
	
	//GAME 
	public final static int GAME_SHADOW = 18;
	/**
	 * The GAME_ values index SPRITE_GAME, and the trailing comments repeat each index and file.
	 * GAME_RESTART 10 selects restart.png, and GAME_SHADOW 18 selects bayangan.png, the one entry
	 * loaded from SPR rather than IMG.
	 */
	public final static int GAME_RESTART = 10;
	public final static int GAME_LIVE = 2; //2===health bar
	public final static int GAME_BG_SCORE = 3; //3===scores
	public final static int GAME_BTN_PAUSE = 4; //4===pause
	public final static int GAME_BTN_SPEED = 5; //5===speed
	public final static int GAME_BTN_JUMP = 6; //6===jump
	/**
	 * Indices 7 and 8 are sinar-1 and sinar-2. Entries 11 and 12 load sinar-2 again and have no
	 * constant.
	 */
	public final static int GAME_LIGHT_1 = 7; //7===sinar
	public final static int GAME_LIGHT_2 = 8; //8===sinar-2
	public final static int GAME_TIME_BG = 9; //9====coin_and_time
	public final static int GAME_TUTOR = 13; //13====tutorial
	public final static int GAME_TIANG = 14; //14===tiang
	public final static int GAME_BENDERA = 15; //15===bendera
	/**
	 * The entry after this one, index 17 with jump-kiri.png, has no constant of its own.
	 */
	public final static int GAME_JUMP_ANIM = 16; //16===jump-kanan
	/**
	 * The value 19 is the last position; SPRITE_GAME holds 20 entries.
	 */
	public final static int GAME_FINISH_LINE = 19; //19===line
	
	
	/**
	 * The wait values are not declared in ascending order. LONG is four times SHORT and MEDIUM is
	 * twice SHORT, and no unit is stated here.
	 */
	public final static long WAIT_TIME_LONG = 8000;
	public final static long WAIT_TIME_SHORT = 2000;
	public final static long WAIT_TIME_MEDIUM = 4000;
	
	/**
	 * SFX_MENGAYUH through SFX_LIVE, 0 to 11, follow SFX_GAME_PLAY one to one in declared order.
	 * For example, SFX_KOIN 10 selects sfx_got_a_koin.ogg.
	 */
	public final static int SFX_MENGAYUH = 0;
	public final static int SFX_TIDAK_MENGAYUH = 1;
	public final static int SFX_NABRAK = 2;
	/**
	 * The five jump sounds take the consecutive values 3 to 7, so variant n from 1 to 5 sits at
	 * SFX_LONCAT_1 + n - 1.
	 */
	public final static int SFX_LONCAT_1 = 3;
	public final static int SFX_LONCAT_2 = 4;
	public final static int SFX_LONCAT_3 = 5;
	public final static int SFX_LONCAT_4 = 6;
	public final static int SFX_LONCAT_5 = 7;
	public final static int SFX_WIN = 8;
	public final static int SFX_LOSE = 9;
	public final static int SFX_KOIN = 10;
	public final static int SFX_LIVE = 11;
	/**
	 * SFX_BUTTON equals SFX_MENGAYUH. SFX_GAME holds a single entry at index 0, the button sound.
	 */
	public final static int SFX_BUTTON = 0;
	
	
	//GAME ELEMENT =========================================================== >>
		
	public final static GameElementScene[] SCENE_GAME = new GameElementScene[]{
													new GameElementScene(1,0,0,0),
													new GameElementScene(1, 1, 1, 1)
	};
	
	/**
	 * The three entries load the same font file at sizes 100f, 38f and 16f, with -1 as the third
	 * argument of each.
	 */
	public final static GameElementFont[] FONT_GAME = new GameElementFont[]{
													new GameElementFont("fnt/"+"Plekkmees2.ttf", 100f, -1),
													new GameElementFont("fnt/"+"Plekkmees2.ttf", 38f, -1),
													new GameElementFont("fnt/"+"Plekkmees2.ttf", 16f, -1),
	};
	
	/**
	 * FONT_COUNT is derived rather than typed in, so it is 3 here and follows any edit to
	 * FONT_GAME. It must stay below FONT_GAME, because Java rejects a simple-name forward
	 * reference to a static field inside an initializer.
	 */
	public final static int FONT_COUNT = FONT_GAME.length;
	
	/**
	 * All four launch entries are CENTER anchored. Positions 0 and 3 share one file at different
	 * sizes.
	 */
	public final static GameElementSprite[] SPRITE_LAUNCH = new GameElementSprite[]{
														new GameElementSprite(IMG_LOAD+"logo_gits.png", 0, 0, 200f, 125f, Anchor.CENTER),
														new GameElementSprite(IMG_LOAD+"logo.png", 0, 0, 170f, 175f, Anchor.CENTER),
														new GameElementSprite(IMG_LOAD+"claseven-logo.png", 0, 0, 130f, 50f, Anchor.CENTER),
														new GameElementSprite(IMG_LOAD+"logo_gits.png", 0, 0, 120f, 80f, Anchor.CENTER),
	};
	
	/**
	 * The loading screen combines a 480 by 800 background with a bar anchored BOTTOM_CENTER and an
	 * icon anchored BOTTOM_RIGHT. No constants name these three positions.
	 */
	public final static GameElementSprite[] SPRITE_LOAD = new GameElementSprite[]{
													new GameElementSprite(IMG_LOAD+"loading.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG_LOAD+"bar_loading.png", 0, 0, 415f, 20f, Anchor.BOTTOM_CENTER),
													new GameElementSprite(IMG_LOAD+"load_rotate.png", 0, 0, 62f, 54f, Anchor.BOTTOM_RIGHT)
	};
	
	/**
	 * Positions match the MENU_ constants. The background has the same 480 by 800 size and
	 * Anchor.NONE as the other backgrounds here.
	 */
	public final static GameElementSprite[] SPRITE_MENU = new GameElementSprite[]{
													new GameElementSprite(IMG_MENU+"bg_menu.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG_MENU+"btn_play.png", 0, 0, 160f, 80f, Anchor.BOTTOM_LEFT),
													new GameElementSprite(IMG_MENU+"btn_custom.png", 0, 0, 160f, 65f, Anchor.BOTTOM_LEFT),
													new GameElementSprite(IMG_MENU+"sett.png", 0, 0, 64f, 64f, Anchor.BOTTOM_RIGHT),
													new GameElementSprite(IMG_MENU+"more-games.png", 0, 0, 64f, 64f, Anchor.BOTTOM_RIGHT)
	};
	
	/**
	 * No constants name these positions. The three hill cards at 1 to 3 share one 240 by 300 size,
	 * followed by the back and up-down buttons.
	 */
	public final static GameElementSprite[] SPRITE_ARENA = new GameElementSprite[]{
													new GameElementSprite(IMG_OPTION+"arena.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG_OPTION+"hill-mount.png", 0, 0, 240f, 300f, Anchor.CENTER),
													new GameElementSprite(IMG_OPTION+"hill-snow.png", 0, 0, 240f, 300f, Anchor.CENTER),
													new GameElementSprite(IMG_OPTION+"hill-rocky.png", 0, 0, 240f, 300f, Anchor.CENTER),
													new GameElementSprite(IMG_OPTION+"btn_back.png", 0, 0, 60f, 60f, Anchor.BOTTOM_LEFT),
													new GameElementSprite(IMG_OPTION+"Up-down.png", 0, 0, 64f, 64f, Anchor.BOTTOM_RIGHT)
	};

	/**
	 * Both mode animations are 160 by 85 and CENTER anchored, with counts 2 and 1.
	 */
	public final static GameElementAnimation[] ANIM_MODE = new GameElementAnimation[]{
		new GameElementAnimation(IMG_MENU+"a_adventure.png", 0, 0, 160f, 85f, 2, 1, Anchor.CENTER),
		new GameElementAnimation(IMG_MENU+"a_survival.png", 0, 0, 160f, 85f, 2, 1, Anchor.CENTER),
	};

	/**
	 * The result pop-up puts restart at 1 and menu at 2, the opposite of SPRITE_PAUSE.
	 */
	public final static GameElementSprite[] SPRITE_RESULT = new GameElementSprite[]{
														new GameElementSprite(IMG_MENU+"background_result.png", 0, 0, 240f, 320f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"btn_pause_restart.png", 0, 0, 60f, 60f, Anchor.NONE),
														new GameElementSprite(IMG_POP_UP+"btn_pause_menu.png", 0, 0, 60f, 60f, Anchor.NONE),
	};
	
	/**
	 * sound-1.png and sound-2.png each appear twice, once with a left and once with a right
	 * anchor. Each appearance is a separate descriptor object, addressed by the SETT_ constants.
	 */
	public final static GameElementSprite[] SPRITE_SETT = new GameElementSprite[]{
													new GameElementSprite(IMG_OPTION+"bg_setting.png", 0, 0, 480f, 800f, Anchor.NONE),	
													new GameElementSprite(IMG_OPTION+"sound-1.png", 0, 0, 75f, 75f, Anchor.CENTER_LEFT),	
													new GameElementSprite(IMG_OPTION+"sound-2.png", 0, 0, 75f, 75f, Anchor.CENTER_LEFT),	
													new GameElementSprite(IMG_OPTION+"sound-1.png", 0, 0, 75f, 75f, Anchor.CENTER_RIGHT),	
													new GameElementSprite(IMG_OPTION+"sound-2.png", 0, 0, 75f, 75f, Anchor.CENTER_RIGHT),	
													new GameElementSprite(IMG_OPTION+"music.png", 0, 0, 90f, 20f, Anchor.CENTER_RIGHT),	
													new GameElementSprite(IMG_OPTION+"sfx.png", 0, 0, 90f, 20f, Anchor.CENTER_LEFT),	
													new GameElementSprite(IMG_OPTION+"about.png", 0, 0, 90f, 105f, Anchor.CENTER),	
	};
	
	/**
	 * Positions 0 and 1 have no GAME_ constant. Some sizes are written as int literals, such as
	 * 50, which Java widens to float for the same parameter as the 100f beside them.
	 */
	public final static GameElementSprite[] SPRITE_GAME = new GameElementSprite[]{
													new GameElementSprite(IMG+"background.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG+"mc.png", 0, 0, 50, 100f, Anchor.CENTER),
													new GameElementSprite(IMG+"healt.png", 40, 10, 40f, 40f, Anchor.TOP_LEFT),
													new GameElementSprite(IMG+"bg_score.png", 0, 0, 480f, 50f, Anchor.TOP_CENTER),
													new GameElementSprite(IMG+"pause.png", 0, 10, 40f, 40f, Anchor.TOP_LEFT),
													new GameElementSprite(IMG+"speed.png", 0, 0, 70f, 70f, Anchor.BOTTOM_LEFT),
													new GameElementSprite(IMG+"jump.png", 0, 0, 70f, 70f, Anchor.BOTTOM_RIGHT),
													new GameElementSprite(IMG+"sinar-1.png", 0, 0, 429f, 529f, Anchor.BOTTOM_LEFT),
													new GameElementSprite(IMG+"sinar-2.png", 0, 0, 449f, 402f, Anchor.TOP_LEFT),
													new GameElementSprite(IMG+"coin-and-time.png", 0, 10, 120f, 80f, Anchor.BOTTOM_RIGHT),
													new GameElementSprite(IMG+"restart.png", 0, 10, 40f, 40f, Anchor.BOTTOM_RIGHT),
													new GameElementSprite(IMG+"sinar-2.png", 0, 0, 449f, 402f, Anchor.TOP_LEFT),//11
													new GameElementSprite(IMG+"sinar-2.png", 0, 0, 449f, 402f, Anchor.TOP_LEFT),//12
													new GameElementSprite(IMG+"tutorial.png", 0, 0, 0, 0, Anchor.TOP_LEFT),//13
	                                                new GameElementSprite(IMG+"tiang.png", 0, 0, 50, 200f, Anchor.CENTER_RIGHT),
	                                                new GameElementSprite(IMG+"bendera.png", 0, 0, 40, 45f, Anchor.CENTER_RIGHT),
	                                                new GameElementSprite(IMG+"jump-kanan.png", 0, 0, 110, 140f, Anchor.CENTER_RIGHT),
	                                                new GameElementSprite(IMG+"jump-kiri.png", 0, 0, 110, 140f, Anchor.CENTER_RIGHT),
	                                                new GameElementSprite(SPR+"bayangan.png", 0, 0, 110, 140f, Anchor.NONE),
	                                                new GameElementSprite(IMG+"line.png", 0, 0, 500f, 90f, Anchor.NONE),
	};
	
	/**
	 * The three ground images share one size and are chosen only by position 0 to 2; no constant
	 * names them.
	 */
	public final static GameElementSprite[] SPRITE_BACKGROUND = new GameElementSprite[]{
													new GameElementSprite(IMG+"tanah-0.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG+"tanah-1.png", 0, 0, 480f, 800f, Anchor.NONE),
													new GameElementSprite(IMG+"tanah-2.png", 0, 0, 480f, 800f, Anchor.NONE),
	};
	
	
	/**
	 * ANIM_MC holds 13 entries: the shared sheet, then four colour pairs of run and jump sheets,
	 * then four JATUH sheets in the same colour order. The constants above depend on this order.
	 */
	public final static GameElementAnimation[] ANIM_MC = new GameElementAnimation[]{
				//ANIM MC/ COMMON
				new GameElementAnimation(SPR+"sprite.png", 0, 0, 120f, 140f, 5, 2, Anchor.CENTER),
				
				//=============================KUNING ====================================
				new GameElementAnimation(SPR+"spr_kuning.png", 0, 0, 90f, 140f, 2, 1, Anchor.CENTER),
				new GameElementAnimation(SPR+"spr_jumpKUNING.png", 0, 0, 120f, 140f, 2, 1, Anchor.CENTER),
				//=============================MERAH ====================================
				new GameElementAnimation(SPR+"spr.png", 0, 0, 90f, 140f, 2, 1, Anchor.CENTER),
				new GameElementAnimation(SPR+"spr_jump.png", 0, 0, 120f, 140f, 2, 1, Anchor.CENTER),
				//=============================BIRU ====================================
				new GameElementAnimation(SPR+"spr_biru.png", 0, 0, 90f, 140f, 2, 1, Anchor.CENTER),
				new GameElementAnimation(SPR+"spr_jumpBIRU.png", 0, 0, 120f, 140f, 2, 1, Anchor.CENTER),
				//=============================HITAM ====================================
				new GameElementAnimation(SPR+"spr_hitam.png", 0, 0, 90f, 140f, 2, 1, Anchor.CENTER),	
				new GameElementAnimation(SPR+"spr_jumpHITAM.png", 0, 0, 120f, 140f, 2, 1, Anchor.CENTER),

				new GameElementAnimation(SPR+"JKuning.png", 0, 0, 120f, 140f, 3, 1, Anchor.CENTER),
				new GameElementAnimation(SPR+"JMerah.png", 0, 0, 120f, 140f, 3, 1, Anchor.CENTER),	
				new GameElementAnimation(SPR+"JBiru.png", 0, 0, 120f, 140f, 3, 1, Anchor.CENTER),
				new GameElementAnimation(SPR+"JHitam.png", 0, 0, 120f, 140f, 3, 1, Anchor.CENTER),	
	};
	
	/**
	 * grass.png uses counts 1 and 3. Apart from ANIM_MC[0] with 5 and 2, it is the only animation
	 * here whose second count exceeds 1.
	 */
	public final static GameElementAnimation[] ANIM_GAME = new GameElementAnimation[]{
													new GameElementAnimation(SPR+"bSprite.png", 0, 0, 80f, 100f, 2, 1, Anchor.BOTTOM_LEFT),
													new GameElementAnimation(SPR+"grass.png", 0, 0, 500f, 400f, 1, 3, Anchor.NONE),
	};
	
	/**
	 * Seventeen entries: the panel and four buttons at 0 to 4, three CENTER-anchored 600 by 600
	 * sinar images, three karakter images, three titles, two stars and the button at 16.
	 */
	public final static GameElementSprite[] SPRITE_PAUSE = new GameElementSprite[]{
														new GameElementSprite(IMG_POP_UP+"backgroud.png", 0, 0, 240f, 320f, Anchor.CENTER),	
														new GameElementSprite(IMG_POP_UP+"btn_pause_menu.png", 0, 0, 60f, 60f, Anchor.NONE),
														new GameElementSprite(IMG_POP_UP+"btn_pause_restart.png", 0, 0, 60f, 60f, Anchor.NONE),	
														new GameElementSprite(IMG_POP_UP+"btn_pause_play.png", 0, 0, 60f, 60f, Anchor.NONE),
														new GameElementSprite(IMG_POP_UP+"btn_pause_next.png", 0, 0, 60f, 60f, Anchor.NONE),	
														new GameElementSprite(IMG_POP_UP+"sinar1.png", 0, 0, 600f, 600f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"sinar2.png", 0, 0, 600f, 600f, Anchor.CENTER),	
														new GameElementSprite(IMG_POP_UP+"sinar3.png", 0, 0, 600f, 600f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"karakter1.png", 0, 0, 140f, 230f, Anchor.CENTER),	
														
														new GameElementSprite(IMG_POP_UP+"karakter2.png", 0, 0, 160f, 260f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"karakter3.png", 0, 0, 190f, 260f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"lose.png", 0, 0, 130f, 65f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"pause.png", 0, 0, 130f, 65f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"winner.png", 0, 0, 130f, 65f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"bintang_black.png", 0, 0, 65f, 65f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"bintang-kuning.png", 0, 0, 65f, 65f, Anchor.CENTER),
														new GameElementSprite(IMG_POP_UP+"tombol-fb.png", 0, 0, 60f, 60f, Anchor.CENTER),
	};
	
	/**
	 * Both countdown texts use FONT_2_SMALL and are centered. The second string ends with a space.
	 */
	public final static GameElementText[] TEXT_COUNT_DOWN = new GameElementText[]{
															new GameElementText("1", FONT_2_SMALL, 0, 0, Anchor.CENTER),	
															new GameElementText("level 1 ", FONT_2_SMALL, 0, 0, Anchor.CENTER),	
	};

	/**
	 * The setting texts are fixed starting strings such as "00000000". No constant names their
	 * positions, so callers depend on this order.
	 */
	public final static GameElementText[] TEXT_SETTING = new GameElementText[]{
														new GameElementText("On  ", FONT_2_SMALL, 0, 0, Anchor.CENTER_LEFT),	
														new GameElementText("On  ", FONT_2_SMALL, 0, 0, Anchor.CENTER_RIGHT),	
														new GameElementText("00000000", FONT_2_SMALL, 0, 0, Anchor.CENTER),	
														new GameElementText("NEW", FONT_2_SMALL, 0, 0, Anchor.NONE),	
														new GameElementText("Best  000000000", FONT_2_SMALL, 0, 0, Anchor.NONE),	
	};

	/**
	 * All five rectangles are black. The first matches the 480 by 800 background size, and the
	 * boolean argument is true only for the first two.
	 */
	public final static GameElementRectangle[] REC_GAME = new GameElementRectangle[]{
														new GameElementRectangle(0, 0, 480f, 800f, true, Color.BLACK),		
														new GameElementRectangle(0, 0, 100f, 55f, true, Color.BLACK),		
														new GameElementRectangle(0, 0, 120f, 115f, false, Color.BLACK),		
														new GameElementRectangle(0, 0, 100f, 100f, false, Color.BLACK),
														new GameElementRectangle(0, 0, 90f, 110f, false, Color.BLACK),		
	};
	
	/**
	 * The first text is anchored TOP_CENTER. The other four use x offsets 100, 150, 190 and 0, and
	 * three of them begin as padded or blank strings.
	 */
	public final static GameElementText[] TEXT_GAME = new GameElementText[]{
														new GameElementText("00.00      ", FONT_2_SMALL, 0, 0, Anchor.TOP_CENTER),	
														new GameElementText("3      ", FONT_2_SMALL, 100, 10, Anchor.NONE),	
														new GameElementText("        ", FONT_2_SMALL, 150, 10, Anchor.NONE),	
														new GameElementText("           ", FONT_2_SMALL, 190, 10, Anchor.NONE),	
														new GameElementText("Share Facebook to Next Level !", FONT_2_SMALL, 0, 0, Anchor.CENTER),	
	};

	
	/**
	 * The two obstacle images share a height of 84f but differ in width, 70f and 65f.
	 */
	public final static GameElementSprite[] SPRITE_OBS = new GameElementSprite[]{
														new GameElementSprite(IMG+"pohon.png", 0, 0, 70f, 84f, Anchor.NONE),			
														new GameElementSprite(IMG+"batu.png", 0, 0, 65f, 84f, Anchor.NONE),			
	};

	
	/**
	 * The background entry has a zero width and height, unlike the five 100 by 100 level images
	 * that follow it.
	 */
	public final static GameElementSprite[] SPRITE_LEVEL = new GameElementSprite[]{
														new GameElementSprite(IMG_MENU+"level/background.png", 0, 0, 0f, 0f, Anchor.NONE),
														new GameElementSprite(IMG_MENU+"level/1.png", 0, 0, 100f, 100f, Anchor.NONE),
														new GameElementSprite(IMG_MENU+"level/2.png", 0, 0, 100f, 100f, Anchor.NONE),
														new GameElementSprite(IMG_MENU+"level/3.png", 0, 0, 100f, 100f, Anchor.NONE),
														new GameElementSprite(IMG_MENU+"level/4.png", 0, 0, 100f, 100f, Anchor.NONE),
														new GameElementSprite(IMG_MENU+"level/5.png", 0, 0, 100f, 100f, Anchor.NONE),
	};
	
	/**
	 * Two runs of twelve entries: the "green" images at 0 to 11 and the "g" images at 12 to 23.
	 * Level n uses n-1 and n+11, so level 5 gives 4 and 16. The last two entries are 60 by 60 and
	 * all others 50 by 50.
	 */
	public final static GameElementSprite[] SPRITE_LEVEL_NOMER = new GameElementSprite[]{
																new GameElementSprite(IMG_MENU+"level/1green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/2green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/3green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/4green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/5green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/6green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/7green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/8green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/9green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/10green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/11green.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/12green.png", 0, 0, 50f, 50f, Anchor.NONE),
																
																new GameElementSprite(IMG_MENU+"level/1g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/2g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/3g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/4g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/5g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/6g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/7g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/8g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/9g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/10g.png", 0, 0, 50f, 50f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/11g.png", 0, 0, 60f, 60f, Anchor.NONE),
																new GameElementSprite(IMG_MENU+"level/12g.png", 0, 0, 60f, 60f, Anchor.NONE),
																
	};
	
	/**
	 * Both mode sprites are 170 by 80 with Anchor.NONE.
	 */
	public final static GameElementSprite[] SPRITE_MODE = new GameElementSprite[]{
															new GameElementSprite(IMG_MENU+"background_mode.png", 0, 0, 170f, 80f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"btn_survival.png", 0, 0, 170f, 80f, Anchor.NONE),
	};
		
	/**
	 * Credit paths sit in a Credit subfolder under IMG_MENU. The first entry has a zero size, and
	 * the second is a 480 by 130 header.
	 */
	public final static GameElementSprite[] SPRITE_CREDIT = new GameElementSprite[]{
															new GameElementSprite(IMG_MENU+"Credit/backgroud-credit.png", 0, 0, 0f, 0f, Anchor.NONE),	
															new GameElementSprite(IMG_MENU+"Credit/credit_head.png", 0, 0, 480f, 130f, Anchor.NONE),
	};
		
	/**
	 * Eleven texts, all BOTTOM_CENTER in FONT_2_SMALL: five role labels followed by six name
	 * lines. No constants name the positions.
	 */
	public final static GameElementText[] TXT_CREDITS = new GameElementText[]{
														new GameElementText("Producer ", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Game Design", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("2D Artist", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Programer", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Sound Enginer", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Tomas Reyes ", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Lena Brooks ", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Owen Hart", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Mira Castell", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Jonas Webb", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
														new GameElementText("Clara Voss", FONT_2_SMALL, 0, 0, Anchor.BOTTOM_CENTER),
	};
		
	/**
	 * These paths span three subfolders whose names contain spaces. The CUZ_ constants cover
	 * positions 0 to 5.
	 */
	public final static GameElementSprite[] SPRITE_MENU_CUSTOMIZE = new GameElementSprite[]{
															new GameElementSprite(IMG_MENU+"Upgrade/upgrade_backgroud.png", 0, 0, 480f, 800f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"select karakter/chose-rider_backgroud.png", 0, 0, 480f, 800f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"select bike/bg_bike.png", 0, 0, 480f, 800f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"select bike/bg_bike_1.png", 0, 0, 480f, 800f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"select bike/select_revolver.png", 0, 0, 70f, 70f, Anchor.NONE),
															new GameElementSprite(IMG_MENU+"select bike/select_revolver_2.png", 0, 0, 65f, 65f, Anchor.NONE),
															new GameElementSprite("", 0, 0, 480f, 800f, Anchor.NONE),
	};
			 
	/**
	 * Positions match the MENU_ANIM_ constants. The last entry uses counts 4 and 1, the first 5
	 * and 1, and the two buttons 2 and 1.
	 */
	public final static GameElementAnimation[] ANIM_MENU = new GameElementAnimation[]{
															new GameElementAnimation(IMG_MENU+"Upgrade/sprite-coin-berputar.png", 0, 0, 25f, 25f, 5, 1, Anchor.NONE),
															new GameElementAnimation(IMG_MENU+"Upgrade/sprite_buton rider.png", 0, 0, 160f, 70f, 2, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"Upgrade/sprite_buton bike.png", 0, 0, 160f, 70f, 2, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"select karakter/sprite_jason2.png", 0, 0, 150f, 200f, 4, 1, Anchor.CENTER),
	};

	/**
	 * Four coloured 200 by 200 bikes with counts 4 and 1 fill 0 to 3. BIKE_BTN_OK, value 4,
	 * selects the smaller OK button.
	 */
	public final static GameElementAnimation[] ANIM_BIKE = new GameElementAnimation[]{
															new GameElementAnimation(IMG_MENU+"select bike/yellow.png", 0, 0, 200f, 200f, 4, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"select bike/red.png", 0, 0, 200f, 200f, 4, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"select bike/blue.png", 0, 0, 200f, 200f, 4, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"select bike/black.png", 0, 0, 200f, 200f, 4, 1, Anchor.CENTER),
															new GameElementAnimation(IMG_MENU+"select bike/Tobol ok.png", 0, 0, 100f, 50f, 2, 1, Anchor.NONE),
	};
	
	/**
	 * Sixteen same-size bike images, where n.png sits at position n-1.
	 */
	public final static GameElementSprite[] SPRITE_BIKE = new GameElementSprite[]{
															new GameElementSprite(IMG_MENU+"select bike/1.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/2.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/3.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/4.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/5.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/6.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/7.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/8.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/9.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/10.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/11.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/12.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/13.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/14.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/15.png", 0, 0, 200f, 200f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select bike/16.png", 0, 0, 200f, 200f, Anchor.CENTER),
	};
	
	/**
	 * Four rider images fill 0 to 3, and the 40 by 40 lock image sits at CHAR_LOCK, 4.
	 */
	public final static GameElementSprite[] SPRITE_RIDER = new GameElementSprite[]{
															new GameElementSprite(IMG_MENU+"select karakter/1.png", 0, 0, 160f, 250f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select karakter/2.png", 0, 0, 160f, 250f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select karakter/3.png", 0, 0, 160f, 250f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select karakter/4.png", 0, 0, 160f, 250f, Anchor.CENTER),
															new GameElementSprite(IMG_MENU+"select karakter/lock.png", 0, 0, 40f, 40f, Anchor.CENTER),
	};
	
	/**
	 * Two tracks, for the menu and for gameplay, both built with true as the second argument.
	 */
	public final static GameElementMusic[] BGM_GAME = new GameElementMusic[]{
															new GameElementMusic(BGM+"DownAdr_Main_menu_compressor2.ogg", true),
															new GameElementMusic(BGM+"DownAdr_Gameplay.ogg",true),
	};
	
	/**
	 * Unlike the other audio arrays, this holds plain path strings. Its single entry sits at
	 * SFX_BUTTON, 0.
	 */
	public final static String[] SFX_GAME = new String[]{
															SFX+"tombol_sfx_revisi.ogg",
	};
	
	/**
	 * Twelve clips built with false as the second argument. Their order must match the SFX_ values
	 * 0 to 11.
	 */
	public final static GameElementMusic[] SFX_GAME_PLAY = new GameElementMusic[]{
															new GameElementMusic(SFX+"sfx_mengayuh.ogg", false),
															new GameElementMusic(SFX+"sfx_saat_tidak_mengayuh_sepeda.ogg", false),
															new GameElementMusic(SFX+"sfx_nabrak.ogg", false),
															new GameElementMusic(SFX+"sfx_loncat1.ogg", false),
															new GameElementMusic(SFX+"sfx_loncat2.ogg", false),
															new GameElementMusic(SFX+"sfx_loncat3.ogg", false),
															new GameElementMusic(SFX+"sfx_loncat4.ogg", false),
															new GameElementMusic(SFX+"sfx_loncat5.ogg", false),
															new GameElementMusic(SFX+"win_condition_claps.ogg", false),
															new GameElementMusic(SFX+"loose_condition.ogg", false),
															new GameElementMusic(SFX+"sfx_got_a_koin.ogg", false),
															new GameElementMusic(SFX+"sfx_got_a_nyawa.ogg", false),
	};
	//GAME ELEMENT =========================================================== <<
	
}
