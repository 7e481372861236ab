/*
 * Keeps the server session alive while the app is in use. Each request started through this
 * service also calls checkSession, which cancels the pending timer and schedules a new one
 * DELAY_TIME ahead. When the timer fires, it checks whether updateRequestTime was called within
 * the last DELAY_TIME. If so, it asks the main activity to keep the session. It then schedules
 * itself again. The timer, runnable and last request time are static, so all instances share one
 * timer chain. The chain stops once the main activity reference is null.
 */
package com.selrilia.sswf.smail.dataservice;

import android.os.Handler;
import android.util.Log;

import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;

public class DataServiceWrapper extends DataService {
	private static Handler mTimer;
	private static Runnable mRun;
	/**
	 * 8 * 60 * 1000 = 480000 ms. The same value is both the timer period and the window in which a
	 * recorded request counts as recent activity.
	 */
	private static long DELAY_TIME = 8 * 60 * 1000; // 8분마다 한번식 최대한번
	private static long mLastRequestTimeMillies;

	public DataServiceWrapper(DataServiceListener listener) {
		super(listener);
	}

	public void requestStart(RequestEvent requestEvent) {
		super.requestStart(requestEvent);
		checkSession();
	}

	public static void checkSession() {
		if (TotalMainActivity.mTotalMainActivity == null)
			return;

		Log.e(KakaoUtil.getLogTag(""), Bannerbar.getLogPrefix("")
				+ System.currentTimeMillis());

		// Removing the earlier runnable keeps only one timer chain pending, so calls made in quick
		// succession do not pile up keepSession calls.
		if (mTimer != null && mRun != null) {
			mTimer.removeCallbacks(mRun);
		}

		mRun = new Runnable() {
			public void run() {
				Log.e(AntiVirusManager.decodeXor(""), OpenAPIBase.getKey("")
						+ System.currentTimeMillis());

				if (TotalMainActivity.mTotalMainActivity == null)
					return;

				// For example, if the last request was 5 minutes ago, 300000 + 480000 > 0 relative
				// to now, so the session is kept. After 9 minutes without a request it is skipped,
				// but the timer is still rescheduled.
				if ((mLastRequestTimeMillies + DELAY_TIME) > System
						.currentTimeMillis()) {

					Log.e(AntiVirusManager.decodeXor(""), OpenAPIBase.getKey(""));
					TotalMainActivity.mTotalMainActivity.keepSession();
				}

				checkSession();
			}
		};

		// A no-argument Handler binds to the calling thread's Looper, so checkSession must run on
		// a thread that has one, such as the main thread.
		mTimer = new Handler();
		mTimer.postDelayed(mRun, DELAY_TIME);
	}

	public static void updateRequestTime() {
		mLastRequestTimeMillies = System.currentTimeMillis();
	}
}
