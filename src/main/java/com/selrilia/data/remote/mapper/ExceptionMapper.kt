package com.selrilia.data.remote.mapper

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import java.io.IOException
import kotlinx.serialization.SerializationException
import org.json.JSONException

/**
 * An exception thrown while a request was sent or its answer read, as an [ApiError].
 */
fun Throwable.toApiError(): ApiError = when (this) {
    is ApiError -> this
    is IOException -> ApiError.Connection(this)
    is SerializationException, is JSONException, is IllegalArgumentException -> ApiError.InvalidResponse(this)
    else -> ApiError.Unknown(this)
}

fun SPlusApiResult.Exception.toApiError(): ApiError = ApiError.SPlusResponse(code, errorCode.name, errorMessage)
