/*
 * Suspending callable contract for one BXM Plus request, built from a transaction code, device id,
 * sub-channel, and JSON header and body. noRetry defaults to false.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.ResponseBXMPlus

import org.json.JSONObject

interface ReqBXMPlusUseCase {
    suspend operator fun invoke(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject,
        dataBody: JSONObject,
        noRetry: Boolean = false
    ): ResponseBXMPlus
}
