/*
 * Registry of converters that write each input field into jsonArgs. getInstance returns the
 * converter registered for a code and falls back to "default" for unknown codes. The base convert
 * either decrypts marked keys through BigSecurity or Base64-encodes the value, and subclasses
 * override the String form.
 */
package com.garvarel.bigcore.input;

import com.garvarel.bigcore.security.BigSecurity;
import com.garvarel.bigcore.util.BigScrapHelper;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InputConverter {

    /**
     * Filled once in the static initializer and only read afterwards, so each converter is a
     * single instance shared by all callers.
     */
    private static HashMap<String, InputConverter> singleton = new HashMap<>();

    static {
        singleton.put("default",                       new InputConverter());
        singleton.put("",                  new ShinhanCardInputConverter());
        singleton.put("",                           new IBKInputConverter());
    }

    public static InputConverter getInstance(String bigCode) {
        // HashMap accepts a null key, so getInstance(null) finds no entry and returns the default
        // converter.
        return singleton.containsKey(bigCode) ? singleton.get(bigCode) : singleton.get("default");
    }

    public void convert(String key, String value, JSONObject jsonAssist, JSONObject jsonArgs)
            throws JSONException, InvalidKeySpecException, NoSuchAlgorithmException {

        if(key.contains("")) {
            jsonArgs.put(key.replace("", ""), BigSecurity.getInstance().decrypt(value));
        }
        else {
            jsonArgs.put(key, BigScrapHelper.base64_EncodeStringtoString(value));
        }
    }

    /**
     * Marked byte values are decoded to a String with the default charset and routed to
     * convert(String...), which dispatches to a subclass override when there is one. Unmarked
     * bytes are Base64-encoded directly.
     */
    public void convert(String key, byte[] value, JSONObject jsonAssist, JSONObject jsonArgs)
            throws JSONException, InvalidKeySpecException, NoSuchAlgorithmException {
        if(key.contains("")) {
            convert(key, new String(value), jsonAssist, jsonArgs);
        }
        else {
            jsonArgs.put(key, BigScrapHelper.base64_EncodeByteArraytoString(value));
        }
    }
}
