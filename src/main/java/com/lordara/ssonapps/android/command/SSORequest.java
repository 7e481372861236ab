package com.lordara.ssonapps.android.command;

import android.app.Activity;
import android.content.Context;

import java.util.Properties;

/**
 * Input of a command: its properties (the command name, the urls of the configuration) and the
 * device and screen it runs for.
 */
public class SSORequest {
	private final Properties prop = new Properties();
	private Activity activity;
	private Context context;
	private String devId;
	private int processCnt;
	private String cookies;

	public Properties getProp() {
		return prop;
	}

	public String getProperty(String key) {
		return prop.getProperty(key);
	}

	public void setProperty(String key, String value) {
		prop.setProperty(key, value);
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getDevId() {
		return devId;
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public int getProcessCnt() {
		return processCnt;
	}

	public void setProcessCnt(int processCnt) {
		this.processCnt = processCnt;
	}

	public String getCookies() {
		return cookies;
	}

	public void setCookies(String cookies) {
		this.cookies = cookies;
	}
}
