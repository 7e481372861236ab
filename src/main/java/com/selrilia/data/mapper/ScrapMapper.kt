package com.selrilia.data.mapper

import com.selrilia.data.scrap.model.ScrapError
import com.selrilia.data.scrap.model.ScrapTasks
import com.selrilia.domain.model.ScrapErrorModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tasks the caller hands over: a JSON array of jobs, or a single job object.
 */
fun String.toScrapTasksData(): ScrapTasks {
    val text = trim()
    return ScrapTasks(if (text.startsWith("[")) JSONArray(text) else JSONArray().put(JSONObject(text)))
}

fun JSONObject.toJsonString(): String = toString()

fun ScrapError.toModel(): ScrapErrorModel = when (this) {
    is ScrapError.InvalidParam -> ScrapErrorModel.InvalidParam(message)
    is ScrapError.BigScrapException -> ScrapErrorModel.BigScrapException(errorCode, message)
}
