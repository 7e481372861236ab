/*
 * Serves preference read, write and delete requests that arrive as a JSONArray of string arguments
 * plus an Android Context, and answers each with a JSON string carrying resultCode, result and
 * errorMessage. get dispatches on a "type" field to return selected values, the stored key names,
 * or every key with its value, each time through a fresh UsePreference instance. setValue and
 * remove walk a "params" array to store key/value pairs or delete keys. JSON parse failures are
 * caught and returned as an A999999 response rather than thrown.
 */
package com.garvarel.bigcore.plugin;

import android.content.Context;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.util.UsePreference;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIGUserPreference extends BIGPlugin {


    /**
     * Expects [storeKey, argsJson, paramsJson, context], where argsJson holds "type" and, for type
     * "value", paramsJson holds "params" as a JSON array string. paramsJson is parsed for every
     * type, so it must be valid JSON even for "key" and "all". Success branches return directly,
     * while the unknown-type and error paths fall through to strResult.
     */
    public String get(JSONArray jsonArray) {

        String strKey;
        String strPrefName;
        String strType;
        String strResult;

        try {
            strKey = jsonArray.getString(0);
            strType = jsonArray.getString(1);
            strPrefName = jsonArray.getString(2);

            // opt rather than get, so a missing fourth element yields null instead of throwing.
            Context activity = (Context) jsonArray.opt(3);

            JSONObject jsonArgs = new JSONObject(strType);
            JSONObject jsonParams = new JSONObject(strPrefName);

            String strArgsType = jsonArgs.getString("type");
            UsePreference usePreference = new UsePreference();

            if ("value".equals(strArgsType)) {

                final JSONObject result = new JSONObject();

                // params is itself a JSON string inside the object, e.g.
                // {"params":"[\"a\",\"b\"]"}, which produces a result object with keys a and b.
                JSONArray set = new JSONArray(jsonParams.getString("params"));

                int len = set.length();
                for (int i = 0; i < len; i++) {
                    String valueKey = set.getString(i);

                    result.put(valueKey, usePreference.getValue(strKey, activity, valueKey));
                }

                // The template fixes the three fields; errorMessage stays an empty string on
                // success because only resultCode and result are overwritten.
                JSONObject resValue = new JSONObject("{" +
                        "  \"resultCode\": \"\"," +
                        "  \"result\": \"\"," +
                        "  \"errorMessage\": \"\"" +
                        "}");

                resValue.put("resultCode", BigScrapCommon.Code.Status.A000000.first);
                resValue.put("result", result);

                return resValue.toString();

            } else if ("key".equals(strArgsType)) {

                // Only the map's key set is used here; the values are ignored.
                Map<String, ?> values = usePreference.getKeys(strKey, activity);

                final JSONArray result = new JSONArray();

                for (String key : values.keySet()) {
                    result.put(key);
                }

                JSONObject resValue = new JSONObject("{" +
                        "  \"resultCode\": \"\"," +
                        "  \"result\": \"\"," +
                        "  \"errorMessage\": \"\"" +
                        "}");

                resValue.put("resultCode", BigScrapCommon.Code.Status.A000000.first);
                resValue.put("result", result);


                return resValue.toString();

            } else if ("all".equals(strArgsType)) {

                Map<String, ?> values = usePreference.getKeys(strKey, activity);

                final JSONObject result = new JSONObject();

                // Each stored value is cast to String before being added under its preference
                // name.
                for (String key : values.keySet()) {
                    result.put(key, (String) values.get(key));
                }

                JSONObject resValue = new JSONObject("{" +
                        "  \"resultCode\": \"\"," +
                        "  \"result\": \"\"," +
                        "  \"errorMessage\": \"\"" +
                        "}");

                resValue.put("resultCode", BigScrapCommon.Code.Status.A000000.first);
                resValue.put("result", result);


                return resValue.toString();

            } else {
                // Any other type yields A999999 with a message naming it, e.g. "Type [x] is not
                // defined.".
                strResult = result(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second, String.format("Type [%s] is not defined.", strArgsType));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing index, a missing field or malformed JSON ends here, with the exception
            // message as the error text.
            strResult = result(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second, e.getMessage());
        }

        return strResult;
    }

    /**
     * Expects [storeKey, paramsJson, context], where params is a JSON array string whose items are
     * JSON object strings with "key" and "value"; an item {"key":"k","value":"v"} stores v under
     * k. Entries are written one by one, so a bad entry midway leaves the earlier ones stored and
     * returns A999999.
     */
    private String setValue(JSONArray jsonArray) {
        String strResult;
        try {

            UsePreference usePreference = new UsePreference();

            String strValueKey = jsonArray.getString(0);
            String strParams = jsonArray.getString(1);

            Context context = (Context) jsonArray.opt(2);

            JSONObject jsonParams = new JSONObject(strParams);

            JSONArray jsonKeyValue = new JSONArray(jsonParams.getString("params"));
            int iLength = jsonKeyValue.length();

            // An empty params array skips the loop and still reports success.
            if (iLength != 0) {
                for (int i = 0; i < iLength; i++) {
                    String strKeyValue = jsonKeyValue.getString(i);

                    JSONObject jsonKeyValueSet = new JSONObject(strKeyValue);

                    String strKey = jsonKeyValueSet.getString("key");
                    String strValue = jsonKeyValueSet.getString("value");

                    usePreference.setValue(strValueKey, context, strKey, strValue);
                }
            }

            strResult = result(BigScrapCommon.Code.Status.A000000.first, BigScrapCommon.Code.Status.A000000.second);
        } catch (JSONException e) {
            e.printStackTrace();

            strResult = result(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second, e.getMessage());
        }
        return strResult;
    }


    /**
     * Expects [storeKey, paramsJson, context] with params as a JSON array string of key names;
     * each is deleted in order, and an empty array still reports success. A parse failure partway
     * leaves earlier deletions in effect.
     */
    private String remove(JSONArray jsonArray) {

        String strResult;

        try {
            UsePreference usePreference = new UsePreference();

            String strValueKey = jsonArray.getString(0);
            String strParams = jsonArray.getString(1);

            JSONObject jsonParams = new JSONObject(strParams);

            Context context = (Context) jsonArray.opt(2);

            JSONArray keys = new JSONArray(jsonParams.getString("params"));

            int size = keys.length();

            for (int i = 0; i < size; i++) {
                String key = keys.getString(i);
                usePreference.deleteValue(strValueKey, context, key);
            }

            strResult = result(BigScrapCommon.Code.Status.A000000.first, BigScrapCommon.Code.Status.A000000.second);

        } catch (JSONException e) {
            e.printStackTrace();
            strResult = result(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second, e.getMessage());
        }
        return strResult;
    }

}
