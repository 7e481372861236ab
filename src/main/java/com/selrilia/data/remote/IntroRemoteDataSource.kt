/*
 * Builds and sends the two intro requests, each as a SolRequestPayload. Each header holds a
 * transaction code and the device id from LocalDataQuery. fetchIntro adds the stored channel data,
 * the app version name and the caller's row id to its body. fetchSPlusIntro sends an empty body to
 * a separate API. Both unwrap the response body with an identity flatMapBody.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.IntroApi
import com.selrilia.data.remote.api.IntroSgpApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.spec.SgpTrxCode
import com.selrilia.data.remote.spec.SuperSolTrxCode

import javax.inject.Inject

class IntroRemoteDataSource @Inject constructor(
    private val introApi: IntroApi,
    private val introSgpApi: IntroSgpApi,
    private val localDataQuery: LocalDataQuery
) {

    /**
     * deviceUserRowId goes into rowId unchanged. getChannelData is called once, and its
     * channelType, subChannelType and serviceType fill chanG, subChanG and svcGS30 through the
     * with scope. getDeviceId and getAppVersion are queried again on every call.
     */
    suspend fun fetchIntro(deviceUserRowId: String): ApiResult<IntroResponse> {
        // Channel data is read before the device id
        val channelData = localDataQuery.getChannelData()
        return introApi.fetchIntroData(
            request = SolRequestPayload(
                header = SolRequestHeader(
                    trxCd = SuperSolTrxCode.INTRO_DATA,
                    uuid = localDataQuery.getDeviceId()
                ),
                body = with(channelData) {
                    IntroRequest(
                        chanG = channelType,
                        subChanG = subChannelType,
                        svcGS30 = serviceType,
                        appVer = localDataQuery.getAppVersion().versionName,
                        rowId = deviceUserRowId
                    )
                }
            )
        ).flatMapBody { it }
    }

    /**
     * This uses IntroSgpApi with SgpTrxCode.INTRO_DATA instead of SuperSolTrxCode. It reads no
     * channel or version data, so the device id in the header is the only local value sent.
     */
    suspend fun fetchSPlusIntro(): ApiResult<SPlusIntroResponse> = introSgpApi.fetchSPlusIntroData(
        request = SolRequestPayload(
            header = SolRequestHeader(
                trxCd = SgpTrxCode.INTRO_DATA,
                uuid = localDataQuery.getDeviceId()
            ),
            body = EmptyBody()
        )
    ).flatMapBody { it }
}
