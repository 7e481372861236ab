/*
 * Sends one BXMPlus request through the repository and returns its response. noRetry picks the
 * retrying or the non-retrying repository call, and every other argument is passed through
 * unchanged.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMPlusUseCase
import org.json.JSONObject

class ReqBXMPlusUseCaseImpl(
    private val repository: Repository = Module.provideRepository()
) : ReqBXMPlusUseCase {
    override suspend fun invoke(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject,
        dataBody: JSONObject,
        noRetry: Boolean,
    ): ResponseBXMPlus {

        // If noRetry is true, reqBXMPlusNoRetry is called; otherwise reqBXMPlus is called. If
        // either returns null, !! throws NullPointerException to the caller instead of returning.
        return if(noRetry){
            repository.reqBXMPlusNoRetry(
                endPoint,
                trxCd,
                udId,
                subChannel,
                dataHeader,
                dataBody
            )!!
        }else {
            repository.reqBXMPlus(
                endPoint,
                trxCd,
                udId,
                subChannel,
                dataHeader,
                dataBody
            )!!

        }
    }
}
