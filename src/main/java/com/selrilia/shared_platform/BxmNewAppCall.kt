/*
 * Sends one transaction request to the new-app endpoint through the injected use case and returns
 * its response. Each instance holds one transaction code, one JSON header and body, and one retry
 * flag, so it serves a single call.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.data.api.EndPoint
import com.selrilia.shared_platform.domain.model.ResponseBXMNewApp
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMNewAppUseCase

import org.json.JSONObject

class BxmNewAppCall(
    private val trxCd: String,
    private val dataHeader: JSONObject,
    private val dataBody: JSONObject,
    private val useCase: ReqBXMNewAppUseCase,
    private val platform: SHSharedPlatform,
    private val noRetry: Boolean
) {
    suspend fun execute(): ResponseBXMNewApp {
        SHSPLog.d("CHW_LOG", "request(), endPoint = ${EndPoint.BXM_NEW_APP.path}, trxCd = $trxCd, dataHeader = $dataHeader, dataBody = $dataBody")
        // The udid is read from the platform each time execute runs, not when the object is built.
        return useCase.invoke(
            EndPoint.BXM_NEW_APP.path,
            trxCd,
            platform.stringProperty("udid"),
            "39",
            dataHeader,
            dataBody,
            noRetry
        )
    }
}
