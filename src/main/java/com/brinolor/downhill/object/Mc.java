/*
 * Runs the player's rider: four animated sprites shown one at a time by state, two looping tracks
 * plus one-shot sounds, and a Box2D body that tilt pushes sideways between two static wall bodies.
 * Nearly all fields are static, so each new instance replaces the shared sprites and sounds, and
 * each call to init builds a fresh physics world. init must run before accelerometer input,
 * setCenterMc, unregMc or exit touch the body. Each frame onUpdate switches on the static state.
 * The static bump, bumpLive and bumpCoin handlers change scores and state and remember the last
 * obstacle pair, so contact that lasts several frames counts once.
 */
package com.brinolor.downhill.object;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.define.iDefine_Object;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.element.AAnimatedSprite;
import com.brinolor.downhill.element.AMusic;
import com.brinolor.downhill.element.ARectangle;
import com.brinolor.downhill.element.AScene;
import com.brinolor.downhill.element.ASound;
import com.brinolor.downhill.engine.Anchor;
import com.brinolor.downhill.engine.GameEngine;
import com.brinolor.downhill.engine.Utils;
import com.brinolor.downhill.state.State_GamePlay;
import com.brinolor.downhill.state.State_GamePlay_Endless;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mc implements IAccelerationListener{
	//POSITION AND MOVE
	public static int state = iDefine_Object.MC_IDLE,indexObs = -1,typeObs = -1;
	/**
	 * When true on a rising jump frame, onUpdate plays one randomly chosen jump clip and clears
	 * the flag, so each request plays once.
	 */
	public static boolean jump_sound ;
	/**
	 * Jump phase: 0 while rising and growing the jump sprite, 1 while shrinking it back; it
	 * returns to 0 when the jump ends.
	 */
	private byte subState;
	public static ARectangle rec_mc;
	float posY;
	float halfWidth, leftAnchorX;
	private float spareX,rightX;
	/**
	 * Rising stops once Mc's Y reaches this, 45 ratio-height units past the resting Y of a sixth
	 * of the camera height.
	 */
	float maxY; //POINT TOP MC JUMP
	/**
	 * Target of a bump move, 30 ratio units less than the resting Y; onUpdate compares Mc's Y
	 * exactly with it to start the return.
	 */
	private float bumpY;
	
	static GameEngine engine;
	/**
	 * When false, onAccelerationChanged leaves the body's velocity as it is.
	 */
	static boolean move;
	public static boolean bump = false;
	// SFX
	public static ASound sfx_bump;
	private static AMusic sfx_mengayuh;
	private static AMusic sfx_tdk_mengayuh;
	public static ASound sfx_koin,sfx_live;
	/**
	 * Five jump clips loaded from consecutive sound ids starting at SFX_LONCAT_1.
	 */
	public static ASound[] sfx_jump = new ASound[5];

	// SENSOR
	SensorManager sensorManager;
	Sensor accelerometer;
	
	// MC
	public static AAnimatedSprite Mc,jatuh;
	public static AAnimatedSprite Anim_Jump,Cycle;
	float startX, startY;
	private int index;
	/**
	 * Current jump-sprite scale: it rises by 0.05 per rising frame, falls by 0.05 per shrinking
	 * frame, and is reset to 1.0 when the jump ends.
	 */
	private float scale = 1.0f;

	//PHYSICS
	static PhysicsWorld physicsWorld;
	/**
	 * Recreated by every init and destroyed by unregMc or destroyPhysicsWorld.
	 */
	static Body body;
	static PhysicsConnector connector;
	/**
	 * Scene the current world steps with, kept so the next init can unregister it.
	 */
	static AScene worldScene;
	/**
	 * Two-pixel, full-height strips at the screen edges that give shape to the static wall bodies;
	 * they are attached hidden.
	 */
	Rectangle left, right;
	
	/**
	 * Replaces every shared sprite and sound; the jatuh sprite's tile depends on GameData.BIKE at
	 * construction time.
	 */
	public Mc(GameEngine engine, int index,int indexJump) {
		super();
		Mc = new AAnimatedSprite(engine, iGameDefines.ANIM_MC, index);
		Cycle = new AAnimatedSprite(engine, iGameDefines.ANIM_MC, index);
		Mc.theSprite().setY(GameEngine.CAMERA_HEIGHT/6.0f);
		Cycle.theSprite().setY(GameEngine.CAMERA_HEIGHT/6.0f);
		Anim_Jump = new AAnimatedSprite(engine, iGameDefines.ANIM_MC, indexJump);
		jatuh = new AAnimatedSprite(engine, iGameDefines.ANIM_MC, iDefine_Object.INDEX_JATUH[GameData.BIKE]);
		VertexBufferObjectManager vertexBufferObjectManager = engine.getVertexBufferObjectManager();
		left = new Rectangle(0,0,2,GameEngine.CAMERA_HEIGHT,vertexBufferObjectManager);
		right = new Rectangle(GameEngine.CAMERA_WIDTH-2,0,2,GameEngine.CAMERA_HEIGHT,vertexBufferObjectManager);

		maxY = (GameEngine.CAMERA_HEIGHT/6.0f)+Utils.GetRatioHeight(45.0f);
		
		rec_mc = new ARectangle(engine, iGameDefines.REC_GAME, 1);
		rec_mc.theRect().setPosition(Utils.GetRatioWidth(100.0f),Utils.GetRatioHeight(80.0f));
		rec_mc.theRect().setVisible(false);
		halfWidth = Mc.theSprite().getWidth()/2.0f;
		leftAnchorX = Utils.GetAnchorX(Mc.theSprite().getWidth(), Anchor.BOTTOM_MID_1);
		spareX = Utils.GetAnchorX(Mc.theSprite().getWidth(), Anchor.BOTTOM_MID_2);
		rightX = GameEngine.CAMERA_WIDTH - Mc.theSprite().getWidth() - halfWidth;
		// Taken just after Mc is placed at rest, so with a camera height of 1200 the resting Y is
		// 200 and bumpY is 200 minus the ratio of 30.
		bumpY = Mc.GetY()-Utils.GetRatioHeight(30.0f);
		sfx_bump = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_NABRAK);
		sfx_mengayuh = new AMusic(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_MENGAYUH);
		sfx_tdk_mengayuh = new AMusic(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_TIDAK_MENGAYUH);
		sfx_koin = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_KOIN);
		sfx_live = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_LIVE);
		sfx_bump.theSound().setVolume(0.4f);
		sfx_mengayuh.theMusic().setVolume(0.6f);
		sfx_tdk_mengayuh.theMusic().setVolume(0.6f);
		// Both tracks loop, so onUpdate can call Play on one every frame and stop the other to
		// switch.
		sfx_tdk_mengayuh.theMusic().setLooping(true);
		sfx_mengayuh.theMusic().setLooping(true);
		
		for (int i = 0; i < sfx_jump.length; i++) {
			sfx_jump[i] = new ASound(engine, iGameDefines.SFX_GAME_PLAY, iGameDefines.SFX_LONCAT_1+i);
		}
		
		posY = GameEngine.CAMERA_HEIGHT/6.0f;
	}
	
	/**
	 * Called once per frame: the branch for the current state sets visibility, scale, music and
	 * motion, then the other sprites are moved onto Mc.
	 */
	public void onUpdate() {
		
		Utils.TRACE("indeX Obs = "+indexObs+", Type Obs = "+typeObs);

		switch (state) {
		case iDefine_Object.MC_IDLE:
			// Picks which of two tiles the jump sprite shows on the next jump.
			index = Utils.GetRandomInRange(0, 1);
			jatuh.theSprite().setVisible(false);
			Mc.theSprite().setCurrentTileIndex(0);
			Cycle.theSprite().setVisible(false);
			Anim_Jump.theSprite().setVisible(false);
			Mc.theSprite().setVisible(true);
			Mc.setScale(1.0f);
			Cycle.setScale(1.0f);
			sfx_tdk_mengayuh.Play();
			// Play runs every idle frame; once the idle track is playing, the other track is
			// stopped so only one is heard.
			if (sfx_tdk_mengayuh.theMusic().isPlaying())sfx_mengayuh.Stop();
			// While Mc is off its resting Y, a new one-second move back is registered on every
			// frame until it arrives.
			if(Mc.GetY() != (GameEngine.CAMERA_HEIGHT/6.0f))Mc.theSprite().registerEntityModifier(new MoveYModifier(1f,Mc.GetY(),GameEngine.CAMERA_HEIGHT/6.0f));

			break;
			
		case iDefine_Object.MC_SPEED:
			// These moves are registered every frame in this state, even when the sprites are
			// already at rest.
			Mc.theSprite().registerEntityModifier(new MoveYModifier(1f,Mc.GetY(),GameEngine.CAMERA_HEIGHT/6.0f));
			Cycle.theSprite().registerEntityModifier(new MoveYModifier(1f,Cycle.GetY(),GameEngine.CAMERA_HEIGHT/6.0f));
			Cycle.theSprite().setVisible(true);
			Mc.theSprite().setVisible(false);
			Anim_Jump.theSprite().setVisible(false);
			Mc.setScale(1.0f);
			Cycle.setScale(1.0f);
			sfx_mengayuh.Play();
			if (sfx_mengayuh.theMusic().isPlaying())sfx_tdk_mengayuh.Stop();
			break;
			
		case iDefine_Object.MC_JUMP:
		
			// Both looping tracks stay silent for the whole jump.
			sfx_mengayuh.Stop();
			sfx_tdk_mengayuh.Stop();
			
			switch (subState) {
			case 0: 
					// JUMP
					if (jump_sound) {
						int sound = Utils.GetRandomInRange(0, sfx_jump.length-1);
						sfx_jump[sound].Play();
						jump_sound = false;
					}
					// Reaching maxY ends the rise: the phase becomes 1 and the plain sprite
					// replaces the jump sprite.
					if (Mc.GetY()>=maxY) {
						subState = 1;	
						Utils.TRACE("MUDUUUUUNNNNNN ");
						Anim_Jump.theSprite().setVisible(false);
						Mc.theSprite().setVisible(true);
					}
					else{
						Anim_Jump.theSprite().setY(Anim_Jump.GetY()+Utils.GetRatioHeight(1.0f));
						// The target lies 15 units past maxY, so Mc does cross the threshold
						// checked above.
						Mc.theSprite().registerEntityModifier(new MoveYModifier(0.1f,Mc.GetY(),maxY+Utils.GetRatioHeight(15.0f)));
						
						// The check comes before each increase, so growth from 1.0 in 0.05 steps
						// can end just past 1.3.
						if (Anim_Jump.theSprite().getScaleX()<=1.3f) {
							scale += 0.05;
							Anim_Jump.theSprite().setScale(scale);
						}
						
						// Both play states scroll at 3.0 while rising; they are set back to 2.0
						// when the jump ends.
						State_GamePlay.speed = 3.0f;
						State_GamePlay_Endless.speed = 3.0f;
						
						Utils.TRACE("MUDUNNNN "+Mc.GetY());
						
						Anim_Jump.theSprite().setCurrentTileIndex(index);
						Cycle.theSprite().setVisible(false);
							Anim_Jump.theSprite().setVisible(true);
							Mc.theSprite().setVisible(false);

					}	
				break;
				// TURUN
			case 1:
					// Either condition ends the jump: the jump sprite's X scale at 1.0 or less, or
					// Mc's Y below the resting Y. From 1.35 that takes about seven shrinking
					// frames; MC_IDLE then eases Mc back to rest.
					if (Anim_Jump.theSprite().getScaleX()<=1.0f || Mc.GetY()<GameEngine.CAMERA_HEIGHT/6.0f) {
						state = iDefine_Object.MC_IDLE;
						subState = 0;
						scale =1.0f;
						posY = GameEngine.CAMERA_HEIGHT/6.0f;
						State_GamePlay.speed = 2.0f;
						State_GamePlay_Endless.speed = 2.0f;
					}
					else {
						scale -=0.05;
						Anim_Jump.theSprite().setScale(scale);
					}
				break;

			default:
				break;
			}	
			break;
			
		// Entered from bump; only jatuh shows, and animate is called again on every frame the
		// state lasts.
		case iDefine_Object.MC_JATUH:
			Cycle.theSprite().setVisible(false);
				Anim_Jump.theSprite().setVisible(false);
				Mc.theSprite().setVisible(false);
				jatuh.theSprite().setVisible(true);
				jatuh.theSprite().animate(200);
			break;
	}
		
		// During a jump the other sprites keep their own positions; otherwise they follow Mc,
		// whose position the physics connector drives.
		if (state != iDefine_Object.MC_JUMP){
			Cycle.SetPos(Mc.GetX(), Mc.GetY());
			Anim_Jump.SetPos(Mc.GetX(), Mc.GetY());
			jatuh.SetPos(Mc.GetX(), Mc.GetY());
		}

	// bump computes its target from Mc's Y at the moment of the hit, so this exact match happens
	// only when the hit came at the resting Y.
	if (Mc.theSprite().getY()==bumpY)Mc.theSprite().registerEntityModifier(new MoveYModifier(0.3f,bumpY,GameEngine.CAMERA_HEIGHT/6.0f));
		
	Utils.TRACE("INDEX OBS = "+indexObs+", TYPE = "+typeObs);
	Utils.TRACE("bump  "+bump);
	}
	
	/**
	 * Each call builds a zero-gravity world holding Mc's dynamic box body and two static walls,
	 * attaches the sprites and walls to the scene, and makes the world step with it.
	 */
	public void init(AScene scene){

		// The world of the previous start leaves the scene it stepped on, and its native memory,
		// walls included, is freed.
		if (physicsWorld != null) {
			worldScene.theScene().unregisterUpdateHandler(physicsWorld);
			physicsWorld.dispose();
		}
		// Density 1 with zero elasticity and friction, so the body stops against a wall without
		// bouncing.
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.0f);
		// With no gravity, the body moves only from the tilt velocity, from setTransform and from
		// wall contact.
		physicsWorld = new PhysicsWorld(new Vector2(0,0), false);
		body = PhysicsFactory.createBoxBody(physicsWorld, Mc.theSprite(), BodyDef.BodyType.DynamicBody, objectFixtureDef); 
		
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f);
		PhysicsFactory.createBoxBody(physicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(physicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
		left.setVisible(false);
		right.setVisible(false);
		
		// Copies both position and rotation from the body to Mc's sprite on each world step.
		connector = new PhysicsConnector(Mc.theSprite(), body, true, true);
		
		scene.theScene().attachChild(Mc.theSprite());
		Cycle.theSprite().setVisible(false);
		scene.theScene().attachChild(Cycle.theSprite());
		scene.theScene().attachChild(Anim_Jump.theSprite());
		scene.theScene().attachChild(jatuh.theSprite());
		Anim_Jump.theSprite().setVisible(false);
		jatuh.theSprite().setVisible(false);
		Cycle.theSprite().animate(100);
		
		// The hidden rec_mc rides on Mc; Obstacle tests it against each obstacle's rectangle.
		Mc.theSprite().attachChild(rec_mc.theRect());
		
		jump_sound = false;
		
		scene.theScene().attachChild(left);
		scene.theScene().attachChild(right);
		
		physicsWorld.registerPhysicsConnector(connector);
		// From here on the world steps with the scene, and worldScene records that scene so the
		// next init can unregister the world.
		scene.theScene().registerUpdateHandler(physicsWorld);
		worldScene = scene;
		
	}
	
	public AAnimatedSprite getMc() {
		return Mc;
	}
	
	public ARectangle getRec() {
		return rec_mc;
	}

	public static void setMove(boolean mov){
		move = mov;
	}

	public void setState(int state) {
		// Writes the static state, so the change reaches onUpdate and Obstacle whatever the
		// instance.
		this.state = state;
	}

	public AAnimatedSprite getCycle() {
		return Cycle;
	}
	
	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		
		// X velocity is the accelerometer X times 4 (a reading of 2.5 gives 10 m/s) and Y velocity
		// is set to 0. While jumping, or while move is false, the last velocity is kept.
		if (state != iDefine_Object.MC_JUMP && move) 
			body.setLinearVelocity(new Vector2(pAccelerationData.getX() * 4, 0));
		
	}
	
	// BUMP
	
	public static void bump(int damage,int liveDamage,int indexObstacle,int typeObstacle) {
		float bumpY = Mc.GetY()-Utils.GetRatioHeight(30.0f);
		// Only the remembered pair itself is ignored: remembered (2,0) ignores (2,0) but counts a
		// hit of (2,1) and of (5,0).
		if (indexObs != indexObstacle || typeObs != typeObstacle) {
			indexObs = indexObstacle;
			typeObs = typeObstacle;
			if (GameData.ENDLESS)
				State_GamePlay_Endless.atatchTimer();
			else State_GamePlay.atatchTimer();
			if (GameData.ENDLESS)
				State_GamePlay_Endless.LIVE--;
			GameData.SECOND += damage;
			// 58 + 3 = 61 gives SECOND 1 and MINUTES + 1.
			if(GameData.SECOND>=60){
				GameData.SECOND -= 60;
				GameData.MINUTES++;
			}
			sfx_bump.Play();
			GameData.live -= liveDamage;
			GameEngine.vibrator.vibrate(600);
			State_GamePlay.bumpReborn = true;
			State_GamePlay_Endless.bumpReborn = true;
			state = iDefine_Object.MC_JATUH;
			State_GamePlay.state_tutor = 3;
			State_GamePlay_Endless.state_tutor = 3;
			Mc.theSprite().registerEntityModifier(new MoveYModifier(0.3f,Mc.GetY(),bumpY));
			Cycle.theSprite().registerEntityModifier(new MoveYModifier(0.3f,Cycle.GetY(),bumpY));	
			Utils.TRACE("KENAAAAAAAAA "+GameData.live);
		}
	}
	
	/**
	 * Uses the same repeat rule as bump: a new pair adds one to live and becomes the remembered
	 * pair. The pair is shared with bump and bumpCoin, so whichever handler ran last decides what
	 * is ignored.
	 */
	public static void bumpLive(int indexObstacle, int typeObstacle) {
		if (indexObs != indexObstacle || typeObs != typeObstacle) {
			sfx_live.Play();
			GameData.live++;
			indexObs = indexObstacle;
			typeObs = typeObstacle;
		}
	}
	
	/**
	 * A new pair adds value to COIN; a repeat of the remembered pair adds nothing.
	 */
	public static void bumpCoin(int indexObstacle,int typeObstacle,int value) {
		if (indexObs != indexObstacle || typeObs != typeObstacle) {
			sfx_koin.Play();
			GameData.COIN += value;
			indexObs = indexObstacle;
			typeObs = typeObstacle;
		}
	}
	
	public static void stopSfx(){
		// Stops both tracks when either one is playing.
		if (sfx_tdk_mengayuh.theMusic().isPlaying() || sfx_mengayuh.theMusic().isPlaying()) {
			sfx_mengayuh.Stop();
			sfx_tdk_mengayuh.Stop();
		}
	}

	public static void exit(){
		rec_mc.theRect().detachSelf();
		Mc.DetachSelf();
		Cycle.DetachSelf();
		destroyPhysicsWorld();
	}
	
	public static void unregMc(){
		// Leaves the world and walls in place; init must run again before tilt input uses body.
		physicsWorld.unregisterPhysicsConnector(connector);
		physicsWorld.destroyBody(body);
	}
	
	public void setCenterMc() {
		// pixel to meter ratio is 32
		final Vector2 centerPosition = Vector2Pool.obtain(Utils.GetAnchorX(Mc.theSprite().getWidth(), Anchor.CENTER)/32.0f, Utils.GetAnchorY(Mc.theSprite().getHeight(), Anchor.CENTER)/32.0f);
		// Keeps the current angle; the pooled vector goes back to the pool right after.
		body.setTransform(centerPosition, body.getAngle());
		Vector2Pool.recycle(centerPosition);
		// Shows the plain sprite again, hiding Cycle and jatuh.
		Mc.theSprite().setVisible(true);
		Cycle.theSprite().setVisible(false);
		jatuh.theSprite().setVisible(false);
	}
	
	/**
	 * Removes connectors and Mc's body. The wall bodies and the world itself remain until the next
	 * init frees them.
	 */
	public static void destroyPhysicsWorld(){
		physicsWorld.clearPhysicsConnectors();
		physicsWorld.destroyBody(body);
}
	
}
