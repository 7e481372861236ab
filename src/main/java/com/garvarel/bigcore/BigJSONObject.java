package com.garvarel.bigcore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result object of a scrap, built from a result template.
 */
public class BigJSONObject extends JSONObject {

    public BigJSONObject(String json) throws JSONException {
        super(json);
    }
}
