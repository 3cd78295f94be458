/*
 * Checks the activity's calls to analytics, ads and Facebook from a started game, reading recorded
 * hits, requests and intents through reflection or Robolectric shadows. Each test begins at the
 * first-level race that RaceSetup reaches. Analytics and ads are checked both at startup and after
 * toRun, because the running race sends its own screen name and asks for its own interstitial. The
 * Facebook checks follow one flow: the feed dialog is shown and cancelled, and then the share
 * dialog's result is delivered back to the activity.
 */
package com.brinolor.downhill.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinolor.downhill.R;
import com.brinolor.downhill.ads.MyCustomEvent;
import com.brinolor.downhill.fb.FbConnect;
import com.facebook.widget.FacebookDialog;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The services the activity calls: analytics, ads and Facebook, through their stand-ins. */
public class ServicesTest extends RaceSetup {

	/** The app view is sent at the start, the race names its level, the preference opts out. */
	@Test
	public void analyticsSendsTheAppViewNamesTheRaceAndFollowsTheOptOut() {
		// The tracker's private hits list, read through Tracker's own declared field; entry 0 is
		// the earliest hit, sent at startup.
		@SuppressWarnings("unchecked")
		List<Map<String, String>> hits = (List<Map<String, String>>) field(Main.mTracker, Tracker.class, "hits");
		assertEquals("appview", hits.get(0).get("&t"));
		toRun();
		// &cd is the tracker's screen name field, which the race sets once it runs.
		assertEquals("GAME PLAY LEVEL 1", Main.mTracker.get("&cd"));

		// commit writes synchronously, so the opt-out flag can be checked straight after each
		// write: true opts out and false opts back in.
		PreferenceManager.getDefaultSharedPreferences(device.main).edit().putBoolean("trackingPreference", true).commit();
		assertTrue(GoogleAnalytics.getInstance(device.main).getAppOptOut());
		PreferenceManager.getDefaultSharedPreferences(device.main).edit().putBoolean("trackingPreference", false).commit();
		assertFalse(GoogleAnalytics.getInstance(device.main).getAppOptOut());
	}

	/** The banner lies over the game surface and asks for an ad; the race asks for an interstitial. */
	@Test
	public void bannerOverTheGameAndAnInterstitialForTheRace() {
		// The first child of the content view is the frame that holds the game surface; in a
		// FrameLayout the child at index 1 is drawn after index 0, so the banner lies on top.
		ViewGroup frame = (ViewGroup) ((ViewGroup) device.main.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(Main.adView, frame.getChildAt(1));
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) Main.adView.getLayoutParams()).gravity);
		// A non-null request shows that the banner asked for an ad.
		assertNotNull(field(Main.adView, AdView.class, "request"));
		toRun();
		assertNotNull(field(Main.interstitialAd, InterstitialAd.class, "request"));

		// runOnUiThread runs the action at once when it is called from the UI thread, so
		// visibility can be checked on the next line.
		device.main.runOnUiThread(Main::HideAd);
		assertEquals(View.GONE, Main.adView.getVisibility());
		device.main.runOnUiThread(Main::ShowAd);
		assertEquals(View.VISIBLE, Main.adView.getVisibility());
		// ShowAd also sets an animation on the view.
		assertNotNull(Main.adView.getAnimation());
	}

	/** The custom banner event answers with the click image. */
	@Test
	public void customBannerEventAnswersWithTheClickImage() {
		final List<View> received = new ArrayList<View>();
		// The listener collects every view passed to onReceivedAd; the list is read straight after
		// the call, so the image must be delivered before requestBannerAd returns.
		new MyCustomEvent().requestBannerAd(new CustomEventBannerListener() {
			@Override
			public void onReceivedAd(View view) {
				received.add(view);
			}
		}, device.main, "label", "parameter", new com.google.ads.AdSize(), new com.google.ads.mediation.MediationAdRequest(), null);
		ImageView image = (ImageView) received.get(0);
		// The drawable's shadow keeps the resource id it was created from.
		assertEquals(R.drawable.click, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/** The feed dialog of the active session; the share dialog's call goes to Main.helper. */
	@Test
	public void feedDialogAndShareDialog() {
		device.main.facebookFeedDialog();
		// The most recent dialog Robolectric recorded is taken to be the feed dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ArrayList<View> caption = new ArrayList<View>();
		// Searches the dialog's view tree by text; exactly one view must carry the caption.
		dialog.getWindow().getDecorView().findViewsWithText(caption, "Your games name", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, caption.size());
		// Cancel closes the feed dialog before the share dialog is started.
		device.button("Cancel");

		new FbConnect(device.main).ShareDialog();
		// ShareDialog starts an activity for a result, and its intent must carry the share action.
		Intent share = shadowOf(device.main).getNextStartedActivityForResult().intent;
		assertEquals(FacebookDialog.ACTION_SHARE, share.getAction());
		// The log is cleared so that only lines written while the result is handled are searched.
		ShadowLog.clear();
		// An OK result with an empty intent is fed back to the activity, whose handling must log
		// Success! under the Activity tag.
		shadowOf(device.main).receiveResult(share, Activity.RESULT_OK, new Intent());
		assertTrue(ShadowLog.getLogsForTag("Activity").stream().anyMatch(log -> log.msg.equals("Success!")));
	}
}
