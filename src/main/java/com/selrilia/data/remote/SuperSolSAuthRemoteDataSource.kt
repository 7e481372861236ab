/*
 * Sends sAuth requests to a remote API, wrapping each call in a SolRequestPayload whose header
 * carries the device id read from localClient. getRefCode and nsaE2E both go through the private
 * request helper, which picks the transaction group from RequestType, logs the request and its
 * outcome, and unwraps the response with flatMapBody. getRefCode also checks the result code and
 * turns any code other than "0000" into an ApiError.SolResponse failure, while nsaE2E returns
 * rstVS2000 without checking the code. setTestSessionData sends a fixed two-row sample session and
 * reports only whether the call succeeded.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.api.sample.Grid
import com.selrilia.data.remote.api.sample.SampleDataSession
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.spec.SuperSolTrxCode
import com.selrilia.supersol.common.def.ServerInfo
import javax.inject.Inject
import timber.log.Timber

class SuperSolSAuthRemoteDataSource @Inject constructor(
    private val sAuthApi: SAuthApi,
    private val localClient: LocalDataQuery
) : SAuthRemoteDataSource {

    /**
     * The server type is read on every call, so a change to ServerInfo.currentServerType takes
     * effect on the next call.
     */
    override fun getEndpointUrl(): String {
        return ServerInfo.currentServerType.sntUrl + "/serviceEndpoint/httpDigital"
    }

    /**
     * The response body is discarded: the result is an empty string on success and null on any
     * failure.
     */
    override suspend fun setTestSessionData(): String? = run {
        val header = SolRequestHeader(SuperSolTrxCode.SAUTH_TEST_SESSION_DATA, uuid = localClient.getDeviceId())
        val payload = SolRequestPayload(
            header, SampleDataSession(listOf(
                Grid("1","cusNm","홍길동"),
                Grid("1","cusCi","9cef8545bcffa02833f79f798053c22b")
            ), 2)
        )
        when(sAuthApi.setTestSessionData(payload)) {
            is ApiResult.Success -> ""
            is ApiResult.Failure -> null
        }
    }

    override suspend fun getRefCode(): ApiResult<String> {
        return request(RequestType.REF_CODE).run {
            when(this) {
                is ApiResult.Success -> {
                    // Only "0000" counts as success; for example, rstC "9999" gives a Failure that
                    // carries "9999" and the returned rstVS2000, under an error id ending in
                    // "REF".
                    when(value.rstC) {
                        "0000" -> ApiResult.Success(value.rstVS2000)
                        else -> ApiResult.Failure(ApiError.SolResponse(
                            "ESMSP1900A01-\$" + RequestType.REF_CODE.trxG,
                            value.rstC,
                            emptyList(),
                            listOf(value.rstVS2000),
                            null
                        ))
                    }
                }
                is ApiResult.Failure -> ApiResult.Failure(cause)
            }
        }
    }

    override suspend fun nsaE2E(json: String): ApiResult<String> {
        // The json is sent unchanged as encData under the "AUT" transaction group.
        return request(RequestType.AUTH, json).run {
            when(this) {
                is ApiResult.Success -> ApiResult.Success(value.rstVS2000)
                is ApiResult.Failure -> ApiResult.Failure(cause)
            }
        }
    }

    private suspend fun request(
        type: RequestType,
        encData: String = ""
    ) : ApiResult<SAuthResponse> {
        val header = SolRequestHeader(SuperSolTrxCode.SAUTH_REQUEST, uuid = localClient.getDeviceId())
        val request = SAuthRequest(
            trxG = type.trxG,
            encData = encData
        )
        val payload = SolRequestPayload(header, request)

        Timber.d("Request SuperSol sAuth ${type.name}. $payload")

        return sAuthApi.requestSAuth(payload)
            .run {
                when(this) {
                    is ApiResult.Success -> {
                        Timber.d("Success SuperSol sAuth ${type.name}. $value")
                        // The lambda returns its argument unchanged, so this code does not
                        // transform the body.
                        flatMapBody {
                            it
                        }
                    }
                    is ApiResult.Failure -> {
                        Timber.d("Failed to SuperSol sAuth ${type.name}. $cause")
                        // The cause is rewrapped in a new Failure so that its type matches
                        // ApiResult<SAuthResponse>.
                        ApiResult.Failure(cause)
                    }
                }
            }
    }

    /**
     * trxG is the code sent in SAuthRequest, and getRefCode also appends it to its error id.
     */
    enum class RequestType(val trxG: String) {
        REF_CODE("REF"),
        AUTH("AUT")
    }
}
