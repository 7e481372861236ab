/*
 * A Gson deserializer that turns a JSON object whose values are arrays of {appId, severity}
 * objects into a map from each key to its list of ValidateDetectedAppResponse.
 */
package com.solvovio.pelib.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvovio.pelib.api.dto.ReValidateResultResponse;
import com.solvovio.pelib.api.dto.v2.ValidateDetectedAppResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReValidateResultTypeAdapter implements JsonDeserializer<ReValidateResultResponse> {

    @Override
    public ReValidateResultResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Map<String, List<ValidateDetectedAppResponse>> data = new HashMap<>();

        JsonObject jsonObject = json.getAsJsonObject();
        // For example, {"k":[{"appId":"a","severity":"high"}]} maps "k" to one entry (a, high). An
        // empty object gives an empty map, and a HashMap does not keep key order.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            JsonArray jsonArray = entry.getValue().getAsJsonArray();
            List<ValidateDetectedAppResponse> apps = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                JsonObject targetValue = jsonElement.getAsJsonObject();
                // If appId or severity is missing, get returns null and the getAsString call
                // throws; a non-array value already fails at getAsJsonArray.
                String appId = targetValue.get("appId").getAsString();
                String severity = targetValue.get("severity").getAsString();
                apps.add(new ValidateDetectedAppResponse(appId, severity));
            }
            data.put(key, apps);
        }

        return new ReValidateResultResponse(data);
    }
}
