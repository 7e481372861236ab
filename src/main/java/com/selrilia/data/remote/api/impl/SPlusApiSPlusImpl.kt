/*
 * Three suspend calls send a typed request through the adapter's sntApiClient and return the reply
 * as an ApiResult. Each encodes the request header and body with the adapter's json into separate
 * JSONObjects and passes header.trxCd as the transaction code. A Success reply's data is decoded
 * into SolResponsePayload<SPlusItem>, while an Exception result or any thrown exception becomes
 * ApiResult.Failure through toApiError. All work runs on Dispatchers.IO, and the three bodies
 * differ only in the request body type.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.SPlusApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds one dependency: sPlusApiAdapter, whose sntApiClient and json members every method uses.
 */
class SPlusApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter
) : SPlusApi {
    /**
     * run makes the adapter the receiver, so sntApiClient and json below resolve to its members,
     * and the withContext result becomes the method's return value.
     */
    override suspend fun verifyKey(request: SolRequestPayload<SPlusVerifyRequest>): ApiResult<SolResponsePayload<SPlusItem>> = sPlusApiAdapter.run {
        withContext(Dispatchers.IO) {
            try {
                // Header and body are each serialized to a string and then parsed into a
                // JSONObject; a serialization or parse error throws here and is caught below.
                val result = sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(json.encodeToString(request.header)),
                    JSONObject(json.encodeToString(request.body))
                )
                // Runs only after requestToSnt returns, so a request that throws is not logged
                // here; it prints the same header and body JSON that was sent.
                Timber.d("executeSnt() encodeToString: ${json.encodeToString(request.header)}\n${json.encodeToString(request.body)}")
                // The value of the matching branch is the value of the try block.
                when (result) {
                    is SPlusApiResult.Success -> {
                        // The reply data is converted to text and decoded; a reply that does not
                        // match SolResponsePayload<SPlusItem> throws and ends up as a Failure in
                        // the catch below.
                        val resultPayload = json.decodeFromString(
                            SolResponsePayload.serializer(SPlusItem.serializer()),
                            result.data.toString()
                        )
                        ApiResult.Success(resultPayload)
                    }
                    is SPlusApiResult.Exception -> {
                        // Uses the toApiError overload for an SPlusApiResult.Exception, not the
                        // one for a thrown exception.
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                // Catches failures from encoding, the request and decoding alike, and logs the
                // transaction code so the failed call can be identified.
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Same flow as verifyKey, with an SPlusSecondEncRequest body.
     */
    override suspend fun getSecondEnc(request: SolRequestPayload<SPlusSecondEncRequest>): ApiResult<SolResponsePayload<SPlusItem>> = sPlusApiAdapter.run {
        withContext(Dispatchers.IO) {
            try {
                val result = sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(json.encodeToString(request.header)),
                    JSONObject(json.encodeToString(request.body))
                )
                Timber.d("executeSnt() encodeToString: ${json.encodeToString(request.header)}\n${json.encodeToString(request.body)}")
                when (result) {
                    is SPlusApiResult.Success -> {
                        val resultPayload = json.decodeFromString(
                            SolResponsePayload.serializer(SPlusItem.serializer()),
                            result.data.toString()
                        )
                        ApiResult.Success(resultPayload)
                    }
                    is SPlusApiResult.Exception -> {
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Same flow as verifyKey, with an SPlusSecondEncWithTimeStampRequest body.
     */
    override suspend fun getSecondEncWithTimeStamp(request: SolRequestPayload<SPlusSecondEncWithTimeStampRequest>): ApiResult<SolResponsePayload<SPlusItem>> = sPlusApiAdapter.run {
        withContext(Dispatchers.IO) {
            try {
                val result = sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(json.encodeToString(request.header)),
                    JSONObject(json.encodeToString(request.body))
                )
                Timber.d("executeSnt() encodeToString: ${json.encodeToString(request.header)}\n${json.encodeToString(request.body)}")
                when (result) {
                    is SPlusApiResult.Success -> {
                        val resultPayload = json.decodeFromString(
                            SolResponsePayload.serializer(SPlusItem.serializer()),
                            result.data.toString()
                        )
                        ApiResult.Success(resultPayload)
                    }
                    is SPlusApiResult.Exception -> {
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }
}
