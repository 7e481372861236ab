/*
 * Helpers that start or build intents for other installed packages, check whether a package is
 * installed by scanning the installed-application list, read the last ten digits of the device's
 * line-1 number after a permission check, and reverse a two-key XOR mask on a string. Each method
 * is a static call with no shared state. The four-argument checkPackage returns an intent for the
 * caller to start, while moveMarket and setPackageStart start their activities themselves.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.android.gms.common.R;

import java.util.List;

public class UtilSystem {

	// 마켓으로 이동 시키기 (구글플레이앱 실행) :
	public static void moveMarket(final Context context , String folder) {
		// The action comes from R.c and the data URI from the given string; the NEW_TASK flag lets
		// this start from a context that is not an Activity.
		Intent intent3 = new Intent(R.c(""), Uri
				.parse(folder));
		intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent3); // 구글 플레이
	}

	// 해당 패키지 실행 해주기 : app 설치 되어있다면 해당 실행시켜주고, 설치안되어있으면 마켓이동 팝업처리해줌
	public static Intent checkPackage(Context context, String packageName, String urlVal, String marketStore) {
		final PackageManager pm = context.getPackageManager();
		final List<ApplicationInfo> appList = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		Intent Intent = null;
		// A non-empty urlVal takes precedence, and a null or empty one falls back to marketStore;
		// this intent is returned only if the package is not found.
		if (urlVal != null && !urlVal.equals("")) {
			Intent = new Intent(R.c(""),
					Uri.parse(urlVal));
		} else {
			Intent = new Intent(android.support.v7.cardview.R.c(""),
					Uri.parse(marketStore));
		}
		for (ApplicationInfo info : appList) {
			// The first matching package replaces the fallback with its launch intent and returns
			// early, so no toast is shown.
			if (packageName.equals(info.packageName)) {
				Intent = new Intent(pm.getLaunchIntentForPackage(info.packageName));
				return Intent;
			}
		}

		// Reached only when the package is absent; the toast appears and the fallback intent is
		// returned without being started.
		Toast.makeText(context,
				android.support.v7.cardview.R.c(""), Toast.LENGTH_SHORT).show();
		return Intent;
	}

	// 설치된 패키지 앱 실행 시켜줌 : exe
	public static void setPackageStart(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				packageName);
		context.startActivity(intent);
	}

	// 패키지 설치 되어있는지 체크
	public static boolean checkPackage(Context context, String packageName) {
		boolean chkInstall = false;

		/* 설치된 패키지 정보 체크 */
		final PackageManager pm = context.getPackageManager();
		final List<ApplicationInfo> appList = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		// Linear scan of every installed application that stops at the first package name match.
		for (ApplicationInfo info : appList) {
			if (packageName.equals(info.packageName)) {
				chkInstall = true;
				break;
			}
		}
		return chkInstall;
	}

	// 단말 핸드폰번호 가져오기
	public static String getMyPhoneNumber(Context context) {
		String result = "";
		if (ActivityCompat.checkSelfPermission(context ,  android.support.v7.cardview.R.c("")) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(R.c(""));
			String line1Number = telManager.getLine1Number();
			// Numbers shorter than ten characters give an empty result; longer ones keep the
			// trailing ten, so "+15551234567" (12 characters) yields "5551234567".
			if (line1Number != null && line1Number.length() >= 10) {
				result = line1Number.substring(line1Number.length() - 10, line1Number.length());
			}
		}

		return result;
	}

	// 문자 디크립트
	public static String decodeString(String str) {
		final int len = str.length();
		final char[] chars = new char[len];
		// Walks from the last character backward, XORing alternately with 0x48 and 0x7a, so for
		// length 3 index 2 uses 0x48, index 1 uses 0x7a and index 0 uses 0x48; XOR is its own
		// inverse, so applying this twice restores the input.
		int i = len - 1;

		while (i >= 0) {
			chars[i] = (char) (str.charAt(i--) ^ 0x48);
			// Stops an odd-length string after its first character, which avoids reading index -1.
			if (i < 0) {
				break;
			}
			chars[i] = (char) (str.charAt(i--) ^ 0x7a);
		}

		return new String(chars);
	}

	/**
	 * F, decode and decodeName all return their argument unchanged.
	 */
	public static String F(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeName(String s) {
		return s;
	}
}
