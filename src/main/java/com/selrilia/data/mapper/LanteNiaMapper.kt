package com.selrilia.data.mapper

import com.selrilia.data.remote.error.ApiError
import com.selrilia.domain.model.CheckPasswordResultModel

/**
 * A password the server refused: its code and the message for the user.
 */
fun ApiError.SolResponse.toCheckPasswordResultModel(): CheckPasswordResultModel =
    CheckPasswordResultModel.Invalid(code = code, message = displayMessage)
