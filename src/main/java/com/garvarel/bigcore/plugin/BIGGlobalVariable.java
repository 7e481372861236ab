/*
 * Keeps a string key/value store in a static HashMap shared by every instance, with JSON-driven
 * get, bulk set, bulk remove and clear. A value written through one plugin instance is visible
 * through all others. HashMap itself has no synchronization.
 */
package com.garvarel.bigcore.plugin;

import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A000000;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIGGlobalVariable extends BIGPlugin {

    /**
     * Static, so entries outlive any single instance, and a later put for the same key overwrites
     * the earlier value.
     */
    protected static HashMap<String, String> store = new HashMap<>();

    public BIGGlobalVariable(){
        super();
    }

    /**
     * [
     *   $key STRING
     * ]
     *
     * returns $value STRING
     */
    public String getValue(final JSONArray jsonArray) throws JSONException {
        // A key that was never set gives a null payload from HashMap.get. getString throws
        // JSONException when element 0 is missing.
        String key = jsonArray.getString(0);
        return result(A000000.first, store.get(key));
    }


    /**
     * [
     *  [
     *    {
     *      key : ,
     *      value :
     *    },
     *    {
     *      ... : ...
     *    },
     *    {
     *      ... : ...
     *    },
     *  ]
     * ]
     */
    public String setValue(final JSONArray jsonArray) throws JSONException {

        // Entries are stored in array order, so a duplicate key keeps its last value. If an entry
        // lacks "key" or "value", getString throws and the entries before it stay stored.
        JSONArray keyValues = jsonArray.getJSONArray(0);

        for(int i = 0; i < keyValues.length(); i++){
            JSONObject object = keyValues.getJSONObject(i);

            String key = object.getString("key");
            String value = object.getString("value");

            store.put(key, value);
        }

        return result(A000000.first, A000000.second);

    }


    public String remove(final JSONArray jsonArray) throws JSONException {

        // Each object needs a "key" field, and removing a key that is not present does nothing.
        JSONArray remArray = jsonArray.getJSONArray(0);
        for(int i = 0; i < remArray.length(); i++){
            JSONObject items = remArray.getJSONObject(i);

            String key = items.getString("key");
            store.remove(key);
        }

        return result(A000000.first, A000000.second);
    }

    /**
     * Empties the shared map for every instance at once.
     */
    public String clear(){
        store.clear();
        return result(A000000.first, A000000.second);
    }


}
