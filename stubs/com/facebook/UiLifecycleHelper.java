// Stand-in for the Facebook SDK's UiLifecycleHelper: keeps an active session and the pending dialog call.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private FacebookDialog.PendingCall pendingFacebookDialogCall;

	public UiLifecycleHelper(final Activity activity, final Session.StatusCallback callback) {
	}

	public void onCreate(final Bundle savedInstanceState) {
		if (Session.getActiveSession() == null) {
			Session.setActiveSession(new Session());
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(final Bundle outState) {
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data, final FacebookDialog.Callback facebookDialogCallback) {
		if (pendingFacebookDialogCall != null && pendingFacebookDialogCall.getRequestCode() == requestCode) {
			// Only onComplete is ever called here, with the result extras; the SDK's helper can
			// also call onError and passes results to the active session.
			facebookDialogCallback.onComplete(pendingFacebookDialogCall, data == null ? new Bundle() : data.getExtras());
			pendingFacebookDialogCall = null;
		}
	}

	public void trackPendingDialogCall(final FacebookDialog.PendingCall pendingCall) {
		pendingFacebookDialogCall = pendingCall;
	}
}
