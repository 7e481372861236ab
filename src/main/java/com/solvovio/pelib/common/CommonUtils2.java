/*
 * Provides small static helpers: JSON access and conversion with Gson, blank-string and map
 * checks, number parsing with a fallback, hex encoding and timestamp formatting. Each method
 * stands alone, and none keeps state between calls.
 */
package com.solvovio.pelib.common;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class CommonUtils2 {
    /**
     * Returns "" both for a missing key (with a warning) and for a JSON null. Other values go
     * through getAsString, which throws for objects and for arrays that do not hold exactly one
     * element.
     */
    @NonNull
    public static String getJsonString(JsonObject jsonObject, String key) {
        if (!jsonObject.has(key)) {
            MyLog.w("Key=" + key + " does not exist in object: " + jsonObject);
            return "";
        }

        JsonElement item = jsonObject.get(key);
        if (item.isJsonNull()) return "";
        return item.getAsString();
    }

    /**
     * Each value is cast to List, so a non-list value throws ClassCastException. Returns true when
     * the map is null, empty, or every value is null or an empty list.
     */
    public static boolean isAllValuesEmpty(Map<?, ?> entries) {
        if (entries == null || entries.isEmpty()) return true;

        for (Map.Entry<?, ?> item : entries.entrySet()) {
            List<?> values = (List<?>) item.getValue();
            if (values != null && !values.isEmpty()) return false;
        }

        return true;
    }

    /**
     * A null value also lands in the catch, because Long.parseLong(null) throws
     * NumberFormatException; e.g. "12a" returns defaultValue.
     */
    public static long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            MyLog.w("Failed to parse long for " + value);
            return defaultValue;
        }
    }

    public static List<?> fromJsonList(String jsonString, Class<?> itemClass) {
        // TypeToken builds List<itemClass> at runtime, so Gson creates itemClass objects instead
        // of generic maps. Null or empty input returns null.
        Type returnType = TypeToken.getParameterized(List.class, itemClass).getType();
        List<?> dataList = new Gson().fromJson(jsonString, returnType);
        return dataList;
    }

    public static String toJson2(Object value) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(value);
    }

    public static String toHexString(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a signed byte into 0..255; e.g. -1 becomes 255, whose high
            // and low nibbles both map to 'F', giving "FF".
            v = bytes[j] & 0xFF;


            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);

    }

    public static String formatTimestamp(long timestamp) {
        // A new SimpleDateFormat per call is never shared between threads. Output uses the default
        // time zone, so 0 gives 1970-01-01 00:00:00 only in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = sdf.format(new Date(timestamp));
        return result;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * After trimming, the literal text "null" in any letter case also counts as blank, e.g. " NULL
     * ".
     */
    public static boolean isBlank(String value) {
        return value == null ||
                value.trim().equals("") ||
                value.trim().equalsIgnoreCase("null");
    }
}
