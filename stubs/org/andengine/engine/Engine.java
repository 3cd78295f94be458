// Stand-in for AndEngine's Engine: the game loop, ticking on the main Looper, with no GL.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	/** The loop's step on the main Looper, in milliseconds. */
	private static final long STEP_MILLIS = 20;

	private final EngineOptions mEngineOptions;
	private final EngineLock mEngineLock = new EngineLock();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Ticks run on the main thread through this Handler, not on a separate update thread as in
	 * AndEngine, and nothing is drawn.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private IAccelerationListener mAccelerationListener;
	private SensorEventListener mSensorEventListener;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onTickUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning) {
				mHandler.postDelayed(this, STEP_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, STEP_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public EngineLock getEngineLock() {
		return mEngineLock;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/**
	 * The runnable waits for the next tick of the main-thread loop and then runs under the engine
	 * lock, not on a separate update thread.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * One tick: the runnables handed to the update thread, the engine's update handlers (a timer
	 * that has fired stays until it is unregistered), then the scene with its handlers, modifiers
	 * and children.
	 */
	void onTickUpdate(final float pSecondsElapsed) {
		mEngineLock.lock();
		try {
			final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				handler.onUpdate(pSecondsElapsed);
			}
			if (mScene != null) {
				mScene.onUpdate(pSecondsElapsed);
			}
		} finally {
			mEngineLock.unlock();
		}
	}

	/** A touch on the surface view: view pixels become camera units and go to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : mEngineOptions.getCamera().getWidth();
		final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : mEngineOptions.getCamera().getHeight();
		final TouchEvent touchEvent = TouchEvent.obtain(
				mEngineOptions.getCamera().getXMin() + pMotionEvent.getX() * mEngineOptions.getCamera().getWidth() / viewWidth,
				mEngineOptions.getCamera().getYMin() + pMotionEvent.getY() * mEngineOptions.getCamera().getHeight() / viewHeight,
				pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0));
		mEngineLock.lock();
		try {
			return mScene != null && mScene.onSceneTouchEvent(touchEvent);
		} finally {
			mEngineLock.unlock();
		}
	}

	/** Accelerometer readings from SensorManager go to the one listener; a new call replaces it. */
	public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
		mAccelerationListener = pAccelerationListener;
		if (mSensorEventListener != null) {
			return true;
		}
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				mEngineLock.lock();
				try {
					mAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
				} finally {
					mEngineLock.unlock();
				}
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		return sensorManager.registerListener(mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public static class EngineLock extends ReentrantLock {
		private static final long serialVersionUID = 1L;
	}
}
