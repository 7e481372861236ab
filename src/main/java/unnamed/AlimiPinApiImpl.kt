/*
 * Sends three PIN requests (current-PIN match check, strength check and PIN change) through the
 * shared request sender and turns each reply into an ApiResult. Each method switches to the IO
 * dispatcher and encodes the payload's header and body as separate JSON objects with the
 * provider's string format. It sends them under the header's trxCd, then decodes a success into
 * SolResponsePayload<Unit> or maps an exception result to a Failure. An Exception thrown while
 * encoding, sending or decoding is logged and mapped by ErrorMapper, so it reaches the caller as a
 * Failure. The methods share only apiProvider and need no call order.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * The request sender and the string format both come from the injected apiProvider, so all three
 * calls use the same serializer configuration.
 */
class AlimiPinApiImpl @Inject constructor(
    private val apiProvider: ApiProvider,
) : AlimiPinApi {

    /**
     * Replies carry no body type, so a success only confirms the server accepted the check.
     */
    override suspend fun checkCurrentPasswordMatch(
        payload: SolRequestPayload<CheckCurrentAlimiPinMatchRequest>,
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        try {
            // Header and body are encoded separately because the sender takes them as two
            // JSONObjects next to the transaction code.
            val response = apiProvider.requestSender.requestSnt(
                payload.header.trxCd,
                JSONObject(apiProvider.stringFormat.encodeToString(payload.header)),
                JSONObject(apiProvider.stringFormat.encodeToString(payload.body)),
            )
            Timber.d(
                "executeSnt() encodeToString: ${apiProvider.stringFormat.encodeToString(payload.header)}",
            )
            // The when is the value of the try block, so it must cover both SPlusApiResult.Success
            // and SPlusApiResult.Exception.
            when (response) {
                is SPlusApiResult.Success -> {
                    // The reply data is turned back into a string and decoded, so a reply that
                    // does not fit SolResponsePayload throws here and falls into the catch below.
                    ApiResult.Success(
                        apiProvider.stringFormat
                            .decodeFromString<SolResponsePayload<Unit>>(response.data.toString()),
                    )
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(ApiResultMapper.toResult(response))
            }
        } catch (e: Exception) {
            // The trxCd in the log message tells which of the three requests failed.
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }

    /**
     * Same flow as the match check; only the body type differs.
     */
    override suspend fun checkPasswordStrength(
        payload: SolRequestPayload<CheckAlimiPinStrengthRequest>,
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        try {
            val response = apiProvider.requestSender.requestSnt(
                payload.header.trxCd,
                JSONObject(apiProvider.stringFormat.encodeToString(payload.header)),
                JSONObject(apiProvider.stringFormat.encodeToString(payload.body)),
            )
            Timber.d(
                "executeSnt() encodeToString: ${apiProvider.stringFormat.encodeToString(payload.header)}",
            )
            when (response) {
                is SPlusApiResult.Success -> {
                    ApiResult.Success(
                        apiProvider.stringFormat
                            .decodeFromString<SolResponsePayload<Unit>>(response.data.toString()),
                    )
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(ApiResultMapper.toResult(response))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }

    /**
     * Same flow again, with a ChangeAlimiPinRequest body.
     */
    override suspend fun changePassword(
        payload: SolRequestPayload<ChangeAlimiPinRequest>,
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        try {
            val response = apiProvider.requestSender.requestSnt(
                payload.header.trxCd,
                JSONObject(apiProvider.stringFormat.encodeToString(payload.header)),
                JSONObject(apiProvider.stringFormat.encodeToString(payload.body)),
            )
            Timber.d(
                "executeSnt() encodeToString: ${apiProvider.stringFormat.encodeToString(payload.header)}",
            )
            when (response) {
                is SPlusApiResult.Success -> {
                    ApiResult.Success(
                        apiProvider.stringFormat
                            .decodeFromString<SolResponsePayload<Unit>>(response.data.toString()),
                    )
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(ApiResultMapper.toResult(response))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
