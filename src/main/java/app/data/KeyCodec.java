/*
 * Holds one process-wide string lookup table built from a JSON object, plus helpers that turn
 * json-simple values into plain Java collections. load replaces the shared static values map with
 * the result of toMap, which recurses through toList and toMap so that nested JSONArray and
 * JSONObject values become List and HashMap. getValue reads that shared map, so load has to run
 * before any caller relies on a key. parseStringArray is a separate one-shot parser for a JSON
 * array of strings.
 */
package app.data;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class KeyCodec { 
    /**
     * Null until load runs; in that state getValue returns null for every key.
     */
    public static HashMap<String, Object> values = null;

    public static String getValue(final String keyDesc) {
        // Because of the cast, a key mapped to a non-string value, such as a nested map or list,
        // throws ClassCastException instead of returning null.
        return values == null ? null : (String) (values.get(keyDesc));
    }

    public static List<Object> toList(final JSONArray jsonArray) {
        final List<Object> result = new ArrayList<Object>();
        Object value;

        for (int i = 0; i < jsonArray.size(); i++) {
            value = jsonArray.get(i);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            result.add(value);
        }

        return result;
    }

    public static void load(final JSONObject jsonObject) {
        // The map is reset to empty first, so a null or empty argument leaves an empty table and
        // discards anything an earlier load stored.
        values = new HashMap<String, Object>();

        if (jsonObject == null || jsonObject.isEmpty()) { return; }

        values = toMap(jsonObject);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> toMap(final JSONObject jsonObject) {
        final HashMap<String, Object> result = new HashMap<String, Object>();
        Set<String> keySet = jsonObject.keySet();

        for (String key : keySet) {
            Object value = jsonObject.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            result.put(key, value);
        }

        return result;
    }

    public static String[] parseStringArray(final String jsonString) {
        final JSONParser parser = new JSONParser();

        try {
            final JSONArray array = (JSONArray) parser.parse(jsonString);
            final String[] ret = new String[array.size()];

            for (int i = 0; i < array.size(); i++) {
                // A JSON null element becomes a null entry; a non-array top level or a non-string
                // element throws ClassCastException, which the catch below does not handle.
                ret[i] = (String) array.get(i);
            }

            return ret;
        }
        catch (ParseException jse) {
            return null;
        }
    }

}
