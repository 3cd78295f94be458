package com.brinolor.downhill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brinolor.downhill.define.GameEngineConfiguration;
import com.brinolor.downhill.define.iGameDefines;
import com.brinolor.downhill.state.Main;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The host's part for the game under Robolectric: starts Main as Android does, moves Robolectric's
 * clock on in steps of the engine loop, and hands it touches, keys and accelerometer readings as
 * Android would.
 */
public class Device {
	public static final long STEP = 20;

	public final ActivityController<Main> controller;
	/** Called after every step: the start's report. */
	public Runnable afterStep;
	public final Main main;
	private final SensorManager sensorManager;

	public Device() {
		// The game's own trace prints on every tick; -Dplay.trace=true keeps it.
		GameEngineConfiguration.debug = Boolean.getBoolean("play.trace");
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		sensorManager = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Starts the game and runs it to the main menu. */
	public static Device atMainMenu() {
		Device device = new Device();
		if (!device.runUntil(iGameDefines.GAME_STATE_MAIN_MENU, 30000)) {
			throw new AssertionError("no main menu");
		}
		return device;
	}

	/** Moves the clock on by ms, one loop step at a time. */
	public void run(long ms) {
		for (long t = 0; t < ms; t += STEP) {
			step();
		}
	}

	/** One step of the loop; an activity that has finished is first taken down, as Android does. */
	public void step() {
		if (main.isFinishing() && !main.isDestroyed()) {
			controller.pause().stop().destroy();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
		if (afterStep != null) {
			afterStep.run();
		}
	}

	/** Runs until the game is in state, with its enter phase done; false if ms pass first. */
	public boolean runUntil(int state, long ms) {
		for (long t = 0; t < ms; t += STEP) {
			step();
			if (main.gameCurrentState == state && main.messageCurrentState != 0) {
				return true;
			}
		}
		return false;
	}

	/** The game's surface: the first view of Main's layout. */
	public View surface() {
		return ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		surface().dispatchTouchEvent(event);
		event.recycle();
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step();
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
		step();
	}

	/** A tap as a finger makes it: down, held for 60 ms, up. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(60);
		touch(MotionEvent.ACTION_UP, x, y);
		step();
	}

	/** Taps the middle of an entity, where a person would. */
	public void tap(Entity entity) {
		tap(entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		step();
		int moves = 10;
		for (int i = 1; i <= moves; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / moves, y1 + (y2 - y1) * i / moves);
			step();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		step();
	}

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		step();
	}

	public void tilt(float x) {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { x, 0, SensorManager.GRAVITY_EARTH })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build();
		shadowOf(sensorManager).sendSensorEventToListeners(event);
		step();
	}

	/** Taps the button with this text in the dialog that shows. */
	public void button(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ArrayList<View> found = new ArrayList<View>();
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		// The dialog hands the click on through a message: it runs now, before the next tick.
		shadowOf(Looper.getMainLooper()).runOneTask();
		step();
	}

	/** The iGameDefines name of a game state. */
	public static String stateName(int state) {
		for (Field field : iGameDefines.class.getFields()) {
			try {
				if (field.getName().startsWith("GAME_STATE_") && field.getInt(null) == state) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return "GAME_STATE_" + state;
	}

	/** The visible texts of the scene that the engine shows, in tree order. */
	public String texts() {
		StringBuilder out = new StringBuilder();
		collect(main.getEngine().getScene(), out);
		return out.toString();
	}

	private static void collect(Entity entity, StringBuilder out) {
		if (entity == null || !entity.isVisible()) {
			return;
		}
		if (entity instanceof Text && ((Text) entity).getText().toString().trim().length() > 0) {
			out.append(out.length() == 0 ? "" : " | ").append(((Text) entity).getText().toString().trim());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), out);
		}
	}
}
