package com.selrilia.data.sharedplatform.mapper

import com.selrilia.data.remote.error.ApiError
import net.lanvador.network.CXTransactionException

/**
 * A failed open-api transaction as the error of the request [code] it answered.
 */
fun CXTransactionException.toSPlusDataServiceException(code: String): ApiError =
    ApiError.SPlusResponse(code, exception, if (realErrorMessage.isNullOrEmpty()) message.orEmpty() else realErrorMessage)
