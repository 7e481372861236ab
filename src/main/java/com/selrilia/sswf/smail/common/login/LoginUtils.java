package com.selrilia.sswf.smail.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;

/**
 * What every smail request carries (device, app and login fields) and the moves between the login screens.
 * Login types as SmailApplication.setLoginType keeps them: 1 certificate, 2 ID, 3 PIN.
 */
public class LoginUtils {

	public static final int LOGIN_TYPE_CERT = 1;
	public static final int LOGIN_TYPE_ID = 2;
	public static final int LOGIN_TYPE_PIN = 3;

	private static final String PREF_NAME = "smail_login";
	private static final String PREF_FIRST_LOGIN = "first_login";

	// ------------------------------------------------------------------ request parameters

	/** Device and app fields of every request. */
	private static JSONObject commonFields(Context context) {
		JSONObject f = new JSONObject();
		try {
			f.put("", "A");
			f.put("", Build.VERSION.RELEASE);
			f.put("", Build.MODEL);
			f.put("", SystemInfo.getVersionName(context));
			f.put("", SystemInfo.getUUID1(context));
			f.put("", SystemInfo.getUUID2(context));
		} catch (JSONException e) {
			// String values are always accepted
		}
		return f;
	}

	private static void copy(JSONObject from, JSONObject to) {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			try {
				to.put(key, from.opt(key));
			} catch (JSONException e) {
				// keys from a JSONObject are valid
			}
		}
	}

	private static void copy(JSONObject from, DataSet to) {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			to.setData(key, from.optString(key));
		}
	}

	public static void addAndroidCommonParams(JSONObject params, Context context) {
		copy(commonFields(context), params);
	}

	public static void addAndroidCommonParams(DataSet params, Context context) {
		copy(commonFields(context), params);
	}

	/** The common fields for a request made from a service (no screen). */
	public static void addAndroidCommonParamsService(JSONObject params, Context context) {
		addAndroidCommonParams(params, context);
	}

	public static void addAndroidCommonParamsService(DataSet params, Context context) {
		addAndroidCommonParams(params, context);
	}

	public static void addCommonParams(JSONObject params, Context context) {
		addAndroidCommonParams(params, context);
	}

	public static void addCommonParams(DataSet params, Context context) {
		addAndroidCommonParams(params, context);
	}

	/** The fields of the polling request: the common ones and the push token. */
	public static void addPollingParams(JSONObject params, Context context) {
		addAndroidCommonParams(params, context);
		try {
			params.put("", "Y");
		} catch (JSONException e) {
			// String values are always accepted
		}
	}

	public static void addPollingParams(DataSet params, Context context) {
		addAndroidCommonParams(params, context);
		params.setData("", "Y");
	}

	/** The device identifiers of the KTB module. */
	public static void addDataSetKTB(JSONObject params, Context context) {
		try {
			params.put("", android.os.KtbUtils.getUUID1(context));
			params.put("", android.os.KtbUtils.getUUID2(context));
		} catch (JSONException e) {
			// String values are always accepted
		}
	}

	public static void addDataSetKTB(DataSet params, Context context) {
		params.setData("", android.os.KtbUtils.getUUID1(context));
		params.setData("", android.os.KtbUtils.getUUID2(context));
	}

	/** The fields of the login answer that later requests send back (session, customer). */
	public static void addLoginAfterParams(JSONObject params, JSONObject loginInfo) {
		if (loginInfo != null) {
			copy(loginInfo, params);
		}
	}

	public static void addLoginAfterParams(DataSet params, JSONObject loginInfo) {
		if (loginInfo != null) {
			copy(loginInfo, params);
		}
	}

	/** The fields of the login answer, then those of the identification answer (a user identified, not logged in). */
	public static void addLoginAfterParams(JSONObject params, JSONObject loginInfo, JSONObject identifyInfo) {
		addLoginAfterParams(params, loginInfo);
		addLoginAfterParams(params, identifyInfo);
	}

	/** SHA-256 (hex) of the installed APK: the integrity sum the servers compare. */
	public static String getSum(Context context) throws Exception {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				md.update(buf, 0, n);
			}
		} finally {
			in.close();
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : md.digest()) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	// ------------------------------------------------------------------ state

	/** False when the process was recreated while logged in (the login info is gone): the app must start over. */
	public static boolean checkLowMemoryRestart(BaseApplication app) {
		return !(app.isSavedLoginStatus() && app.getLoginInfo() == null);
	}

	public static boolean isFirstLogin(Context context) {
		return prefs(context).getBoolean(PREF_FIRST_LOGIN, true);
	}

	public static void setFirstLogin(Context context, boolean first) {
		prefs(context).edit().putBoolean(PREF_FIRST_LOGIN, first).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	// ------------------------------------------------------------------ moves

	// The screens are named, not linked: this class is used by the screens themselves.
	private static final String PKG = "com.selrilia.sswf.smail.";

	private static Intent screen(Context context, String name) {
		return new Intent().setClassName(context, PKG + name);
	}

	private static String loginScreen(int loginType) {
		switch (loginType) {
			case LOGIN_TYPE_PIN:
				return "activity.login.LoginPinActivity";
			case LOGIN_TYPE_ID:
				return "activity.login.LoginIdActivity";
			default:
				return "activity.login.LoginCertActivity";
		}
	}

	/** Opens the login screen of the saved login type. */
	public static void moveLoginForSave(Context context, int loginType) {
		Intent intent = screen(context, loginScreen(loginType));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** The same, from outside a task (the shared platform): clear starts a new task without the screens before. */
	public static void moveLoginForSave(Context context, int loginType, boolean clear) {
		moveLoginForSave(context, loginType, clear, false);
	}

	/** The same; noAnimation opens it without the transition. */
	public static void moveLoginForSave(Context context, int loginType, boolean clear, boolean noAnimation) {
		Intent intent = screen(context, loginScreen(loginType));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (clear) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		if (noAnimation) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		}
		context.startActivity(intent);
	}

	/** Opens the login screen of the type another login screen answered with. */
	public static void moveLoginForResult(Activity activity, int loginType) {
		moveLoginForSave(activity, loginType);
	}

	public static void moveSettingLogin(Activity activity) {
		activity.startActivity(screen(activity, "fragmentactivity.login.SetLoginActivity"));
	}

	public static void moveCertCenter(Activity activity) {
		activity.startActivity(new Intent().setClassName(activity, "com.selrilia.sswf.common.component.cert.SBCertManagerActivity"));
	}

	/** Starts the service registration again (agreement first). */
	public static void moveRejoinService(Activity activity) {
		activity.startActivity(screen(activity, "activity.registerService.RegAgreeActivity"));
	}

	/** Opens the notices at the given tab. */
	public static void moveNotice(Activity activity, int tab) {
		Intent intent = screen(activity, "fragment.sidemenu.NoticeNfaq.NewsActivity");
		intent.putExtra("tab", tab);
		activity.startActivity(intent);
	}
}
