package com.selrilia.sswf.smail.net;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request to the smail server: the body is a copy of the given object, sent as UTF-8 JSON.
 */
public class JSONObjectRequest extends JsonObjectRequest {

	public JSONObjectRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) throws JSONException {
		super(method, url, new JSONObject(body.toString()), listener, errorListener);
	}
}
