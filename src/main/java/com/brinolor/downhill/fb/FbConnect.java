/*
 * Logs in to Facebook and posts the player's level result to their feed. The constructor opens the
 * active session, and once it is open and the /me request returns a user, it calls newFeed.
 * newFeed shows a web feed dialog whose title comes from GameData. A successful post calls
 * State_Win_Lose.nextLevel. ShareDialog instead presents the native share dialog and hands its
 * pending call to Main.helper. The stored activity is the parent for both dialogs and the context
 * for every toast.
 */
package com.brinolor.downhill.fb;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.brinolor.downhill.define.GameData;
import com.brinolor.downhill.state.Main;
import com.brinolor.downhill.state.State_Win_Lose;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FbConnect {
	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
	private boolean pendingPublishReauthorization = false;
	Activity activity;
	
	private static final String TAG = "Share";
	private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");

	public FbConnect(Activity activity)
	{		
		this.activity = activity;
		
		// Passing true lets the session show the login UI if needed. The callback sends the /me
		// request only when the session is open, so the feed dialog opens right after a successful
		// login.
		Session.openActiveSession(activity, true, new Session.StatusCallback() {

			// callback when session changes state
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				if (session.isOpened()) {
					// make request to the /me API
					Request.executeMeRequestAsync(session,
							new Request.GraphUserCallback() {

								// callback after Graph API response with user object
								@Override
								public void onCompleted(GraphUser user, Response response) {
									if (user != null) {
										newFeed();
										
									}
								}
							}
							);
				}
			}
		});
	}		
			
	
	//
	// STATUS CHANGED
	//
	private void onSessionStateChange(Session session, SessionState state,Exception exception) {
	

		if (state.isOpened()) {
			Log.i(TAG, "Logged in...");
		} else if (state.isClosed()) {
			Log.i(TAG, "Logged out...");
		}
	}

	/**
	 * Returns false at the first element missing from superset; an empty subset yields true.
	 */
	private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}	
	
	//
	// NEW FEED ---> WEBVIEW
	//
	public void newFeed(){
		// Bundle keys are the fields of the feed post; putting "name" twice leaves one entry
		// holding the last value.
		Bundle params = new Bundle();
				params.putString("name", "DownHill Adrenaline");
		params.putString("caption", "First 2D Android Infinite Run Game");
		params.putString("description", "Downhill Adrenaline is casual sport infinite run game ");
		params.putString("link", "https://www.facebook.com/ExampleStudio");
		params.putString("name", "DownHill Adrenaline");		
		params.putString("picture", "http://studio.example/assets/img/down-hill.png");
						
		WebDialog feedDialog = (
				new WebDialog.FeedDialogBuilder(activity,
						Session.getActiveSession(),
						params))
						.setOnCompleteListener(new WebDialog.OnCompleteListener() {

							@Override
							public void onComplete(Bundle values, FacebookException error) {
								// There are four outcomes. No error with a post_id is a successful
								// post and advances the level. No error without an id is a cancel.
								// A FacebookOperationCanceledException is the dialog being closed.
								// Any other error is a failed post.
								if (error == null) {	
									final String postId = values.getString("post_id");
									if (postId != null) {
										Toast.makeText(activity,"Posted story, id: "+postId,Toast.LENGTH_SHORT).show();
										Toast.makeText(activity,"To Next Level Go to Level Select",Toast.LENGTH_LONG).show();
										State_Win_Lose.nextLevel();
										
									} else {
										// User clicked the Cancel button
										Toast.makeText(activity.getApplicationContext(), "Publish cancelled", Toast.LENGTH_SHORT).show();
									}
								} else if (error instanceof FacebookOperationCanceledException) {
									// User clicked the "x" button
									Toast.makeText(activity.getApplicationContext(),"Publish cancelled",Toast.LENGTH_SHORT).show();
								} else {
									// Generic, ex: network error
									Toast.makeText(activity.getApplicationContext(), "Error posting story", Toast.LENGTH_SHORT).show();
								}
							}
						}
								
														
						).build();
		feedDialog.show();
		// The title is shown 1-based, so LEVEL_INDEX 0 reads "Level 1". The star count is read
		// from STAR_LEVEL, indexed first by MAP_INDEX and then by LEVEL_INDEX.
		feedDialog.setTitle("Level "+ (GameData.LEVEL_INDEX+1) + ", With " + GameData.STAR_LEVEL[GameData.MAP_INDEX][GameData.LEVEL_INDEX] + " Star");
	}//FEED METHOD ENDING METHOD


	//
	// Share
	//

	public void ShareDialog (){																	
		FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
		.setLink("https://facebook.com/examplestudio")				
		.build();
		// present() returns the pending call, and Main.helper tracks it so the share result can be
		// delivered back to the activity.
		Main.helper.trackPendingDialogCall(shareDialog.present());		
	}	

	
}//FBCONNECT CLASS ENDING
