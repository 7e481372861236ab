package com.selrilia.data.remote

import com.selrilia.data.remote.api.ServerDateTimeApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import timber.log.Timber
import unnamed.StringDecoder

/**
 * The bank server's business dates (today, the previous and next business day) in [dtFormat].
 */
class ServerDateRemoteDataSource @Inject constructor(
    private val serverDateTimeApi: ServerDateTimeApi,
    private val localDataQuery: LocalDataQuery,
) {
    suspend fun getServerBizDate(dtFormat: String): ApiResult<SPlusGetServerTimeResponse> {
        val header = SolRequestHeader(
            trxCd = StringDecoder.decodeIntIntBytesInt(340298447, 1799465089, byteArrayOf(), 261789296, false),
            uuid = localDataQuery.getDeviceId()
        )
        val request = SolRequestPayload(header = header, body = SPlusGetServerTimeRequest(dtFormat = dtFormat))
        val result = serverDateTimeApi.getServerBizDate(request).flatMapBody { it }
        Timber.d("Response server biz date.\n$result")
        return result
    }
}
