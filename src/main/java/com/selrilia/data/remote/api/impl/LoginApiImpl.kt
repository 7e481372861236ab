/*
 * Sends each login-related request through the SPlus adapter's SNT client, not through Retrofit
 * HTTP, and returns the reply as a typed ApiResult. Every method takes the same path. It
 * serializes the payload header and body with the adapter's Json, rewraps each as an org.json
 * JSONObject, and calls requestToSnt with the header's trxCd. It then logs the encoded request and
 * decodes the reply into a SolResponsePayload of the method's response type. An
 * SPlusApiResult.Exception and any thrown Exception both become ApiResult.Failure, so callers see
 * failures only as values. The only shared state is the injected adapter.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.LoginApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse
import com.selrilia.data.sharedplatform.model.SPlusApiResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import retrofit2.http.Body

import timber.log.Timber

/**
 * Holds no state of its own. Every method reads sPlusApiAdapter.sntApiClient and
 * sPlusApiAdapter.json, so changing that Json's configuration changes how every request and reply
 * here is encoded and decoded.
 */
class LoginApiImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter
) : LoginApi {

    /**
     * The result is a Success holding the decoded payload, or a Failure from the adapter's error
     * result or from any exception raised along the way.
     */
    override suspend fun loginWithTestCi(@Body request: SolRequestPayload<TestCiLoginRequest>)
            : ApiResult<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>> {
        // Runs the client call and all JSON work on Dispatchers.IO. The value of the try/catch
        // block becomes the function's return value.
        return withContext(Dispatchers.IO) {
            try {
                // The header and body go through two steps: they are encoded to a JSON string,
                // then parsed into a JSONObject. If the encoded text is not a JSON object, the
                // JSONObject constructor throws and the catch below turns that into a Failure.
                // trxCd is passed on its own as well as inside the encoded header.
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                // Logged only after requestToSnt returns, so a call that throws leaves only the
                // error log below. The header and body are encoded a second time just for this
                // message.
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                // This when is the last expression of the try, so the branch it takes is the
                // method's result.
                when (result) {
                    is SPlusApiResult.Success -> {
                        // result.data is turned into text and decoded into the full generic
                        // payload type. A reply whose shape does not match throws here, and the
                        // catch maps that to a Failure rather than letting it escape.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>>(result.data.toString())
                        ApiResult.Success(payload)
                    }

                    is SPlusApiResult.Exception -> {
                        // An error result from the adapter is mapped with the SPlusApiResult
                        // overload of toApiError. No exception is raised or logged on this path.
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                // Reached on failures from encoding, JSONObject parsing, the client call or
                // decoding. The log includes trxCd so the failing transaction can be identified.
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                // A thrown exception is mapped with the Exception overload of toApiError, keeping
                // both failure sources in the one ApiResult.Failure shape.
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Same encode, send, log and decode sequence as loginWithTestCi. Only the request body type
     * and the decoded response type differ.
     */
    override suspend fun loginWithAlimiPinForSpUser(request: SolRequestPayload<SpAlimiPinLoginRequest>)
            : ApiResult<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Decoding uses SpAlimiPinLoginResponse. If the reply does not match that
                        // shape, the catch below returns a Failure.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>>(result.data.toString())
                        ApiResult.Success(payload)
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
     * Same sequence for legacy users. It differs from the Sp variant only in its request and
     * response model types, so the two must be kept in step when the shared pattern changes.
     */
    override suspend fun loginWithAlimiPinForLegacyUser(request: SolRequestPayload<LegacyAlimiPinLoginRequest>)
            : ApiResult<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Decodes into LegacyAlimiPinLoginResponse. A mismatched reply ends in the
                        // catch, not in a partial Success.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>>(
                                result.data.toString()
                            )
                        ApiResult.Success(payload)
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
     * Same sequence again, with ShinhanCertLoginRequest sent and ShinhanCertLoginResponse
     * expected.
     */
    override suspend fun loginWithShinhanCert(request: SolRequestPayload<ShinhanCertLoginRequest>)
            : ApiResult<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Any decoding failure here is reported through the catch with this
                        // request's trxCd.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>>(
                                result.data.toString()
                            )
                        ApiResult.Success(payload)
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
     * Same sequence, with SAuthLoginRequest sent and SAuthLoginResponse expected back inside
     * ModelAndJsonData.
     */
    override suspend fun loginWithSAuth(request: SolRequestPayload<SAuthLoginRequest>)
            : ApiResult<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Decodes the SAuth reply. A Success only ever carries a fully decoded
                        // payload.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>>(result.data.toString())
                        ApiResult.Success(payload)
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
     * Unlike the login calls, the reply payload is typed SolResponsePayload<Unit>, so no
     * ModelAndJsonData wrapper is expected.
     */
    override suspend fun extendLoginSession(request: SolRequestPayload<ExtendSessionRequest>)
            : ApiResult<SolResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Decodes with Unit as the body type. The reply's body must still fit what
                        // the Unit serializer accepts, otherwise the catch returns a Failure.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(result.data.toString())
                        ApiResult.Success(payload)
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
     * The request body is Unit, so everything the server needs must be in the header, including
     * trxCd.
     */
    override suspend fun logout(request: SolRequestPayload<Unit>)
            : ApiResult<SolResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            try {
                // For a Unit body, kotlinx.serialization emits an empty JSON object, so the body
                // JSONObject built here is empty and valid.
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )
                Timber.d(
                    "executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                        sPlusApiAdapter.json.encodeToString(request.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> {
                        // Like extendLoginSession, a successful logout reply is decoded as
                        // SolResponsePayload<Unit>.
                        val payload =
                            sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(result.data.toString())
                        ApiResult.Success(payload)
                    }

                    is SPlusApiResult.Exception -> {
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                // Mirrors the other methods, so the caller always receives an ApiResult and never
                // a thrown Exception from this class.
                ApiResult.Failure(e.toApiError())
            }
        }
    }
}
