package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** A JSON array's elements as sequences (nested arrays, objects), and [JsonHelper]'s put in the same static form. */
object JsonSequences {
    fun asArraySequence(array: JSONArray): Sequence<JSONArray> =
        (0 until array.length()).asSequence().mapNotNull { array.optJSONArray(it) }

    fun asObjectSequence(array: JSONArray): Sequence<JSONObject> =
        (0 until array.length()).asSequence().mapNotNull { array.optJSONObject(it) }

    fun putNullableString(json: JSONObject, key: String, value: String?): JSONObject =
        JsonHelper.putNullableString(json, key, value)
}
