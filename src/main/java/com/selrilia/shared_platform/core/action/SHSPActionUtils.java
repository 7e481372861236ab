/*
 * Packs utility requests into HashMaps and passes them with the caller's listener to the inherited
 * request. The requests cover barcode and QR code encoding to Base64 strings, a calendar, and
 * opening or closing a number keypad. Any map request returns is discarded here, so results reach
 * the caller only through the listener.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public class SHSPActionUtils extends SHSPAction{

	public SHSPActionUtils(){
		super();
	}
	
	/**
	 * The barcode and QR code methods build identical maps, with options under ONE_PARAM.
	 */
	public void barcodeToBase64EncodedString(Context context, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("ONE_PARAM", options);
		request(requestHash, listener);
	}

	public void qrcodeToBase64EncodedString(Context context, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("ONE_PARAM", options);
		request(requestHash, listener);
	}

	public void openCalendar(Context context, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("OPTIONS", options);
		request(requestHash, listener);
	}
	public void showNumberKeypad(Context context, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMS", options);
		request(requestHash, listener);
	}
	/**
	 * Takes no Context. SHSPActionSecureKey.hide calls it with both arguments null, so in that
	 * case PARAMS maps to null and no listener is passed.
	 */
	public void closeNumberKeypad(JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("PARAMS", options);
		request(requestHash, listener);
	}
}
