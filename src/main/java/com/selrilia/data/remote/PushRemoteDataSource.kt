/*
 * Sends push-token registration, registration-info, encryption and receipt-confirmation requests
 * for the card, life and invest services. Each public method builds a request payload: a header
 * carrying a service or transaction code and a body, often including the device id read from
 * localClient. It sends the payload through one of the injected APIs and unwraps the reply into an
 * ApiResult. The methods share no mutable state and need no particular call order. Failures come
 * back as ApiResult.Failure values, and only postLifePushReceived catches exceptions itself.
 */
package com.selrilia.data.remote

import android.os.Build
import com.selrilia.data.remote.api.LifeApi
import com.selrilia.data.remote.api.PushApi
import com.selrilia.data.remote.api.PushOpenApi
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.extension.flatMapOpenApiBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.SafeOnPushResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionRequestItem
import com.selrilia.data.remote.model.TokenEncryptionResponse
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse
import com.selrilia.data.remote.model.TokenRequestRemoteData
import com.selrilia.data.remote.spec.SPlusOpenApiCode
import com.selrilia.data.remote.spec.SuperSolTrxCode
import com.selrilia.supersol.common.extension.format
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.PushApi as SafeOnPushApi

/**
 * Holds only the injected clients, so one instance can serve concurrent callers without extra
 * coordination.
 */
class PushRemoteDataSource @Inject constructor(
    private val pushApi: PushApi,
    private val pushOpenApi: PushOpenApi,
    private val lifeApi: LifeApi,
    private val localClient: LocalDataQuery,
    private val safeOnPushApi: SafeOnPushApi
) {
    /**
     * SafeOn push receipt: the message id goes to the push server, whose SOL answer is unwrapped.
     */
    suspend fun requestSafeOnPush(messageId: String): ApiResult<SafeOnPushResponse> =
        safeOnPushApi.receivePush(messageId).fold(
            onSuccess = { ApiResult.Success(it).flatMapBody { body -> body } },
            onFailure = { ApiResult.Failure(it.toApiError()) }
        )

    /**
     * Sends a single token for encryption, so the request list always has one item and requestSize
     * is always 1.
     */
    suspend fun requestEncToken(token: String): ApiResult<TokenEncryptionResponse> {
        val bodys = listOf(TokenEncryptionRequestItem(plainText = token))
        // Uses the SOL payload format rather than the OpenApi one, and identifies the device
        // through the header uuid.
        val payload = SolRequestPayload(
            header = SolRequestHeader(
                trxCd = SuperSolTrxCode.TOKEN_ENCRYPTION,
                uuid = localClient.getDeviceId()
            ),
            body = TokenEncryptionRequest(
                requestSize = bodys.size,
                requestList = bodys
            )
        )

        // The identity lambda passes the unwrapped body through unchanged as the success value.
        return pushApi.requestEncryption(payload).flatMapBody { it }
    }

    suspend fun requestPushTokenCard(tokenData: TokenRequestRemoteData): ApiResult<EmptyBody> {
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(code = SPlusOpenApiCode.CARD_REQUEST_PUSH_TOKEN_REG_OR_TERM),
            body = TokenCardRequest(
                action = tokenData.action,
                deviceId = localClient.getDeviceId(), // 단말기 시리얼 번호
                model = Build.MODEL, // 단말기 ID
                encPushToken = tokenData.token,
                appVer = localClient.getAppVersion().versionName,
                encCi = tokenData.encCi
            )
        )

        // No extra HTTP headers are added, so only whatever the API interface declares is sent.
        val headers = emptyMap<String, String>()

        // An empty response body is expected here, so the caller learns only success or failure.
        return pushOpenApi.requestPushTokenCard(payload, headers)
            .flatMapOpenApiBody { it }
    }

    suspend fun requestPushTokenLife(tokenData: TokenRequestRemoteData): ApiResult<TokenLifeResponse> {
        // Every '-' in the token becomes '+', so "ab-cd" is sent as "ab+cd"; requestRegInfoLife
        // applies the same conversion, so both life calls send the token in the same form.
        val token = tokenData.token.replace('-','+')
        // Only action "1" maps to "regist"; any other value, such as "2", maps to "unregist".
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(
                code = SPlusOpenApiCode.LIFE_REQUEST_PUSH_TOKEN_REG_OR_TERM,
                appliDtptDutjCd = "DUO"
            ),
            body = TokenLifeRequest(
                deviceId = localClient.getDeviceId(), // 단말번호
                token = token,
                regist = if (tokenData.action == "1") "regist" else "unregist" // 가입여부
            )
        )
        val headers = emptyMap<String, String>()

        return pushOpenApi.requestPushTokenLife(payload, headers)
            .flatMapOpenApiBody { it }
    }

    /**
     * The body carries only the token, with no device id and no headers map.
     */
    suspend fun requestPushTokenInvest (tokenData: TokenRequestRemoteData): ApiResult<TokenInvestResponse> {
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(code = SPlusOpenApiCode.INVEST_REQUEST_PUSH_TOKEN_REG),
            body = TokenInvestRequest(tokenData.token)
        )

        return pushOpenApi.requestPushTokenInvest(payload)
            .flatMapOpenApiBody { it }
    }

    /**
     * The registration lookup is keyed by the device id alone, with no token sent.
     */
    suspend fun requestRegInfoCard(): ApiResult<TokenCardRegInfoResponse> {
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(code = SPlusOpenApiCode.CARD_REQUEST_PUSH_TOKEN_REG_INFO),
            body = TokenCardRegInfoRequest(
                uuid = localClient.getDeviceId()
            )
        )
        val headers = emptyMap<String, String>()

        return pushOpenApi.requestRegInfoCard(payload, headers)
            .flatMapOpenApiBody { it }
    }

    /**
     * The lookup body uses the field deviceCd rather than deviceId, filled with the same device id
     * value.
     */
    suspend fun requestRegInfoLife(tokenData: TokenRequestRemoteData): ApiResult<TokenLifeRegInfoResponse> {
        val token = tokenData.token.replace('-','+')
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(code = SPlusOpenApiCode.LIFE_REQUEST_PUSH_TOKEN_REG_INFO),
            body = TokenLifeRegInfoRequest(
                deviceCd = localClient.getDeviceId(), // 단말번호
                token = token
            )
        )

        val headers = emptyMap<String, String>()

        return pushOpenApi.requestRegInfoLife(payload, headers)
            .flatMapOpenApiBody { it }
    }

    /**
     * The request body is an empty TokenInvestRegInfoRequest, so the service code in the header is
     * what selects the lookup.
     */
    suspend fun requestRegInfoInvest(): ApiResult<TokenInvestRegInfoResponse> {
        val header = OpenApiRequestHeader(code = SPlusOpenApiCode.INVEST_REQUEST_PUSH_TOKEN_REG_INFO)

        val payload = OpenApiRequestPayload(
            header = header,
            body = TokenInvestRegInfoRequest()
        )

        return pushOpenApi.requestRegInfoInvest(payload)
            .flatMapOpenApiBody { it }
    }

    /**
     * type picks the service code: "L" selects life and "C" selects card.
     */
    suspend fun requestPushReceived(type: String, key: String): ApiResult<OpenApiResponsePayload<Unit>> {
        // Any other type, such as "I" or an empty string, leaves srvcId empty.
        val srvcId = when (type) {
            "L" -> SPlusOpenApiCode.LIFE_REQUEST_PUSH_RECEIVED
            "C" -> SPlusOpenApiCode.CARD_REQUEST_PUSH_RECEIVED
            else -> ""
        }

        // An empty srvcId returns an EmptyBody failure without any network call.
        return if(srvcId.isNotEmpty()) {
            val body = OpenApiRequestPayload(
                header = OpenApiRequestHeader(code = srvcId),
                body = PushReceivedRequest(key)
            )

            // The result is returned without flatMapOpenApiBody, so callers receive the whole
            // OpenApi response payload rather than an unwrapped body.
            pushOpenApi.requestPushReceived(body)
        } else {
            ApiResult.Failure(cause = ApiError.EmptyBody())
        }
    }

    /** life push 수신 응답 전송 */
    private suspend fun postLifePushReceived(messageId: String) = withContext(Dispatchers.IO) {
        // The whole call runs on the IO dispatcher through withContext.
        Timber.d("postLifePushReceived : [${messageId}]")

        // Stamps the current local time as a 14-digit year-month-day-hour-minute-second string
        // sent along with the message id.
        val date = Calendar.getInstance().time.format("yyyyMMddHHmmss")

        try {
            val res = lifeApi.postPushReceived(messageId, date)
            // A successful HTTP status wraps res.body(), which can be null.
            if (res.isSuccessful) {
                ApiResult.Success(res.body())
            } else {
                // Any non-successful HTTP status is reported as an EmptyBody failure regardless of
                // its code.
                ApiResult.Failure(ApiError.EmptyBody())
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to postLifePushReceived")
            ApiResult.Failure(ApiError.Unknown(e))
        }
    }
}
