// Stand-in for the Facebook SDK's Session (a sign-in service): opening one succeeds at once, as if the person had logged in.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
	private static Session activeSession;
	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	static void setActiveSession(final Session session) {
		activeSession = session;
	}

	public static Session openActiveSession(final Activity activity, final boolean allowLoginUI, final StatusCallback callback) {
		final Session session = new Session();
		session.state = SessionState.OPENED;
		activeSession = session;
		callback.call(session, session.state, null);
		return session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean onActivityResult(final Activity currentActivity, final int requestCode, final int resultCode, final Intent data) {
		return false;
	}

	public interface StatusCallback {
		public void call(Session session, SessionState state, Exception exception);
	}
}
