/*
 * Holds state that every command class shares through static fields: one ReentrantLock, an
 * application Context and a connection flag read and written by getConnect and setConnect, which
 * starts as CONNECT_FAIL. It also supplies the success code and message from MobileRSignError,
 * plus helpers for building login content and checking OS support.
 */
package com.lorvadex.mobilersign.command;

import android.content.Context;

import com.lorvadex.mobilersign.constants.MobileRSignConstants;
import com.lorvadex.mobilersign.constants.MobileRSignError;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRSignBase {
	private static final String TAG = MobileRSignBase.class.getSimpleName();

	protected static final ReentrantLock lock = new ReentrantLock();
	
	protected static Context mContext = null;
	
	protected static final String SUCCESS_CODE = MobileRSignError.COMMON_SUCCESS.getCode();
	protected static final String SUCCESS_MSG = MobileRSignError.COMMON_SUCCESS.getMsg();
	
	protected static final boolean CONNECT_FAIL = false;
	protected static final boolean CONNECT_SUCCESS = true;
	
	private static boolean mConnect = CONNECT_FAIL;
	
	public static boolean getConnect() {
		return mConnect;
	}
	
	public static void setConnect(boolean connect) {
		mConnect = connect;
	}
	

	/**
	 * Builds a JSON string with the token under "content" and the reduced public key under
	 * "reducedPub". A null argument drops its key, because org.json removes a mapping when put is
	 * given null. Returns null only if put throws.
	 */
	protected String getMakeLoginContent(String aToken, String aReducedPub) {
		JSONObject jobject = new JSONObject();
		try {
			jobject.put(MobileRSignConstants.BUNDLE_MAKE_LOGIN_CONTENT_KEY, aToken);
			jobject.put(MobileRSignConstants.BUNDLE_MAKE_LOGIN_CONTENT_REDUCED_PUBLIC_KEY, aReducedPub);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		return jobject.toString();
	}
	
	/**
	 * Every OS version is treated as supported here.
	 */
	protected boolean isSupportOSVersion() {
		return true;
	}
}
