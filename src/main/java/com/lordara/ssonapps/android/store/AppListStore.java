package com.lordara.ssonapps.android.store;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The package names of the SSO app list and the session settings of the configuration file
 * assets/ssonapps.properties (keys "ssonapps.api.session.update" and
 * "ssonapps.api.session.period", in milliseconds).
 */
public class AppListStore {
	public static final String CONFIG_FILE = "ssonapps.properties";

	private static AppListStore instance;

	private final Properties config = new Properties();
	private final List<String> packageNames = new ArrayList<String>();
	private int packageCount;
	private boolean updated;

	private AppListStore(Context context) {
		if (context != null) {
			try {
				InputStream in = context.getAssets().open(CONFIG_FILE);
				try {
					config.load(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				// no configuration file: the session settings stay unset
			}
		}
	}

	public static synchronized AppListStore getInstance(Context context) {
		if (instance == null) {
			instance = new AppListStore(context);
		}
		return instance;
	}

	/** The store when one was created, else null. */
	public static synchronized AppListStore peekInstance() {
		return instance;
	}

	public Properties getConfig() {
		return config;
	}

	public String getSessionUpdateUrl() {
		return config.getProperty("ssonapps.api.session.update");
	}

	public long getSessionUpdatePeriod() {
		return Long.parseLong(config.getProperty("ssonapps.api.session.period"));
	}

	public synchronized void addPackageName(String packageName) {
		if (!packageNames.contains(packageName)) {
			packageNames.add(packageName);
		}
	}

	public synchronized List<String> getPackageNames() {
		return new ArrayList<String>(packageNames);
	}

	public int getPackageCount() {
		return packageCount;
	}

	public synchronized void setPackageCount(int packageCount) {
		this.packageCount = packageCount;
		packageNames.clear();
	}

	public boolean isUpdated() {
		return updated;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
}
