package com.lordara.ssonapps.android.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.lordara.ssonapps.android.store.AppListStore;

import java.util.List;

/**
 * Reads the stored SSO app list against the running processes.
 */
public class AppListManager {
	private static final AppListManager INSTANCE = new AppListManager();

	private AppListManager() {
	}

	public static AppListManager getInstance() {
		return INSTANCE;
	}

	/** Marks the stored app list as current (true) or due for a new download (false). */
	public void setUpdated(boolean updated) {
		AppListStore store = AppListStore.peekInstance();
		if (store != null) {
			store.setUpdated(updated);
		}
	}

	/** Counts the running processes whose name is a package of the app list. */
	public int countAppProcesses(Context context, Activity activity) {
		List<String> packages = AppListStore.getInstance(context).getPackageNames();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		int count = 0;
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (packages.contains(info.processName)) {
					count++;
				}
			}
		}
		return count;
	}
}
