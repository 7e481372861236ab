package com.dalleria.ks;

import android.util.Log;

import com.priretec.common.KSHex;

/** Log of the certificate store code. */
public class KSLogger {
	private static final String TAG = "KS";

	public static void trace(String msg) {
		Log.v(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(TAG, tag + " : " + msg);
	}

	public static void printHex(String label, byte[] data) {
		Log.v(TAG, label + " : " + KSHex.encodeLowerSpace(data));
	}
}
