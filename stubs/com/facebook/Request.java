// Stand-in for the Facebook SDK's Request: the /me request answers with a person for an open session, with no network.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {
	public static void executeMeRequestAsync(final Session session, final GraphUserCallback callback) {
		final GraphUser user = session.isOpened() ? new GraphUser() {
		} : null;
		callback.onCompleted(user, new Response());
	}

	public interface GraphUserCallback {
		public void onCompleted(GraphUser user, Response response);
	}
}
