/*
 * Helpers for reading org.json values as Kotlin strings, lists and lazy sequences, and for writing
 * nullable Kotlin values. The putX helpers store JSONObject.NULL for a Kotlin null, so the key
 * stays present, and they return the receiver so calls can chain.
 */
package com.selrilia.supersol.common.extension

import org.json.JSONArray
import org.json.JSONObject

/**
 * Null or empty input gives an empty list; fallbackOption decides whether entries with no string
 * value are skipped or kept as empty strings.
 */
fun JSONArray?.toStringList(fallbackOption: StringFallbackOption = StringFallbackOption.DROP): List<String> {
    if (this == null || length() == 0) {
        return listOf()
    }

    return mutableListOf<String>().apply {
        return@apply when (fallbackOption) {
            StringFallbackOption.DROP -> {
                for (i in 0 until length()) {
                    optString(i, null)?.let { add(it) }
                }
            }
            StringFallbackOption.EMPTY -> {
                for (i in 0 until length()) {
                    add(optString(i, ""))
                }
            }
        }
    }
}

/**
 * Builds a new array with one transformed element per item, in list order.
 */
fun <T, R> List<T>.mapJSONArray(transform: (T) -> R) = JSONArray().apply {
    this@mapJSONArray.forEach {
        put(transform(it))
    }
}

fun JSONObject.getStringOrNull(name: String): String? {
    // An absent key and an explicit JSON null both give null; other values come back as text.
    return if (opt(name) == null || opt(name) == JSONObject.NULL) null else optString(name)
}

/**
 * Starts with dest, then appends &key=value for each other key except statusBarColor, without
 * encoding; {dest:"a", x:1} gives "a&x=1".
 */
fun JSONObject.getParamString(): String {
    var paramUrl = optString("dest")
    keys().forEach { key ->
        if (key == "dest") return@forEach
        if (key == "statusBarColor") return@forEach
        paramUrl = "$paramUrl&$key=${optString(key)}"
    }
    return paramUrl
}

fun JSONObject.putBoolean(name: String, value: Boolean?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putString(name: String, value: String?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putInt(name: String, value: Int?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putLong(name: String, value: Long?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putDouble(name: String, value: Double?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putObject(name: String, value: JSONObject?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putArray(name: String, value: JSONArray?): JSONObject {
    return put(name, value ?: JSONObject.NULL)
}

fun JSONObject.putStringList(key: String, value: List<String>?): JSONObject {
    return value?.let { put(key, JSONArray(it)) } ?: put(key, JSONObject.NULL)
}

/**
 * Skips entries that are not objects, so result positions can differ from array indexes.
 */
fun JSONArray.sequenceObject(): Sequence<JSONObject> {
    val originalSequence: Sequence<Int> = (0 until this.length()).asSequence()

    return originalSequence.mapNotNull {
        return@mapNotNull this.optJSONObject(it)
    }
}

fun JSONArray.sequenceArray(): Sequence<JSONArray> {
    val originalSequence: Sequence<Int> = (0 until this.length()).asSequence()

    return originalSequence.mapNotNull {
        return@mapNotNull this.optJSONArray(it)
    }
}

fun JSONObject.removeObjects(keys: List<String>) {
    keys.forEach {
        if (this.has(it)) {
            this.remove(it)
        }
    }
}

/**
 * Overwrites existing keys with value's top-level entries; nested objects are not merged.
 */
fun JSONObject.merge(value: JSONObject?): JSONObject {
    if (value == null) return this

    value.keys().forEach {
        this.put(it, value[it])
    }

    return this
}
