// Stand-in for AndEngine's RenderSurfaceView: a plain View that renders nothing and hands its touches to the engine.
package org.andengine.opengl.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final Activity pActivity) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		mEngine.onTouch(this, pMotionEvent);
		return true;
	}
}
