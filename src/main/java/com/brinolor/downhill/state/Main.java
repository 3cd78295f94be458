/*
 * Runs the game as one activity that holds each screen as a State_* object and drives them through
 * a two-level state machine. On each engine tick, GameUpdate runs the handler for
 * gameCurrentState, which calls that screen's init, update or exit according to
 * messageCurrentState, and then copies the requested next states into the current ones. Touch,
 * click and key events are routed by the same gameCurrentState, so a screen receives input only
 * while it is current. Around this, the activity forwards lifecycle calls to the Facebook helper,
 * starts and stops analytics tracking, and lays a banner ad over the render surface.
 */
package com.brinolor.downhill.state;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.brinolor.downhill.ads.ToastAdListener;
import com.brinolor.downhill.define.DB_Helper;
import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.fb.FbConnect;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.view.RenderSurfaceView;

public class Main extends GameEngine implements iGameDefines, CustomEventBanner {
	
	/**
	 * Static, so every screen can reach it through the class. It stays null until the second pass
	 * of state_Logo builds it, so nothing may read it before that pass has run.
	 */
	public static DB_Helper db;
	/**
	 * Built in state_Init and then reused by state_Logo for both creation passes, so it must exist
	 * before the logo state's enter step runs.
	 */
	public State_Logo logo;
	/**
	 * Each screen field is used directly by its handler and by the input routes below. Switching
	 * to a state before its object has been built therefore throws a NullPointerException.
	 */
	State_MainMenu menu;
	State_Loading loading;
	State_Select_Arena arena;
	State_Customize customize;
	State_Select_Bike bike;
	
	State_Mode mode;
	State_GamePause pause;
	/**
	 * Not built during the logo stage. It is created on the first entry to the play state and then
	 * kept, so later entries re-initialise the same object instead of rebuilding it.
	 */
	public State_GamePlay play;
	State_Select_Rider rider;
	State_Select_Level level;
	State_Credits credits;
	State_Setting setting;
	State_Win_Lose win_lose;
	State_GamePlay_Endless endless;
	
	/**
	 * Replaced by a fresh State_Result each time the result state is entered.
	 */
	State_Result result;
	
	// game states: 0 init, 1 logo, 2 loading, 3 main menu, 4 mode, 5 arena, 6 game play,
	// 7 endless, 8 pause, 10 win/lose, 11 setting, 12 credits, 13 customize, 14 rider,
	// 15 bike, 16 level, 17 result
	// message states: 0 enter, 1 update, 2 exit
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the click detector first, whatever the state, so click
		// recognition sees the event before any screen's sceneTouch. Only the arena, play, endless
		// and credits screens also get the raw touch.
		mClickDetector.onTouchEvent(pSceneTouchEvent);
		switch (gameCurrentState) {
		case GAME_STATE_SELECT_ARENA:
				arena.sceneTouch(pScene, pSceneTouchEvent);
			break;
		case GAME_STATE_GAME_PLAY:
				play.sceneTouch(pScene, pSceneTouchEvent);
			break;
		case GAME_STATE_GAME_PLAY_ENDLESS:
				endless.sceneTouch(pScene, pSceneTouchEvent);
			break;	
		case GAME_STATE_CREDITS:
				credits.sceneTouch(pScene, pSceneTouchEvent);
			break;	
		default:
			break;
		}
		
		// Returning false leaves the touch unconsumed, so the engine keeps processing it.
		return false;
	}

	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {
		// Only the screens named here get clicks. Credits, endless, loading, logo and init fall
		// through to default and ignore them.
		switch (gameCurrentState) {
		case GAME_STATE_MAIN_MENU:
			menu.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_MODE:
			mode.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_SELECT_ARENA:
			arena.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_CUSTOMIZE:
			customize.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_BIKE:
			bike.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_PAUSE:
			pause.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_GAME_PLAY:
			play.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_WIN_LOSE:
			win_lose.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_RIDER:
			rider.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		case GAME_STATE_LEVEL:
			level.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;
		
		
		case GAME_STATE_RESULT: 
			result.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;	
		
		case GAME_STATE_SETTING: 
			setting.click(pClickDetector, pPointerID, pSceneX, pSceneY);
			break;	
		default:
			break;
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Routes area touches by the same current state. Unlike onClick, this route includes
		// credits and endless but leaves out result, so the result screen gets clicks but never
		// its touch areas.
		switch (gameCurrentState) {
		case GAME_STATE_MAIN_MENU:
			menu.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_SELECT_ARENA:
			arena.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_MODE:
			mode.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_CUSTOMIZE:
			customize.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_BIKE:
			bike.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_PAUSE:
			pause.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_RIDER:
			rider.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_LEVEL:
			level.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_CREDITS:
			credits.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_SETTING:
			setting.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_GAME_PLAY:
			play.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_GAME_PLAY_ENDLESS: 
			endless.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case GAME_STATE_WIN_LOSE:
			win_lose.event(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		default:
			break;
		}
		// Returning false lets the scene keep offering the event to other touch areas.
		return false;
	}
	@Override
	public void onScrollStarted(ScrollDetector pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
	}
	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
	}
	SensorManager sensorManager;
	Sensor accelerometer;
	@Override
	public void GameInit() {

		// init device
		SCREEN_WIDTH = getWindowManager().getDefaultDisplay().getWidth();
		// The camera is sized from the raw display in pixels, and both orientation branches assign
		// the same values. For example, a 720x1280 display gives a 720x1280 camera whichever
		// orientation is chosen.
		SCREEN_HEIGHT = getWindowManager().getDefaultDisplay().getHeight();

		// init orientation
		ORIENTATION = ScreenOrientation.PORTRAIT_FIXED;

		// init dimension
		if(ORIENTATION == ScreenOrientation.PORTRAIT_FIXED || ORIENTATION == ScreenOrientation.PORTRAIT_SENSOR)	{
			CAMERA_WIDTH = SCREEN_WIDTH;
			CAMERA_HEIGHT = SCREEN_HEIGHT;
		} else if(ORIENTATION == ScreenOrientation.LANDSCAPE_FIXED || ORIENTATION == ScreenOrientation.LANDSCAPE_SENSOR)	{
			CAMERA_WIDTH = SCREEN_WIDTH;
			CAMERA_HEIGHT = SCREEN_HEIGHT;
		}
	}

	// ===========================================================
	// Engine loop
	// ===========================================================
	@Override
	public void GameUpdate() {

		// main game machine
		gameMechine();
		// The handler runs before gameSetUpdate, so any next-state value requested during this
		// tick becomes current only on the following tick. Each handler therefore works against
		// one stable pair of states per frame.
		gameSetUpdate();
		Utils.TRACE("state massage " + messageCurrentState);
		Utils.TRACE("state  " + gameCurrentState);
	}

	void gameSetUpdate()	{
		// Both values are copied together. If a handler requested nothing new, the current pair
		// simply repeats, which is how an update step keeps running frame after frame.
		gameCurrentState	= gameNextState;
		messageCurrentState	= messageNextState;
	}

	private void gameMechine() {

		// Unknown state values fall to default and do nothing, so the machine idles rather than
		// fails.
		switch (gameCurrentState) {
		case GAME_STATE_INIT:
			state_Init();
			break;
		case GAME_STATE_LOGO:
			state_Logo();
			break;
		case GAME_STATE_LOADING:
			state_Loading();
			break;
		case GAME_STATE_MAIN_MENU:
			state_Menu();
			break;
		case GAME_STATE_SELECT_ARENA:
			state_Arena();
			break;
		case GAME_STATE_BIKE:
			state_Bike();
			break;
		case GAME_STATE_SETTING:
			state_Setting();
			break;
		case GAME_STATE_MODE:
			state_Mode();
			break;
		case GAME_STATE_CUSTOMIZE:
			state_Customize();
			break;
		case GAME_STATE_CREDITS:
			state_Credits();
			break;
		case GAME_STATE_GAME_PLAY:
			state_GamePlay();
			break;
		case GAME_STATE_GAME_PLAY_ENDLESS:
			state_Endless();
			break;
		case GAME_STATE_PAUSE:
			state_Pause();
			break;
		case GAME_STATE_WIN_LOSE:
			state_Win_Lose();
			break;
		case GAME_STATE_RIDER:
			state_Rider();
			break;
		case GAME_STATE_LEVEL:
			state_Level();
			break;
		case GAME_STATE_RESULT:
			state_Result();
			break;
		default:
			break;
		}
	}

	// init game variable
	private void state_Init() {
		// Only the logo screen is built here. Each message step just asks for the following
		// message state, and the exit step also moves to NextGameState, so init passes straight
		// through.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			logo = new State_Logo(this);
			
			SetNextMessageState(NextMessageState());
		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			SetNextMessageState(NextMessageState());
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{
			SetNextMessageState(NextMessageState());
			SetNextGameState(NextGameState());
		}
	}

	// logo brand; the states are created in two passes
	private void state_Logo()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			// Which screens get built depends on the static State_Logo.lgo. With 0, the menu,
			// loading, arena, customize, bike, mode and pause screens are built. Otherwise rider,
			// level, credits, setting, win/lose, the database helper and endless are built.
			// logo.init runs again in both passes.
			if(State_Logo.lgo == 0)
			{
				
				logo.init();
				menu = new State_MainMenu(this);
				loading = new State_Loading(this);
				arena = new State_Select_Arena(this);
				customize = new State_Customize(this);
				bike = new State_Select_Bike(this);
				mode = new State_Mode(this);
				pause = new State_GamePause(this);
				
				SetNextMessageState(NextMessageState());
			}
			else
			{
				logo.init();
				rider = new State_Select_Rider(this);
				level = new State_Select_Level(this);
				credits = new State_Credits(this);
				setting = new State_Setting(this);
				win_lose = new State_Win_Lose(this);
				db = new DB_Helper(this);
				endless = new State_GamePlay_Endless(this);
				SetNextMessageState(NextMessageState());
			}
		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			// The update and exit steps request no transition here, so the logo object itself must
			// decide when the logo state ends.
			logo.update();
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{
			logo.exit();
		}
	}

	// load all resources state in slash screen, or loading entities
	private void state_Loading()	{
		// Unlike most screens, loading's exit step both advances the message state and moves to
		// NextGameState. The screen therefore leaves by itself once the exit step is reached.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{

			loading.init();

			// next state
			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{

			loading.update();
		} else	{

			loading.exit();

			// next state
			SetNextMessageState(NextMessageState());
			SetNextGameState(NextGameState());
		}
	}

	// main menu scene
	private void state_Menu()	{
		// The exit branch requests no next state. The menu object must set both the next game
		// state and the next message state itself; otherwise the unchanged pair repeats and exit
		// runs again on every tick.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{

			
			menu.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{

			menu.update();
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{

			menu.exit();
		}
	}

	//state mode
	private void state_Mode()	{
		// Unlike the menu, any message value other than enter or update lands in the else branch,
		// so an unexpected value also calls mode.exit.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{

			
			mode.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			mode.update();
		} else	{
			mode.exit();
		}
	}
	//sence arena
	private void state_Arena()	{
		// Arena, setting, level, bike, rider and customize use the same shape: enter initialises
		// and advances, update runs while the update step is current, and exit leaves the choice
		// of the next state to the screen object.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			arena.init();
			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			arena.update();
		} else	{

			arena.exit();
		}
	}
	
	//state setting
	private void state_Setting()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			
			setting.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			setting.update();
		} else	{
			setting.exit();
			
		}
	}
	
	// state game play
	private void state_GamePlay()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			// The play screen is built only when the static State_GamePlay.state_tutor is 0 and no
			// instance exists yet. In any other case the existing object is re-initialised, so
			// gameplay keeps one State_GamePlay across entries.
			if(State_GamePlay.state_tutor == 0 && play == null)
			{
				play	= new State_GamePlay(this);
 				// init resource game
				play.init();
			}
			else
			{
				play.init();
			}
			
			// next state
			SetNextMessageState(NextMessageState());
		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			play.update();
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{
			
			// Exit requests no next state here, so the play object picks where to go.
			play.exit();
		    
			
		}
	}
	
	// sence pause game play
	private void state_Pause()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{

			
			pause.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{

			pause.update();
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{
			// Pause is the only screen whose destination is chosen in its handler. The game state
			// is set after pause.exit, so it returns to the main menu regardless of what the pause
			// screen set during exit.
			pause.exit();
			// next state: main menu
			
			SetNextMessageState(NextMessageState());
			SetNextGameState(GAME_STATE_MAIN_MENU);
			
		
		}
	}

	private void state_Win_Lose()	{
		
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			
			
			win_lose.init();
			
			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			
			
			win_lose.update();
		} else if(messageCurrentState == MESSAGE_STATE_EXIT)	{

			
			// Exit advances the message state but leaves the game state unchanged, so win_lose
			// must choose the next screen itself.
			win_lose.exit();
			// next state
			SetNextMessageState(NextMessageState());
		
		}
	}
	
	//sence credit
	private void state_Credits()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			
			credits.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{

			credits.upadate();
		} else	{

			credits.exit();
		}
	}

	//sence level
	private void state_Level()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			level.init();
			
			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			level.update();
		} else	{

			level.exit();
		}
	}
	
	// sence bike
	private void state_Bike()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			bike.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			
			bike.update();
		} else	{
 
			bike.exit();
		}
	}
	
	//sence choose rider
	private void state_Rider()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			rider.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			
			rider.update();
		} else	{

			rider.exit();
		}
	}
	
	//sence customize
	private void state_Customize()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			customize.init();
			

			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			
			customize.update();
		} else	{
			customize.exit();
		}
	}
	//sence Endless
	private void state_Endless()	{
		
		// The endless screen is built during the logo stage, so entering this state only
		// re-initialises that existing object.
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			
			if(State_GamePlay.state_tutor == 0 && play == null)
			{
				endless.init();
			}
			else
			{
				endless.init();
			}
			
			// next state
			SetNextMessageState(NextMessageState());
		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			endless.update();
		} else	{
			endless.exit();
			 
			
		}
	}
	//sence result
	private void state_Result()	{
		if(messageCurrentState == MESSAGE_STATE_INIT)	{
			// A new State_Result is made on each entry, so nothing carries over from an earlier
			// result screen. The update, exit, click and back routes all use this newest instance.
			result	= new State_Result(this);
			result.init();
			SetNextMessageState(NextMessageState());

		} else if(messageCurrentState == MESSAGE_STATE_UPDATE)	{
			result.update();
		} else	{
			result.exit();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
				
		// Keys go to the active screen's back method. Win/lose, endless, init, logo and loading
		// have no case here and leave keys to the superclass alone.
		switch (gameCurrentState) {
		case GAME_STATE_MAIN_MENU:
			menu.back(keyCode, event);
			break;
		case GAME_STATE_SELECT_ARENA:
			arena.back(keyCode, event);
			break;
		case GAME_STATE_CREDITS:
			credits.back(keyCode, event);
			break;
		case GAME_STATE_BIKE:
			bike.back(keyCode, event);
			break;
		case GAME_STATE_SETTING:
			setting.back(keyCode, event);
			break;
		case GAME_STATE_MODE:
			mode.back(keyCode, event);
			break;
		case GAME_STATE_CUSTOMIZE:
			customize.back(keyCode, event);
			break;
		case GAME_STATE_PAUSE:
			pause.back(keyCode, event);
			break;
		case GAME_STATE_GAME_PLAY:
			play.back(keyCode, event);
			break;
		case GAME_STATE_RIDER:
			rider.back(keyCode, event);
			break;
		case GAME_STATE_LEVEL:
			level.back(keyCode, event);
			break;
		case GAME_STATE_RESULT:
			result.back(keyCode, event);
			break;
		default:
			break;
		}
		
		// The superclass result is returned after the screen has seen the key, so the default key
		// handling still runs in every state.
		return super.onKeyDown(keyCode, event);
	}
	
	public static UiLifecycleHelper helper;
	// ===========================================================
	// Ads
	// ===========================================================
	
	public static InterstitialAd interstitialAd;
	public static AdView adView;
	
	// ===========================================================
	// Main
	// ===========================================================
	
	FbConnect	fb;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		
      
      	super.onCreate(pSavedInstanceState);
      	// Facebook delegate
      	helper = new UiLifecycleHelper(this, callback);
        // The Facebook helper receives the same saved bundle as the activity, so its session state
        // can be restored when the activity is recreated.
        helper.onCreate(pSavedInstanceState);
        // admod
        interstitialAd = new InterstitialAd(this);
    	// The interstitial takes its unit id from GameEngineConfiguration and uses the same toast
    	// listener type as the banner.
    	interstitialAd.setAdUnitId(GameEngineConfiguration.admob_id);
    	
    	interstitialAd.setAdListener(new ToastAdListener(this));
		   
		 mGa = GoogleAnalytics.getInstance(this);
		mTracker = mGa.getTracker("UA-XXXXXXXX-X");
	    // Hits are batched and dispatched every 30 seconds. With dry run set, the library
	    // processes hits without sending them to the analytics servers, and INFO logging makes
	    // that activity visible.
	    GAServiceManager.getInstance().setLocalDispatchPeriod(30);
	    mGa.setDryRun(true);    
	    mGa.getLogger().setLogLevel(Logger.LogLevel.INFO);
	    final SharedPreferences userPrefs =
	            PreferenceManager.getDefaultSharedPreferences(this);

	        // Set the opt out flag when user updates a tracking preference. SharedPreferences
	        // holds its listeners weakly, so the field trackingListener keeps this one alive.
	        userPrefs.registerOnSharedPreferenceChangeListener(
	            trackingListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

	              @Override
	              public void onSharedPreferenceChanged(
	                  SharedPreferences sharedPreferences,
	                  String key) {

	                // The opt-out flag follows the boolean stored under this key, defaulting to
	                // false (tracking allowed) when the key is missing. Changes to any other key
	                // are ignored.
	                if (key.equals("trackingPreference")) {
	                  GoogleAnalytics.getInstance(getApplicationContext())
	                      .setAppOptOut(sharedPreferences.getBoolean(key, false));
	                }
	              }
	         });
	}
	
	// ===========================================================
	// Google
	// ===========================================================
	
	SharedPreferences.OnSharedPreferenceChangeListener trackingListener;
 	GoogleAnalytics mGa ;
	/**
	 * Static so screens can reach the tracker through getGaTracker without a reference to the
	 * activity. It is null until onCreate has run.
	 */
	public static Tracker mTracker;
	public static Tracker getGaTracker() {
		return mTracker;
		}

	   @Override
	   protected void onStart() {
	      super.onStart();
	      EasyTracker easyTracker = EasyTracker.getInstance(this);
	       easyTracker.activityStart(this);
	       // onStart always follows onCreate, so the tracker is already set when this app-view hit
	       // is built. One hit is sent on each start, including returns from the background.
	       getGaTracker().send(MapBuilder.createAppView().build()) ;

	   }
	   @Override
	   protected void onStop() {
	      super.onStop();
	      // Pairs with activityStart in onStart so the tracker sees the end of each visible
	      // period.
	      EasyTracker.getInstance(this).activityStop(this);

	   }
	   
	   // ===========================================================
		// Ads
   	// ===========================================================
	   @Override
	   protected void onSetContentView() {
		        // Replaces the engine's content view with a frame that holds the render surface
		        // and then the banner. The banner is added last, so it draws over the game.
		        final FrameLayout frameLayout = new FrameLayout(this);
		        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
		                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		        adView = new AdView(this);
		        adView.setAdUnitId("YOUR_AD_UNIT_ID"); 
		        adView.setAdSize(AdSize.BANNER);
		    	adView.setAdListener(new ToastAdListener(this));
		    	adView.refreshDrawableState();
		    	adView.setVisibility(View.VISIBLE);
		    	FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP);
		    	// setMargins sets a 50-pixel bottom margin. The top margin it also sets to 0 is
		    	// overwritten two lines below.
		    	adViewLayoutParams.setMargins(0, 0, 0, 50);
		    	int bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()); // Convert to pixels
		    	// The top margin is half the 50 dp banner height in pixels. At density 2.0, 50 dp
		    	// is 100 px, so the banner sits 50 px below the top edge.
		    	adViewLayoutParams.topMargin = bannerHeight/2;
		    	     Log.v("Admob", "Adview height : "+bannerHeight);
		    	     Log.v("Admob", "Adview size {x:"+adView.getWidth()+", y: "+adView.getHeight()+"}");
		    	     // Only emulators are registered as test devices, so real devices request live
		    	     // ads.
		    	     AdRequest adRequest = new AdRequest.Builder()
		    	      		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // All emulators
		    	            .build();
		    	     adView.loadAd(adRequest);
		        // Create the the render surface view.
		        mRenderSurfaceView = new RenderSurfaceView(this);
		        // The surface renders mEngine, with this activity acting as its renderer listener.
		        mRenderSurfaceView.setRenderer(mEngine, this);
		 
		        // The engine's surface layout params are copied into FrameLayout params so the
		        // frame can place the surface.
		        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) GameEngine.createSurfaceViewLayoutParams());
		        
		 
		        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		        frameLayout.addView(adView,adViewLayoutParams);
		        this.setContentView(frameLayout, frameLayoutLayoutParams);
		    }
	   
	   @Override
	   public void destroy() {
	   }
	   
	   @Override
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	       super.onActivityResult(requestCode, resultCode, data);
	       // The result is passed both to the active Facebook session and to the helper. The
	       // helper's callback only logs whether a native dialog call failed or completed.
	       Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);

	       helper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	           @Override
	           public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	               Log.e("Activity", String.format("Error: %s", error.toString()));
	           }

	           @Override
	           public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	               Log.i("Activity", "Success!");
	           }
	       });
	   }
	   //==========================================================
	   @Override
	    protected synchronized void onResume() {
	        super.onResume();
	        // Each lifecycle callback forwards to the Facebook helper after calling the
	        // superclass, since UiLifecycleHelper needs to see every activity lifecycle step.
	        helper.onResume();
	    }

	   @Override
	   protected void onSaveInstanceState(Bundle outState) {
	       super.onSaveInstanceState(outState);
	       helper.onSaveInstanceState(outState);
	   }

	   @Override
	   protected void onPause() {
	       super.onPause();
	       helper.onPause();
	   }
	   @Override
	   protected void onDestroy() {
	       super.onDestroy();
	       helper.onDestroy();
	       // The banner is static: it lets go of its ad with the activity that made it.
	       adView.destroy();
	   }
	   
	   /**
	    * Handed to the helper in onCreate, so session state changes arrive here. The body takes no
	    * action on them.
	    */
	   private Session.StatusCallback callback = new Session.StatusCallback() {
	       @Override
	       public void call(Session session,
	               SessionState state, Exception exception) {
	       }
	   };
	   // Opens the Facebook feed dialog
	   // ================================================
	   public void facebookFeedDialog() {
		   // Builds the feed dialog against the active Facebook session with fixed caption,
		   // description, link and picture values, then shows it at once. Because it creates and
		   // shows a dialog, it must be called on the UI thread.
		   Bundle params = new Bundle();
		   params.putString("caption", "Your games name");
		   params.putString("description","Your games description");
		   params.putString("link", "link to your game");
		   params.putString("picture","https://yourwebsite.com/youricon.png");

		   WebDialog feedDialog = (
		    new WebDialog.FeedDialogBuilder(this,
		    Session.getActiveSession(), params))
		    .setOnCompleteListener(new WebDialog.OnCompleteListener() {

		     @Override
		     public void onComplete(Bundle values, FacebookException error) {
		      // On success the id of the posted story is read; on error, a cancellation is told
		      // apart from other failures.
		      if (error == null) {
		       // the id of the posted story
		       values.getString("post_id");
		      } else {
		       boolean cancelled = error instanceof FacebookOperationCanceledException;
		      }
		     }

		    })
		    .build();
		    feedDialog.show();
	  }
	   
	   //==========================================
	   // Ad implement
	   // ================
	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
			String label, String serverParameter, com.google.ads.AdSize adSize,
			MediationAdRequest mediationAdRequest, Object customEventExtra) {
	
		
	}
	
	public static void HideAd()
	{
		adView.setVisibility(View.GONE);
		AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
		alpha.setDuration(400);
		alpha.setFillAfter(true);
		alpha.setInterpolator(new AccelerateInterpolator());
		adView.startAnimation(alpha);
	}
	public static void ShowAd()
	{
		
		
		// Like HideAd, this changes a view, so it has to run on the UI thread.
		adView.setVisibility(View.VISIBLE);
		AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
		alpha.setDuration(400);
		alpha.setFillAfter(true);
		alpha.setInterpolator(new AccelerateInterpolator());
		adView.startAnimation(alpha);
	}
	
}
