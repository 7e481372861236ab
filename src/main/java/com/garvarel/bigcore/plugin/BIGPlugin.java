package com.garvarel.bigcore.plugin;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the script plug-ins: a plug-in method answers the script with {"resultCode", "result"}
 * and, on errors, "errorMessage".
 */
public abstract class BIGPlugin {

    public BIGPlugin() {
    }

    public String result(String resultCode, String result) {
        return result(resultCode, result, null);
    }

    public String result(String resultCode, String result, String errorMessage) {
        try {
            JSONObject json = new JSONObject();
            json.put("resultCode", resultCode);
            json.put("result", result == null ? "" : result);
            if (errorMessage != null) {
                json.put("errorMessage", errorMessage);
            }
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public String resultError(String resultCode, String errorMessage) {
        return result(resultCode, "", errorMessage);
    }

    public String resultError(Pair<String, String> status) {
        return resultError(status.first, status.second);
    }
}
