/*
 * Converts a JSON text into a tree of DataSet nodes. parse picks an object or array parser from
 * the text's leading characters, creates a root DataSet and hands both to convertDataSet. That
 * method walks the JSON recursively, turning each nested object or array into a child DataSet and
 * each scalar into a key/value entry. Input that is not a String yields null.
 */
package com.selrilia.sswf.core.data.parser;

import com.package_.StringCipher;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestInfo;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONDataParser extends DataParser {
	
	@Override
	public DataSet parse(Object data) throws Exception {
		String strXml = null;
		DataSet dataSet = null;
		if (data instanceof String) {
			strXml = (String) data;
			Object jsonObj = null;
			// Text starting with the decoded prefix is parsed as an object and any other text as
			// an array; malformed text throws JSONException to the caller.
			if (strXml.startsWith(RequestInfo.xorDecode(""))) {
				jsonObj = new JSONObject(strXml);
			} else {
				jsonObj = new JSONArray(strXml);
			}
			dataSet = new DataSet(StringCipher.decodeKey(""));
			convertDataSet(jsonObj, dataSet);
		}
		return dataSet;
	}
	
	private void convertDataSet(Object json, DataSet dataSet) {
		if (json instanceof JSONObject) {
			JSONObject jsonObj = (JSONObject) json;
			Iterator<?> keys = jsonObj.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				Object obj = null;
				try {
					obj = jsonObj.get(key);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				if (obj instanceof JSONObject || obj instanceof JSONArray) {
					DataSet newDataSet = new DataSet(key);
					convertDataSet(obj, newDataSet);
					dataSet.addData(newDataSet);
				} else {
					// Scalars are stored as text, so a number 3 becomes "3" and a JSON null
					// becomes "null".
					dataSet.addData(key, String.valueOf(obj));
				}
			}
		} else if (json instanceof JSONArray) {
			JSONArray jsonArr = (JSONArray) json;
			for (int i = 0; i < jsonArr.length(); i++) {
				// Array elements have no name of their own, so every element receives this same
				// key.
				String key = RequestInfo.xorDecode("");
				Object obj = null;
				try {
					obj = jsonArr.get(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				if (obj instanceof JSONObject || obj instanceof JSONArray) {
					DataSet newDataSet = new DataSet(key);
					convertDataSet(obj, newDataSet);
					dataSet.addData(newDataSet);
				} else {
					dataSet.addData(key, String.valueOf(obj));
				}
			}
		}
	}
}
