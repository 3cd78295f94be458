// Stand-in for the Facebook SDK's WebDialog: a plain Dialog with the feed's name and caption and Share and Cancel buttons.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

import java.util.UUID;

public class WebDialog extends Dialog {
	private OnCompleteListener listener;
	private boolean completed;

	WebDialog(final Context context, final Bundle parameters, final OnCompleteListener onCompleteListener) {
		super(context);
		listener = onCompleteListener;
		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		final TextView name = new TextView(context);
		name.setText(parameters.getString("name"));
		final TextView caption = new TextView(context);
		caption.setText(parameters.getString("caption"));
		final Button share = new Button(context);
		share.setText("Share");
		share.setOnClickListener(v -> {
			final Bundle values = new Bundle();
			// The post id is a random UUID made up on the device, where the real feed dialog
			// returns the id Facebook gave the post.
			values.putString("post_id", UUID.randomUUID().toString());
			complete(values, null);
			dismiss();
		});
		final Button cancel = new Button(context);
		cancel.setText("Cancel");
		cancel.setOnClickListener(v -> cancel());
		layout.addView(name);
		layout.addView(caption);
		layout.addView(share);
		layout.addView(cancel);
		setContentView(layout);
		setOnDismissListener((DialogInterface dialog) -> complete(null, new FacebookOperationCanceledException()));
	}

	private void complete(final Bundle values, final FacebookException error) {
		if (!completed) {
			completed = true;
			if (listener != null) {
				listener.onComplete(values, error);
			}
		}
	}

	public interface OnCompleteListener {
		public void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle parameters;
		private OnCompleteListener listener;

		/**
		 * The session is ignored here, while the real builder uses it to sign the feed request.
		 */
		public FeedDialogBuilder(final Context context, final Session session, final Bundle parameters) {
			this.context = context;
			this.parameters = parameters;
		}

		public FeedDialogBuilder setOnCompleteListener(final OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, parameters, listener);
		}
	}
}
