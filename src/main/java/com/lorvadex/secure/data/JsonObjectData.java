package com.lorvadex.secure.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A JSON object that travels in a Bundle: kept as its text, parsed again on read. */
public class JsonObjectData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String json;

    public JsonObjectData(JSONObject jsonObject) {
        this.json = jsonObject.toString();
    }

    public JSONObject getJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
