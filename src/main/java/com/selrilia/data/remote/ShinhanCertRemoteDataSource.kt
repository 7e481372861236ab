package com.selrilia.data.remote

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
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
import timber.log.Timber
import unnamed.STLnwi

/**
 * Simple-token, PIN and push-exception requests of the certificate host. The requests are built
 * here; the host's paths for them are not in the code, so sending stops with a failure.
 */
class ShinhanCertRemoteDataSource @Inject constructor() {

    suspend fun registerSimpleToken(
        clientId: String,
        pinEncrypted: String,
        channelDcd: String,
        certSeqNo: String,
        authType: SAuthTypeData,
        simpleToken: String,
    ): ApiResult<RegisterSimpleTokenResponse> {
        val authDcd = when (authType) {
            SAuthTypeData.PATTERN -> STLnwi.STLnwx(97854703, -618083452, byteArrayOf(), false)
            SAuthTypeData.BIO -> STLnwi.STLnxd(-1150011244, byteArrayOf(), -1348923178, -518073896, -1523790394, false)
            else -> STLnwi.STLnwy(byteArrayOf(), -1232237084, 1915240573, 938847135, false)
        }
        return send(
            RegisterSimpleTokenRequest(
                clientId = clientId,
                pinDataCon = pinEncrypted,
                rqstChnlDcd = channelDcd,
                certSeqNo = certSeqNo,
                authDcd = authDcd,
                simpleTokenCon = simpleToken,
            )
        )
    }

    suspend fun unregisterSimpleToken(
        clientId: String,
        pinEncrypted: String,
        channelDcd: String,
        authDcd: String,
        certSeqNo: String,
    ): ApiResult<UnregisterSimpleTokenResponse> = send(
        UnregisterSimpleTokenRequest(
            clientId = clientId,
            pinDataCon = pinEncrypted,
            rqstChnlDcd = channelDcd,
            certSeqNo = certSeqNo,
            authDcd = authDcd,
        )
    )

    suspend fun verifyAuthPin(
        certNo: String,
        deviceId: String,
        cusNo: String,
        encryptedData: String,
    ): ApiResult<VerifyAuthPinResponse> = send(
        VerifyAuthPinRequest(certSequenceNumber = certNo, uuid = deviceId, encryptedData = encryptedData, custId = cusNo)
    )

    suspend fun regSendPushExcept(request: RegSendPushExceptRequest): ApiResult<RegSendPushExceptResponse> = send(request)

    private fun send(request: Any): ApiResult<Nothing> {
        Timber.d("ShinhanCert request not sent: its path is not in the code. $request")
        return ApiResult.Failure(ApiError.InvalidResponse(NotImplementedError("ShinhanCert host path is not in the code")))
    }
}
