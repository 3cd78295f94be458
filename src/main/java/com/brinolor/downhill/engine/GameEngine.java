package com.brinolor.downhill.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.ABackground;
import com.brinolor.downhill.element.AFont;
import com.brinolor.downhill.element.AHud;
import com.brinolor.downhill.element.ARectangle;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASprite;
import com.brinolor.downhill.element.AStrokeText;
import com.brinolor.downhill.element.AText;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Base activity for the game. Subclasses supply GameInit for display settings and GameUpdate for
 * per-frame logic, and this class wires up the camera, update loop and scene helpers.
 */
public abstract class GameEngine extends SimpleBaseGameActivity implements IUpdateHandler, IOnSceneTouchListener, ClickDetector.IClickDetectorListener, IOnAreaTouchListener, ScrollDetector.IScrollDetectorListener{
	public static Vibrator vibrator;
	public static boolean timer = false;
	
	////////////////////////////////////////////////
	////////// - Engine Configuration  - ///////////
	////////////////////////////////////////////////
	
	//////// - Display Settings - ////////////	
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	public static ScreenOrientation ORIENTATION;
	public static float CAMERA_WIDTH;
	public static float CAMERA_HEIGHT;
	
	// - Declare the Scene / Camera / Engine
	protected Camera camera;
	public Scene mScene = new Scene();  
	public static SimpleBaseGameActivity context;
	
	/////////// - Touc / Click Detectors - //////////
	
	protected ClickDetector mClickDetector = new ClickDetector(this);
	protected ScrollDetector mScrollDetector = new ScrollDetector(this);
	
	String TAG_UPDATE = "AGD_UPDATE";
	String TAG_STATE = "AGD_STATE";
	public final Handler handler = new Handler();
	
	// - Initialize Engine & Configure/Store Game Settings
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Stored before GameInit runs, so subclass setup can already reach the activity through
		// the static field.
		context = this;
		// GameInit must fill CAMERA_WIDTH, CAMERA_HEIGHT and ORIENTATION here, because the camera
		// and resolution policy below read them straight after.
		GameInit();
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio and letterboxes on screens of
		// another shape.
		final EngineOptions OGLOptions = new EngineOptions(true, ORIENTATION, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		OGLOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		
		// - Settings
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		
		return OGLOptions;
	}
	
	// - The game runs on an engine limited to 50 frames a second.
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 50);
	}
	
	// - onCreateResources() - //
	// - Tell the engine to run updateHandler 
	@Override
	protected void onCreateResources(){
		// Registers this activity so that onUpdate, and through it GameUpdate, runs on every
		// engine tick.
		mEngine.registerUpdateHandler(this);
		
	}
	
	@Override
	protected Scene onCreateScene(){
		// Fonts are built when the scene is requested, so gameFont holds nulls until then.
		LoadAllFont();
		return mScene;
	}
	
	//////////// - onUpdate() Loop - /////////////////////
	
	// - Call GameUpdate()
	@Override
	public void onUpdate(final float pSecondsElapsed){
		GameUpdate();
	}
	
	// - GameUpdate()
	public abstract void GameUpdate();
	public abstract void GameInit();
	
	@Override
	public void reset(){
		
	}
	
	public synchronized void onPauseGame(){
		super.onPauseGame();
	}
	public synchronized void onResumeGame(){
		super.onResumeGame();
		// Moves the capture point so that the time elapsed at the last check is kept and only the
		// remaining time is left. Example: with 1000 ms elapsed of a 3000 ms wait, resuming at t
		// sets waitTime to t - 1000, so IsTimePassed(3000) turns true at t + 2000.
		waitTime = System.currentTimeMillis() - waitTimeElapsed;
	}
	/**
	 * waitTime is the captured start in ms. Elapsed and remaining are refreshed by each check and
	 * zeroed when a check returns true.
	 */
	private long waitTime, waitTimeElapsed, waitTimeRemaining;
	
	/**
	 * Starts a wait. Call this before polling IsTimePassed or IsCurrentTimeShorterThanCaptured.
	 */
	public void WaitTimeCapture(){
		waitTime = System.currentTimeMillis();
	}
	
	/**
	 * True once DelayMillis ms have passed since the capture. Example: captured at 10000 with a
	 * delay of 500, it is true from 10500 on. A delay of zero or less is true at once.
	 */
	public boolean IsTimePassed(long DelayMillis){
		waitTimeElapsed = System.currentTimeMillis() - waitTime;
		waitTimeRemaining = DelayMillis - waitTimeElapsed;
		if (waitTime + DelayMillis <= System.currentTimeMillis()){
			waitTimeElapsed = 0;
			waitTimeRemaining = 0;
			return true;
		}
		return false;
	}
	
	/**
	 * True while fewer than TIME ms have passed since the capture, the inverse of IsTimePassed.
	 * Elapsed and remaining are zeroed on every true result.
	 */
	public boolean IsCurrentTimeShorterThanCaptured(long TIME){
		waitTimeElapsed = System.currentTimeMillis() - waitTime;
		waitTimeRemaining = TIME - waitTimeElapsed;
		if (waitTime + TIME > System.currentTimeMillis()){
			waitTimeElapsed = 0;
			waitTimeRemaining = 0;
			return true;
		}
		return false;
	}
	
	////////////////////////////////////////////////////
	////////// - Game State Stuff - ////////////////////
	////////////////////////////////////////////////////
	
	public void SetNextMessageState(int state){
		messageNextState = state;
	}// SetNextMessageState()
	public int messageCurrentState, messageNextState;
	
	public void SetNextGameState(int state) { gameNextState = state; }
	int gameUpdateStep;
	public int gameCurrentState, gameNextState;
	
	/**
	 * Message states cycle 0, 1, 2 and then back to 0.
	 */
	public int NextMessageState(){
		int next = messageCurrentState + 1;
		if(next > iGameDefines.MESSAGE_STATE_EXIT){
			next = iGameDefines.MESSAGE_STATE_INIT;
		} //end-if
		return next;
	}// NextMessageState()
	
	/**
	 * There is no wraparound, so the caller must keep the result within the defined game states.
	 */
	public int NextGameState(){
		return gameCurrentState + 1;
	}// NextGameState()
	
	AScene scene;
	
	public void SetGameScene(AScene iScene){
		scene = iScene;
		// Switches the engine's displayed scene at once, with no transition.
		this.mEngine.setScene(scene.theScene());
	}
	public AScene getGameScene(){
		return this.scene;
	}
	
	public void HudAttach(AHud iHud, ASprite iSpr){
		iHud.theHud().attachChild(iSpr.theSprite());
	}
	
	public void attachParent(ASprite Spr, ASprite Child) {
		Spr.theSprite().attachChild(Child.theSprite());
	}

	public void attachParent(ASprite Spr, AText Child) {
		Spr.theSprite().attachChild(Child.theText());
	}

	///////////////////////////////////////////////////////////////////
	////////////// - Attaches Elements to Scene				 - //////
	///////////////////////////////////////////////////////////////////

	// - ADD SPRITES ///////////////////////////////////////
	public void SceneAttach(AScene iScene, ASprite iSpr)
	{iScene.theScene().attachChild(iSpr.theSprite());}
	
	// - ADD ANIMATEDSPRITE 
	public void SceneAttach(AScene iScene, AAnimatedSprite iSpr)
	{iScene.theScene().attachChild(iSpr.theSprite());}
	
	// - ADD BACKGROUND
	public void SceneAttach(AScene iScene, ABackground iSpr)
	{iScene.theScene().attachChild(iSpr.theSprite());}
	
	// - ADD TEXT
	public void SceneAttach(AScene iScene, AText iText)
	{iScene.theScene().attachChild(iText.theText());}
	
	public void SceneAttach(AScene iScene, AStrokeText iText)
	{iScene.theScene().attachChild(iText.theText());}

	// - ADD RECTANGLE ////////////////////////////////////////
	public void SceneAttach(AScene iScene, ARectangle iRect)
	{iScene.theScene().attachChild(iRect.theRect());}

	
	///--- OverideEvents
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent){
		return false;
	}
	
	//// - LOAD FONTS - /////
	public AFont[] gameFont = new AFont[iGameDefines.FONT_COUNT];
	
	/**
	 * Builds one font per index up to iGameDefines.FONT_COUNT, and each AFont receives its own
	 * index.
	 */
	void LoadAllFont(){
		for (int i = 0; i < gameFont.length; i++){
			gameFont[i] = new AFont(this, i);
		}
	}
	
	public void exit(){
		this.finish();
	}
	
	public void moveObj(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final Sprite spr) {
		/// - Create Timer and Start it
		final TimerHandler timerHandler = new TimerHandler(0.2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				MoveModifier mMoveModifier = new MoveModifier(pDuration, pFromX, pToX, pFromY, pToY);
				spr.registerEntityModifier(mMoveModifier);
				// A spent timer stays registered unless it is taken off.
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		});
		
		mEngine.registerUpdateHandler(timerHandler);
	}

	public void rotateObj(final ASprite spr, final int plusMin) {
		
		/// - Create Timer and Start it
		final TimerHandler timerHandler = new TimerHandler(0.1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				spr.theSprite().registerEntityModifier(
						new RotationByModifier(0.4f, plusMin * 180));
				mEngine.unregisterUpdateHandler(pTimerHandler);
			}
		});
		
		mEngine.registerUpdateHandler(timerHandler);
	}
	
	public void makeToast(String str, int duration){
		Toast.makeText(this, str, duration).show();
	}
	
	/**
	 * True from the first fadeOutScene call until its switch, so that the fade is registered once.
	 */
	boolean fading;
	
	public void fadeOutScene (AScene iScene, final int State){
		// The scene must have at least one child. The first child's alpha is the fade gauge:
		// children are detached and the next state is set only once it reaches 0.1 or below, so
		// the method has to be called again on later updates to finish. Only the first call
		// registers the fade.
		int count = iScene.theScene().getChildCount();
		for (int i = 0; i < count && !fading; i++){
			iScene.theScene().getChildByIndex(i).registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
		}
		fading = true;
		if (iScene.theScene().getFirstChild().getAlpha() <= 0.1f){
			fading = false;
			iScene.theScene().detachChildren();
			SetNextGameState(State);
			// A new game state restarts its message sequence at 0.
			SetNextMessageState(iGameDefines.MESSAGE_STATE_INIT);
		}
	}
	
	public void fadeInScene (AScene iScene){
		int count = iScene.theScene().getChildCount();
		for (int i = 0; i < count; i++){
			// Fades every child from transparent to opaque over 1 s.
			iScene.theScene().getChildByIndex(i).registerEntityModifier(new AlphaModifier(1, 0, 1));
		}
	}
	
}
