/*
 * Requests display, hiding and verification of the secure keypad, conversion of encrypted data to
 * plain data, and a USN value. Each method packs its arguments into a HashMap and passes it to the
 * inherited request. Results arrive through the listener, except in hide, which reads the map
 * request returns.
 */
package com.selrilia.shared_platform.core.action;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPActionSecureKey extends SHSPAction{

	public SHSPActionSecureKey(){
		super();
	}
	
	/**
	 * OPTIONS is a two-element JSONArray holding the literal string viewId first and then the
	 * options object.
	 */
	public void show(Context context, JSONObject options, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);

		JSONArray optionArray = new JSONArray();
		optionArray.put("viewId");
		optionArray.put(options);
		requestHash.put("OPTIONS", optionArray);

		request(requestHash, listener);
	}
	/**
	 * Closes the number keypad first and ignores any exception from that. It then sends an empty
	 * map and returns the Boolean under result, or false when no such entry comes back.
	 */
	public boolean hide() {
		try{
			SHSPActionUtils action = new SHSPActionUtils();
			action.closeNumberKeypad(null, null);

		}catch(Exception e){
		}

		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		HashMap<String, Object> returnHash = request(requestHash, null);
		if(returnHash != null && returnHash.containsKey("result")) {
			return (Boolean) returnHash.get("result");
		}
		return false;
	}

	/**
	 * table and list travel under the positional keys VALUE_1ST and VALUE_2ND.
	 */
	public void verify(Context context, String table, String list, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("VALUE_1ST", table);
		requestHash.put("VALUE_2ND", list);
		request(requestHash, listener);
	}

	public void changeToPlainData(Context context, String encData, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		requestHash.put("PARAMS", encData);
		request(requestHash, listener);
	}

	public void getUsn(Context context, ResultListener listener) {
		HashMap<String, Object> requestHash = new HashMap<String, Object>();
		requestHash.put("CONTEXT", context);
		request(requestHash, listener);
	}
}
