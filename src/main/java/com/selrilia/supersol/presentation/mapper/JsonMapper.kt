package com.selrilia.supersol.presentation.mapper

import com.selrilia.domain.model.JsonObjectString
import org.json.JSONArray
import org.json.JSONObject

/** The JSON text the use cases take. */
fun JSONObject.toJsonString(): String = toString()

fun JSONArray.toJsonString(): String = toString()

/** The scrap results, each a JSON object text, as one array for the web side. */
fun List<JsonObjectString>.toJsonArray(): JSONArray = JSONArray().also { array ->
    forEach { array.put(JSONObject(it.json)) }
}
