/*
 * Extensions on org.json's JSONObject and JSONArray that write Kotlin nulls as JSON null, read
 * strings with JSON null treated as absent, build a query string from an object's entries, iterate
 * arrays lazily, collect strings and merge objects. JsonHelper forwards to some of them with the
 * object as first argument, and the aliases below give it further names. The put, remove and merge
 * functions change the receiver in place.
 */
package unnamed

import com.selrilia.supersol.common.extension.StringFallbackOption
import com.selrilia.supersol.common.extension.toJsonObjectOrNull
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.optNonNullString(key: String): String? {
    val opt = opt(key)
    // opt gives JSONObject.NULL for an explicit JSON null, so both that and a missing key return
    // null, and getString runs only when a value is present.
    return if (opt != null && opt != JSONObject.NULL) getString(key) else null
}

fun JSONObject.toQueryString(): String {
    // The query begins with the start key's value and no separator, and getString throws
    // JSONException if that key is missing; with that value "a" and one other entry n=1, the
    // result is "a&n=1".
    var query = getString(StringDecoder.decodeString(332380160, 378266813, byteArrayOf(), -81523241, 175468126, false))
    val keys = keys()

    while (keys.hasNext()) {
        val key = keys.next()
        // The key that starts the query and one further excluded key are not appended again
        val isStartKey = key == StringDecoder.decodeString(332380160, 378266813, byteArrayOf(), -81523241, 175468126, false)
        if (key != StringDecoder.decodeName(-57455178, 1731095566, -370418180, byteArrayOf(), false) && !isStartKey) {
            // Values are appended as they are, with no URL encoding.
            query += "&$key=${getString(key)}"
        }
    }

    return query
}

fun JSONObject.putNullableBoolean(key: String, value: Boolean?): JSONObject {
    // org.json's put removes the key when given a Kotlin null, so JSONObject.NULL is used to keep
    // the key with a JSON null value.
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableString(key: String, value: String?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableInt(key: String, value: Int?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableLong(key: String, value: Long?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableDouble(key: String, value: Double?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableObject(key: String, value: JSONObject?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putNullableArray(key: String, value: JSONArray?): JSONObject {
    return put(key, value ?: JSONObject.NULL)
}

fun JSONObject.putStringList(key: String, value: List<String>?): JSONObject {
    // A null list becomes JSON null, and any other list becomes a new JSONArray of its elements.
    return put(key, value?.let { JSONArray(it) } ?: JSONObject.NULL)
}

val JSONArray.sequenceObject: Sequence<JSONObject?>
    get() = (0..<length()).asSequence().map { optJSONObject(it) }

val JSONArray.sequenceArray: Sequence<JSONArray?>
    get() = (0..<length()).asSequence().map { optJSONArray(it) }

fun JSONObject.removeKeys(keys: List<String>) {
    keys.forEach { key ->
        if (has(key)) {
            remove(key)
        }
    }
}

fun JSONArray?.collectStrings(
    fallbackOption: StringFallbackOption = StringFallbackOption.DROP,
): List<String> {
    if (this == null || length() == 0) {
        // A null or empty array returns an empty list whatever the option.
        return emptyList()
    }

    return buildList {
        when (fallbackOption) {
            StringFallbackOption.DROP -> {
                for (index in 0..<length()) {
                    // Entries for which optString falls back to null are dropped, so the list can
                    // be shorter than the array.
                    optString(index, null)?.let(::add)
                }
            }

            StringFallbackOption.EMPTY -> {
                for (index in 0..<length()) {
                    // EMPTY adds one entry per index, using the fallback where optString finds no
                    // value.
                    add(
                        optString(
                            index,
                            StringDecoder.decodeText(1155673873, -796647977, -2036604706, byteArrayOf(), -1032114926, false)
                        ),
                    )
                }
            }
        }
    }
}

fun <T, R> List<T>.mapToJsonArray(transform: (T) -> R): JSONArray {
    // Elements are appended in list order, so array index i holds the transform of element i.
    return JSONArray().also { array ->
        forEach { element ->
            array.put(transform(element))
        }
    }
}

fun JSONObject.mergeObjects(other: JSONObject?): JSONObject =
    other?.let {
        val keys = it.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // For keys present in both objects, the value from other overwrites the receiver's. A
            // null other leaves the receiver unchanged, and the receiver is returned either way.
            put(key, it.get(key))
        }
        this
    } ?: this

/** The functions of this file in the static form (the JSON object first) in which the callers use them. */
object JsonHelper {
    fun putNullableString(json: JSONObject, key: String, value: String?): JSONObject = json.putNullableString(key, value)

    fun putString(json: JSONObject, key: String, value: String?): JSONObject = json.putNullableString(key, value)

    fun putNullableObject(json: JSONObject, key: String, value: JSONObject?): JSONObject = json.putNullableObject(key, value)

    fun putArray(json: JSONObject, key: String, value: JSONArray?): JSONObject = json.putNullableArray(key, value)

    /**
     * Unlike the putNullable functions, a null value goes straight to JSONObject.put, which
     * removes the key.
     */
    fun put(json: JSONObject, key: String, value: Any?): JSONObject = json.put(key, value)

    fun readStringOrNull(json: JSONObject, key: String): String? = json.optNonNullString(key)

    fun mergeObjects(json: JSONObject, other: JSONObject?): JSONObject = json.mergeObjects(other)

    /** The text as a JSON object, or null when there is none or it is no JSON object. */
    fun parseJson(text: String?): JSONObject? = text?.toJsonObjectOrNull()
}

/**
 * Each alias names the same object, so calls through any of them run JsonHelper's functions.
 */
typealias JsonUtils = JsonHelper
typealias JsonParser = JsonHelper
typealias JsonPutter = JsonHelper
typealias JsonMergeUtils = JsonHelper
typealias JsonUtil = JsonHelper
typealias JsonObjects = JsonHelper

/**
 * Parses the same way as JsonHelper.parseJson, but on a non-null receiver.
 */
fun String.parseJson(): JSONObject? = toJsonObjectOrNull()
