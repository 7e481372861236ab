/*
 * Sends one transaction request to the plus endpoint through the injected use case and returns its
 * response. It matches the new-app call except for the endpoint, the use case and the response
 * type.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.EndPoint
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMPlusUseCase

import org.json.JSONObject

class BxmPlusCall(
    private val trxCd: String,
    private val dataHeader: JSONObject,
    private val dataBody: JSONObject,
    private val useCase: ReqBXMPlusUseCase,
    private val platform: SHSharedPlatform,
    private val noRetry: Boolean
) {
    suspend fun execute(): ResponseBXMPlus {
        SHSPLog.d("CHW_LOG", "request(), endPoint = ${EndPoint.BXM_PLUS.path}, trxCd = $trxCd, dataHeader = $dataHeader, dataBody = $dataBody")
        // The arguments keep the new-app call's order: path, transaction code, a freshly read
        // udid, the fixed "39", header, body and retry flag.
        return useCase.invoke(
            EndPoint.BXM_PLUS.path,
            trxCd,
            platform.stringProperty("udid"),
            "39",
            dataHeader,
            dataBody,
            noRetry
        )
    }
}
