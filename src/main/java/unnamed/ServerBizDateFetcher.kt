/*
 * Asks the server for its business date for a given date. It reads the stored token, puts it with
 * a channel value into a request header, pairs that header with the date as the request body, and
 * sends the payload through the server-time API. Both outcomes are logged.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import timber.log.Timber

class ServerBizDateFetcher @Inject constructor(
    private val remoteSource: ServerTimeApi,
    private val localSource: AuthDataSource
) {

    suspend fun getServerBizDate(bizDate: String): Result<SPlusGetServerTimeResponse> {
        // The token is read from local storage on every call and is not kept here.
        val token = localSource.fetchToken()

        val solReqHeader = SolRequestHeader(
            channel = StringDecoder.decodeIntIntBytesInt(340298447, 1799465089, byteArrayOf(), 261789296, false),
            authyToken = token
        )

        val request = SPlusGetServerTimeRequest(
            bizDate = bizDate
        )

        val payload = SolRequestPayload(header = solReqHeader, reqData = request)
        val result = remoteSource.fetchServerTime(payload)
        return when (result) {
            is Result.Success -> {
                Timber.d("Success getServerBizDate ${result.data}")
                // Mapping with the identity object keeps the response data as it is.
                result.map(ServerTimeResponseIdentity)
            }
            is Result.Failure -> {
                Timber.d("Failed getServerBizDate ${result.cause}")
                // The failure is passed on with its original cause.
                Result.Failure(result.cause)
            }
        }
    }
}
