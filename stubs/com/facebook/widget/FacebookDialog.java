// Stand-in for the Facebook SDK's FacebookDialog: the share dialog of the Facebook app, which is not here; present() gives its pending call.
package com.facebook.widget;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class FacebookDialog {
	private final String link;

	FacebookDialog(final String link) {
		this.link = link;
	}

	public PendingCall present() {
		return new PendingCall(link);
	}

	public static class PendingCall {
		private final UUID callId = UUID.randomUUID();
		private final String link;

		PendingCall(final String link) {
			this.link = link;
		}

		public int getRequestCode() {
			return 0xface;
		}
	}

	public interface Callback {
		public void onError(PendingCall pendingCall, Exception error, Bundle data);

		public void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class ShareDialogBuilder {
		private String link;

		public ShareDialogBuilder(final Activity activity) {
		}

		public ShareDialogBuilder setLink(final String link) {
			this.link = link;
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(link);
		}
	}
}
