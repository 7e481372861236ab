/*
 * Converts JSON text into a DataSet tree. parse chooses object or array parsing from the text's
 * leading prefix and creates a root DataSet. convertDataSet then walks the parsed value
 * recursively: nested objects and arrays become child DataSets, and every other value becomes a
 * string entry. Results are added in place to the DataSet passed down.
 */
package com.selrilia.sswf.smail.parser;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONDataParser implements DataParser {

	public String stringXml = null;
	public DataSet dataSet = null;

	/**
	 * Recursion fills the given dataSet in place. Object members keep their own keys, but array
	 * elements all get the same decoded key instead of their index.
	 */
	private void convertDataSet(Object obj, DataSet dataSet) {
		if(obj instanceof JSONObject){
			JSONObject object = (JSONObject) obj;
			for (Iterator<String> localIterator = object.keys(); localIterator.hasNext();) {
				String key = localIterator.next();
				Object value = null;
				try {
					value = object.get(key);
				} catch (JSONException e) {
					// A key whose value cannot be read is skipped rather than failing the whole
					// conversion.
					continue;
				}
				if(value instanceof JSONObject || value instanceof JSONArray){
					DataSet subData = new DataSet(key);
					convertDataSet(value, subData);
					dataSet.addData(subData);
				}else{
					dataSet.addData(key, String.valueOf(value));
				}
			}
		} else if(obj instanceof JSONArray){
			JSONArray jArray = (JSONArray) obj;
			for (int i = 0; i < jArray.length(); i++) {
				final String KEY = ViewFinder.decodeXorString("");
				Object value = null;
				try {
					value = jArray.get(i);
				} catch (JSONException e) {
					continue;
				}
				if(value instanceof JSONObject || value instanceof JSONArray){
					DataSet subData = new DataSet(KEY);
					convertDataSet(value, subData);
					dataSet.addData(subData);
				}else{
					dataSet.addData(KEY, String.valueOf(value));
				}
			}
		}
	}
	
	@Override
	public DataSet parse(Object object) throws Exception {
		if (object instanceof String) {

			Object jObject = null;
			try {
				// Text whose trimmed start matches the decoded prefix is parsed as an object.
				// Anything else goes to the array parser, which throws JSONException if the text
				// is not an array either.
				if (((String) object).trim().startsWith(ViewFinder.decodeXorString(""))) {
					jObject = new JSONObject((String) object);
				} else {
					jObject = new JSONArray((String) object);
				}
			} catch (JSONException e) {
				throw e;
			}

			DataSet dataSet = new DataSet(RegisterServiceTitle.decodeXorString(""));
			convertDataSet(jObject, dataSet);

			return dataSet;
		}

		// Input that is not a String yields null instead of an exception, so callers must check
		// for it.
		return null;
	}
}
