package com.garvarel.bigcore.util;

import android.util.Base64;

import com.garvarel.bigcore.BigScrapApi;
import com.garvarel.bigcore.input.InputConverter;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the scraping engine: strings, Base64 and hex, the input conversion and a step profiler.
 * Hex, copy, key and marker replacement are those of {@link UT}.
 */
public class BigScrapHelper {

    private static boolean progressLogEnabled = false;
    private static final HashMap<String, Long> profiler = new HashMap<>();

    public static boolean isNullorEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static String base64EncodetoString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String base64_EncodeByteArraytoString(byte[] data) {
        return base64EncodetoString(data);
    }

    public static String base64_EncodeStringtoString(String str) {
        return base64EncodetoString(str.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] base64_DecodeStringtoByteArray(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String base64_DecodeStringtoString(String str) {
        return new String(base64_DecodeStringtoByteArray(str), StandardCharsets.UTF_8);
    }

    public static byte[] hexDecode(String hex) {
        return UT._s2h(hex);
    }

    public static String hexEncodetoString(byte[] data) {
        return UT._h2s(data);
    }

    public static void copy(InputStream input, OutputStream output) {
        UT.copy(input, output);
    }

    public static String getKey() throws NoSuchAlgorithmException {
        return UT.getKey();
    }

    public static String findReplaceBase64String(String startStr, String endStr, String m) {
        return UT.findReplaceBase64String(startStr, endStr, m);
    }

    /** Parameters of a script call as plain JSON values (see {@link UT#wrap(Object)}). */
    public static JSONArray jSonArrayPramsConvert(JSONArray params) throws JSONException {
        JSONArray out = new JSONArray();
        for (Object value : UT.jsonarray2params(params)) {
            out.put(value);
        }
        return out;
    }

    /**
     * Runs every string of the caller's input through the converter; nested objects are converted
     * the same way and other values are kept.
     */
    public static JSONObject encodeIterator(InputConverter converter, JSONObject input, BigScrapApi.BigParam param)
            throws JSONException, InvalidKeySpecException, NoSuchAlgorithmException {
        JSONObject out = new JSONObject();
        if (input == null) {
            return out;
        }
        Iterator<String> keys = input.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = input.get(key);
            if (value instanceof JSONObject) {
                out.put(key, encodeIterator(converter, (JSONObject) value, param));
            } else if (value instanceof String) {
                converter.convert(key, (String) value, input, out);
            } else if (value instanceof byte[]) {
                converter.convert(key, (byte[]) value, input, out);
            } else {
                out.put(key, value);
            }
        }
        return out;
    }

    public static void setProgressLogEnabled(boolean enabled) {
        progressLogEnabled = enabled;
    }

    public static void ProfilerBegin() {
        synchronized (profiler) {
            profiler.clear();
        }
    }

    public static void ProfilerSet(String name) {
        synchronized (profiler) {
            profiler.put(name, System.currentTimeMillis());
        }
    }

    public static void ProfilerEnd(String name) {
        Long start;
        synchronized (profiler) {
            start = profiler.remove(name);
        }
        if (progressLogEnabled && start != null) {
            Log.d("Profiler", name + " : " + (System.currentTimeMillis() - start) + "ms");
        }
    }
}
