/*
 * Sends screen and event hits to Google Analytics through one lazily built singleton. The first
 * instance() call runs the constructor, which creates the shared GoogleAnalytics and Tracker from
 * the platform's application context. Each hit method reads its fields from a JSON object, drops
 * the hit if a required field is empty, and logs any failure instead of throwing it.
 */
package com.selrilia.sswf.smail.openapi;

import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPActivator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.smail.Util.StateManager;

import org.json.JSONObject;

public class SPGoogleAnalytics {
	public void request(SHSPActivator.Action action, JSONObject data) { return ;}

	private static final String TRACKER_ID = "";
	public static SPGoogleAnalytics instance() {
		// Double-checked locking: the volatile field makes a fully built instance visible to the
		// unlocked read, and the second check stops two threads from both constructing one.
		if(__instance == null) {
			synchronized(SPGoogleAnalytics.class) {
				if(__instance == null)
					__instance = new SPGoogleAnalytics();
			}
		}
		return __instance;
	}

	private static volatile SPGoogleAnalytics __instance = null;
	private SPGoogleAnalytics() {
		initializeDefaultTracker();
	}

	/**
	 * These fields are static and shared, so the null checks below skip any object already
	 * created.
	 */
	private static GoogleAnalytics mAnalytics = null;
	private static Tracker mTracker = null;

	private void initializeDefaultTracker() {
		try {
			if(mAnalytics == null) {
				mAnalytics = GoogleAnalytics.getInstance(SHSharedPlatform.instance()
						.getApplicationContext());
			}

			if(mTracker == null) {
				mTracker = mAnalytics.newTracker(TRACKER_ID);
			}
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}

	public void googleAnalyticsScreen(JSONObject json) {
		String title = json.optString(SHBHardwareSecure.unscramble(""));
		String hitType = json.optString(StateManager.unscramble(""));
		String dim2 = json.optString(SHBHardwareSecure.unscramble(""));

		// All three fields are required; if any is missing, no hit is sent and no error is
		// reported.
		if(TextUtils.isEmpty(title)
				|| TextUtils.isEmpty(hitType)
				|| TextUtils.isEmpty(dim2)) {
			return ;
		}

		try {
			mTracker.setScreenName(hitType);
			mTracker.set(StateManager.unscramble(""), dim2); 

			// 구글에 넘길 커스텀 디멘젼 작성.
			int dim = 3;
			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
			.setCustomDimension(1, title)
			.setCustomDimension(2, dim2);

			// Dimensions 3 through 10 come from keys built as the prefix plus the index, so dim 3
			// reads prefix+"3"; an absent key sends an empty string.
			while(dim <= 10) {
				builder.setCustomDimension(dim, json.optString(SHBHardwareSecure.unscramble("")+dim, ""));
				++dim;
			}

			mTracker.send(builder.build());
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}

	public void googleAnalyticsEvent(JSONObject json) {
		String category = json.optString(StateManager.unscramble(""));
		String guid = json.optString(SHBHardwareSecure.unscramble(""));
		String action = json.optString(StateManager.unscramble(""));
		String label = json.optString(SHBHardwareSecure.unscramble(""));
		String dim2 = json.optString(StateManager.unscramble(""));

		if(TextUtils.isEmpty(category)
				|| TextUtils.isEmpty(dim2)
				|| TextUtils.isEmpty(guid)
				|| TextUtils.isEmpty(action)) {
			return ;
		}

		try {
			// Build and send an Event.

			HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
			.setCustomDimension(1, category)
			.setCustomDimension(2, dim2);

			// The guid field, not category, becomes the event category; category goes only into
			// dimension 1.
			builder.setCategory(guid);

			builder.setAction(action);	

			if(!TextUtils.isEmpty(label)) 
				builder.setLabel(label);

			mTracker.set(SHBHardwareSecure.unscramble(""), dim2);

			mTracker.send(builder.build());
		} catch(Exception e) {
			SHSPLog.trace(e);
		}
	}
}
