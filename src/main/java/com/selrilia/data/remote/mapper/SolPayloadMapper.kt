/*
 * Builds ApiError.SolResponse from a Sol response header, replacing null codes with empty strings
 * and dropping null or blank messages.
 */
package com.selrilia.data.remote.mapper

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.SolResponseHeader

fun SolResponseHeader.toApiError(): ApiError {
    // Message order is kept. For example, msg1 "A", msg2 null and msg3 " " give ["A"]. A null
    // resultMsg yields empty lists.
    val defaults = listOfNotNull(
        resultMsg?.errorDefaultMsg1,
        resultMsg?.errorDefaultMsg2,
        resultMsg?.errorDefaultMsg3,
        resultMsg?.errorDefaultMsg4,
        resultMsg?.errorDefaultMsg5,
        resultMsg?.errorDefaultMsg6
    ).filter { it.isNotBlank() }
    val users = listOfNotNull(
        resultMsg?.errorUserMsg1,
        resultMsg?.errorUserMsg2
    ).filter { it.isNotBlank() }

    return ApiError.SolResponse(
        trxCd.orEmpty(),
        resultCode.orEmpty(),
        defaults,
        users,
        resultMsg?.errorAdditionalMsg?.takeIf { it.isNotBlank() }
    )
}
