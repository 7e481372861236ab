/*
 * Converts between DataSet trees and org.json values in both directions by recursion. A DataSet
 * node with children becomes a nested object, or merges into its parent when its key is empty; a
 * leaf becomes a string entry. Going the other way, nested objects and arrays become child
 * DataSets, and scalar values become strings.
 */
package com.selrilia.sswf.smail.openapi;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.LibDipConverter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPUtil {
	private static Logger log = new Logger(SPUtil.class, Constants.LOG_LEVEL);

	public static JSONArray dataSetArrayToJsonArray(ArrayList<DataSet> dataSetArray) {
		JSONArray jArray = new JSONArray();

		// A null element yields an empty object, because convertJson skips null.
		for(DataSet ds : dataSetArray) {
			jArray.put(SPUtil.dataSetToJson(ds));
		}

		return jArray;
	}

	private static JSONObject convertJson(DataSet ds, JSONObject json) {
		if(ds != null) {
			try {
				if(ds.getSubList() != null && !ds.getSubList().isEmpty()) {
					int np = 0;
					int npp = ds.getSubList().size();
					String subKey = ds.getKey();
					// Keyed nodes nest under their key, while keyless ones flatten into the
					// parent, where a repeated key overwrites the earlier value.
					if(!StringUtil.isEmptyString(subKey)) {
						JSONObject jObj = new JSONObject();
						while(np < npp) convertJson(ds.getSubList().get(np++), jObj);
						json.put(subKey, jObj);
					} else {
						while(np < npp) convertJson(ds.getSubList().get(np++), json);
					}
				} else {
					json.put(ds.getKey(), ds.getString());
				}
			} catch(Exception e) {
				log.error(e);
			}
		}

		return json;
	}

	private static void convertDataSet(Object obj, DataSet ds) {
		if(obj instanceof JSONObject) {
			JSONObject json = (JSONObject) obj;
			Iterator<String> i = json.keys();
			while(i.hasNext()) {
				String key = i.next();
				Object mObj = null;
				try {
					mObj = json.get(key);
				} catch(JSONException e) {
					continue;
				}

				if(mObj instanceof JSONObject || mObj instanceof JSONArray) {
					DataSet subDs = new DataSet(key);
					convertDataSet(mObj, subDs);
					ds.addData(subDs);
				} else {
					// Scalars are stored as text, so numbers and booleans lose their type, and
					// JSON null becomes "null".
					ds.addData(key, String.valueOf(mObj));
				}
			}
		} else if(obj instanceof JSONArray) {
			JSONArray jArr = (JSONArray) obj;
			int np = 0;
			int length = jArr.length();
			while(np < length) {
				String key = LibDipConverter.unscramble("");
				Object mObj = null;
				try {
					// np is incremented before get can throw, so the continue still moves forward
					// and the loop cannot spin.
					mObj = jArr.get(np++);
				} catch (JSONException e) {
					continue;
				}

				if(mObj instanceof JSONObject || mObj instanceof JSONArray) {
					DataSet subDs = new DataSet(key);
					convertDataSet(mObj, subDs);
					ds.addData(subDs);
				} else {
					ds.addData(key, String.valueOf(mObj));
				}
			}
		}
	}

	/**
	 * Failures are logged and returned as null, so callers must check the result for null.
	 */
	public static DataSet jsonToDataSet(Object json) throws Exception {
		try {
			DataSet ds = new DataSet();
			convertDataSet(json, ds);
			return ds;
		} catch(Exception e) {
			log.error(e);
		}

		return null;
	}

	public static JSONObject dataSetToJson(DataSet ds) {
		JSONObject json = new JSONObject();
		convertJson(ds, json);
		return json;
	}
}
