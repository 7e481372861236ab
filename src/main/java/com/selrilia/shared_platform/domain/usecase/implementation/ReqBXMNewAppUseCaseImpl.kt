/*
 * Sends one BXMNewApp request through the repository and returns its response. noRetry picks the
 * retrying or the non-retrying repository call, and every other argument is passed through
 * unchanged.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.ResponseBXMNewApp
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.ReqBXMNewAppUseCase
import org.json.JSONObject

class ReqBXMNewAppUseCaseImpl(
    private val repository: Repository = Module.provideRepository()
) : ReqBXMNewAppUseCase {
    override suspend fun invoke(
        endPoint: String,
        trxCd: String,
        udId: String,
        subChannel: String,
        dataHeader: JSONObject,
        dataBody: JSONObject,
        noRetry: Boolean,
    ): ResponseBXMNewApp {
        // If noRetry is true, reqBXMNewAppNoRetry is called; otherwise reqBXMNewApp is called. If
        // either returns null, !! throws NullPointerException to the caller instead of returning.
        return if(noRetry){
            repository.reqBXMNewAppNoRetry(
                endPoint,
                trxCd,
                udId,
                subChannel,
                dataHeader,
                dataBody
            )!!
        }else {
            repository.reqBXMNewApp(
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
