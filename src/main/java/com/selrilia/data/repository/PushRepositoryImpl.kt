/*
 * Wraps the remote push data sources so callers get push token strings and plain Boolean results
 * for token registration and registration checks across the card, life and invest services. Each
 * request method builds a TokenRequestRemoteData from the device token, which is sent encrypted,
 * plain or encrypted by a separate source depending on the service, and reduces the ApiResult to
 * true or false. The card flow also keeps a local flag in UserLocalDataSource that the card check
 * later reads. Decryption of invest tokens and the device-change flag pass through to their data
 * sources.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.UserLocalDataSource
import com.selrilia.data.remote.EncryptDecryptDataSource
import com.selrilia.data.remote.PushRemoteDataSource
import com.selrilia.data.remote.PushTokenRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.TokenRequestRemoteData
import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.model.PushTokenRequestType
import com.selrilia.domain.repository.PushRepository

import java.net.URLDecoder

import javax.inject.Inject

import timber.log.Timber

class PushRepositoryImpl @Inject constructor(
    private val pushRemoteDataSource: PushRemoteDataSource,
    private val pushTokenRemoteDataSource: PushTokenRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val encryptDecryptDataSource: EncryptDecryptDataSource
) : PushRepository{
    override suspend fun getPushToken(): String? = pushTokenRemoteDataSource.getPushToken()

    override suspend fun getEncryptedPushToken(): String? {
        // A null device token skips the encryption request and returns null directly.
        return getPushToken()?.let { encryptPushToken(it) }
    }

    private suspend fun encryptPushToken(plainToken: String): String? {
        // Only the first entry of requestList is read, and only when requestSize is positive and
        // that entry's encryptionKey is "pushToken". For example, requestSize 2 with a first entry
        // keyed otherwise gives null even if the second entry matches. Any failure also gives
        // null.
        return when (val apiResult = pushRemoteDataSource.requestEncToken(plainToken)) {
            is ApiResult.Success -> {
                val tokenEncryptionResponse = apiResult.value
                val count = tokenEncryptionResponse.requestSize
                if (count <= 0) null
                else tokenEncryptionResponse.requestList[0].let {
                    if (it.encryptionKey == "pushToken") it.encryptedText else null
                }
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }

    /**
     * 카드 앱 Push 토큰 등록, 해제 요청
     */
    override suspend fun requestPushTokenCard(tokenModel: PushTokenModel): Boolean {
        // The card service gets the server-encrypted token; a missing token or failed encryption
        // sends an empty string rather than aborting the request.
        val tokenRequestData = TokenRequestRemoteData(
            tokenModel.action.value, // 등록 or 해제
            getEncryptedPushToken() ?: "",
            tokenModel.ci,
            tokenModel.encCi,
        )

        val apiResult = pushRemoteDataSource.requestPushTokenCard(tokenRequestData)
        return when (apiResult) {
            is ApiResult.Success -> {
                // This is the only place in the class that sets the card flag, and it only ever
                // sets true. requestRegInfoCard needs this flag to report registration.
                userLocalDataSource.setRegisterCardPushToken(true)
                Timber.d("requestRegInfo true")
                true
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }


    /**
     * 생명,보험 Push 토큰 등록, 변경, 출력 요청
     */
    override suspend fun requestPushTokenLife(tokenModel: PushTokenModel): Boolean {
        // Unlike the card flow, the life service receives the raw token, with an empty string if
        // none exists.
        val tokenRequestData = TokenRequestRemoteData(
            tokenModel.action.value, // 등록 or 변경
            getPushToken() ?: "",
            tokenModel.ci,
            tokenModel.encCi,
        )

        return when (val apiResult = pushRemoteDataSource.requestPushTokenLife(tokenRequestData)) {
            is ApiResult.Success -> {
                // A successful call still yields false unless resType is exactly "0".
                apiResult.value.resType == "0"
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }

    /**
     * 투자앱 Push 토큰 등록, 출력 요청
     */
    override suspend fun requestPushTokenInvest(tokenModel: PushTokenModel): Boolean {
        // The invest service uses the token from getInvestPushTokenEncrypt, and no encCi is
        // passed.
        val requestData = TokenRequestRemoteData(
            tokenModel.action.value, // 등록or 출력
            getInvestPushTokenEncrypt(),
            tokenModel.ci,
        )

        return when (val apiResult = pushRemoteDataSource.requestPushTokenInvest(requestData)) {
            is ApiResult.Success -> {
                // Any successful response counts as success; the payload is not inspected.
                true
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }


    /**
     * 카드앱 등록 여부 확인
     */
    override suspend fun requestRegInfoCard(): Boolean {
        return when (val apiResult = pushRemoteDataSource.requestRegInfoCard()) {
            is ApiResult.Success -> {
                val isRegistered = userLocalDataSource.isRegisterCardPushToken()
                Timber.d("requestRegInfoCard $isRegistered")
                val pushJoinYn = apiResult.value.pushJoinYn
                // Both the local flag and the server's "Y" are required. For example, server "Y"
                // with a false local flag gives false.
                isRegistered && pushJoinYn == "Y"
            }

            is ApiResult.Failure -> {
                false
            }
        }
    }

    /**
     * 생명, 보험앱 등록 여부 확인
     */
    override suspend fun requestRegInfoLife(ciNo: String?): Boolean {
        // The request type is always REGISTRATION, whatever the caller intends, and a null ciNo
        // becomes an empty string.
        val tokenRequestData = TokenRequestRemoteData(
            PushTokenRequestType.REGISTRATION.value,
            getPushToken() ?: "",
            ciNo.orEmpty(),
        )

        return when (val apiResult = pushRemoteDataSource.requestRegInfoLife(tokenRequestData)) {
            is ApiResult.Success -> {
                val response = apiResult.value
                // 성공코드는 0000 반환
                (response.inqrResCd == "0000")
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }

    /**
     * 투자앱 등록 여부 확인 (현재 기기의 서버 저장 토큰 여부 확인)
     */
    override suspend fun requestRegInfoInvest(): Boolean {
        val currentToken = getPushToken()

        return when (val apiResult = pushRemoteDataSource.requestRegInfoInvest()) {
            is ApiResult.Success -> {
                val tokenList = apiResult.value.list
                // The result is false when any entry has asmsYn "Y" in any case, a non-empty
                // token, and a token different from this device's. For example, [{Y, "abc"}] with
                // current token "xyz" gives false. An empty list gives true, and a null current
                // token makes every such entry count as different.
                !tokenList.any { tokenInfo ->
                    tokenInfo.asmsYn.equals("Y", ignoreCase = true) &&
                            tokenInfo.token.isNotEmpty() &&
                            tokenInfo.token != currentToken
                }
            }

            is ApiResult.Failure -> {
                // A failed lookup reports true, the same as finding no conflicting token.
                true
            }
        }
    }

    /**
     * PUSH 수신확인 여부
     */
    override suspend fun requestSafeOnPush(messageId: String) {
        // The ApiResult is discarded, so callers cannot tell success from failure.
        pushRemoteDataSource.requestSafeOnPush(messageId)
    }

    override suspend fun requestPushReceived(type: String, key: String)  {
        when (pushRemoteDataSource.requestPushReceived(type, key)) {
            is ApiResult.Success -> {
                Timber.d("requestPushReceived success $type, $key")
            }

            is ApiResult.Failure -> {
                Timber.d("requestPushReceived failed $type, $key")
            }
        }
    }

    // 단말기 기변 여부 반환
    override suspend fun isChangedPushToken(): Boolean {
        return userLocalDataSource.isChangeDevicePushToken()
    }

    override suspend fun setChangeDevicePushToken(changed: Boolean) {
        userLocalDataSource.setChangeDevicePushToken(changed)
    }

    override suspend fun getInvestPushTokenEncrypt(): String {
        val pushToken = getPushToken()
        // A null token returns an empty string without calling the encryptor, and a null from the
        // encryptor is also mapped to an empty string.
        if (pushToken == null) {
            return ""
        }else{
            // 첫 번째 인자는 기본값 사용
            return encryptDecryptDataSource.requestEncrypt(token = pushToken) ?: ""
        }
    }

    override suspend fun getInvestPushTokenDecrypt(encStr: String): String? {
        try {
            // The input is URL-decoded before decryption; any exception, such as a malformed
            // percent escape, returns an empty string, while a null from requestDecrypt is
            // returned as null.
            val key = URLDecoder.decode(encStr, "UTF-8")
            return encryptDecryptDataSource.requestDecrypt(key)
        }catch (e:Exception){
            return ""
        }
    }
}
