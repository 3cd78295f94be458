// Stand-in for the Facebook SDK's FacebookDialog: present() asks for the share screen of the Facebook app for a result, and gives the pending call.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class FacebookDialog {
	public static final String ACTION_SHARE = "com.facebook.widget.ShareDialog";
	static final int REQUEST_CODE = 0xface;

	private final Activity activity;
	private final String link;

	FacebookDialog(final Activity activity, final String link) {
		this.activity = activity;
		this.link = link;
	}

	public PendingCall present() {
		final PendingCall pendingCall = new PendingCall();
		// If no installed activity handles this action, startActivityForResult throws
		// ActivityNotFoundException, as Android does for any intent.
		activity.startActivityForResult(new Intent(ACTION_SHARE).putExtra("link", link).putExtra("call_id", pendingCall.callId.toString()), REQUEST_CODE);
		return pendingCall;
	}

	public static class PendingCall {
		private final UUID callId = UUID.randomUUID();

		public int getRequestCode() {
			return REQUEST_CODE;
		}
	}

	public interface Callback {
		public void onError(PendingCall pendingCall, Exception error, Bundle data);

		public void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class ShareDialogBuilder {
		private final Activity activity;
		private String link;

		public ShareDialogBuilder(final Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setLink(final String link) {
			this.link = link;
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, link);
		}
	}
}
