/*
 * Sends simple-token registration, unregistration, PIN verification and push-exception requests to
 * the injected CertApi, mostly by building a request object from the caller's nullable values.
 * Each method suspends on one API call and returns its outcome rebuilt as a Success carrying the
 * data or a Failure carrying the error. The class holds no state besides the api, and the shown
 * code needs no call order between its methods.
 */
package unnamed

import com.selrilia.data.remote.model.RegSendPushExceptRequest
import com.selrilia.data.remote.model.RegSendPushExceptResponse
import com.selrilia.data.remote.model.RegisterSimpleTokenRequest
import com.selrilia.data.remote.model.RegisterSimpleTokenResponse
import com.selrilia.data.remote.model.SAuthTypeData
import com.selrilia.data.remote.model.UnregisterSimpleTokenRequest
import com.selrilia.data.remote.model.UnregisterSimpleTokenResponse
import com.selrilia.data.remote.model.VerifyAuthPinRequest
import com.selrilia.data.remote.model.VerifyAuthPinResponse
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class SimpleTokenRepository @Inject constructor(
    private val api: CertApi,
) {
    suspend fun registerSimpleToken(
        userId: String?,
        deviceId: String?,
        tokenValue: String?,
        appId: String?,
        authType: SAuthTypeData?,
        pushToken: String?,
    ): ApiResult<RegisterSimpleTokenResponse> {
        // A PATTERN or BIO auth type each picks its own STLnwi factory call, and any other value,
        // null included, falls to STLnwy.
        val sAuthType = when (authType) {
            SAuthTypeData.PATTERN -> STLnwi.STLnwx(97854703, -618083452, byteArrayOf(), false)
            SAuthTypeData.BIO -> STLnwi.STLnxd(-1150011244, byteArrayOf(), -1348923178, -518073896, -1523790394, false)
            else -> STLnwi.STLnwy(byteArrayOf(), -1232237084, 1915240573, 938847135, false)
        }
        val result = api.registerSimpleToken(
            RegisterSimpleTokenRequest(
                userId = userId,
                deviceId = deviceId,
                tokenValue = tokenValue,
                appId = appId,
                sAuthType = sAuthType,
                pushToken = pushToken,
            ),
        )
        // Re-wrap the API result into a new result of the same kind
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun unregisterSimpleToken(
        userId: String?,
        deviceId: String?,
        tokenValue: String?,
        appId: String?,
        pushToken: String?,
    ): ApiResult<UnregisterSimpleTokenResponse> {
        // The arguments are positional, so their order (pushToken before appId, unlike this
        // method's parameters) must track the request constructor's parameter order.
        val result = api.unregisterSimpleToken(
            UnregisterSimpleTokenRequest(
                userId,
                deviceId,
                tokenValue,
                pushToken,
                appId,
            )
        )
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun verifyAuthPin(
        userId: String?,
        deviceId: String?,
        pin: String?,
        signedData: String?,
    ): ApiResult<VerifyAuthPinResponse> {
        // The !! casts throw a NullPointerException before any API call if userId, pin or deviceId
        // is null. signedData may stay null and goes in as currentAuthNo, while pin goes in as
        // authNo.
        val result = api.verifyAuthPin(
            VerifyAuthPinRequest(
                userId = userId!!,
                currentAuthNo = signedData,
                authNo = pin!!,
                deviceId = deviceId!!,
            )
        )
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun regSendPushExcept(
        request: RegSendPushExceptRequest?,
    ): ApiResult<RegSendPushExceptResponse> {
        // The request goes to the api unchanged, even when it is null.
        val result = api.regSendPushExcept(request)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }
}
