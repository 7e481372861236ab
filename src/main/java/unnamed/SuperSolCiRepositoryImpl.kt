/*
 * Sends a SolRequestPayload carrying a DevCiListRequest through the SntApi from sntApiProvider and
 * turns the reply into a Result6. The header and body are serialized separately with the
 * provider's Json into JSONObjects and sent under the header's trxCd. A Success reply's data is
 * decoded back into a SolResponsePayload of SuperSolCiResponse. All work runs on Dispatchers.IO,
 * and both API-reported and thrown exceptions end as Result6.Failure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.DevCiListRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolCiResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class SuperSolCiRepositoryImpl @Inject constructor(
    @JvmField val sntApiProvider: SntApiProvider
) : SuperSolCiRepository {

    override suspend fun requestSuperSolCi(
        payload: SolRequestPayload<DevCiListRequest>
    ): Result6<SolResponsePayload<SuperSolCiResponse>> = withContext(Dispatchers.IO) {
        try {
            val sntApi = sntApiProvider.sntApi()
            val trxCd = payload.header.trxCd
            // Header and body are encoded separately because requestSnt takes them as two
            // JSONObjects; an encoding error here is thrown and caught by the catch below.
            val headerJson = JSONObject(sntApiProvider.json().encodeToString(payload.header))
            val bodyJson = JSONObject(sntApiProvider.json().encodeToString(payload.body))
            val result = sntApi.requestSnt(
                trxCd = trxCd,
                headerJson = headerJson,
                bodyJson = bodyJson
            )

            Timber.d(
                "executeSnt() encodeToString: ${sntApiProvider.json().encodeToString(payload.header)}\n" +
                        sntApiProvider.json().encodeToString(payload.body)
            )

            when (result) {
                is SPlusApiResult.Success -> {
                    // The reply is decoded from the string form of result.data, and malformed JSON
                    // throws into the catch below. This local shadows the request parameter only
                    // within this branch, so the catch still logs the request's trxCd.
                    val payload: SolResponsePayload<SuperSolCiResponse> = sntApiProvider.json().decodeFromString(
                        SolResponsePayload.serializer(SuperSolCiResponse.serializer()),
                        result.data.toString()
                    )
                    Result6.Success(payload)
                }

                is SPlusApiResult.Exception -> {
                    // An error that the API reports rather than throws is mapped through
                    // ApiResultMapper.
                    Result6.Failure(ApiResultMapper.toResult(result))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            Result6.Failure(ErrorMapper.mapError(e))
        }
    }
}
