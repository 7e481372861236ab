package com.selrilia.data.sharedplatform.model

import org.json.JSONObject

/**
 * Answer of a shared-platform request: the response JSON, or why there is none.
 */
sealed class SPlusApiResult {
    data class Success(val data: JSONObject) : SPlusApiResult()

    data class Exception(
        val code: String,
        val errorCode: SPlusApiErrorCode,
        val errorMessage: String,
    ) : SPlusApiResult()
}
