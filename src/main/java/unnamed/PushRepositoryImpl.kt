/*
 * Implements PushRepository by reading the device push token from tokenStore, sending it to
 * remoteSource in one of three forms, and turning each Result into a Boolean or string. The token
 * goes out raw for the life calls, encrypted by the server (through encryptPushToken) for the card
 * calls, and encrypted through cryptoManager for the invest calls. statusStore holds flags shared
 * across calls: requestPushTokenCard sets the card-registration flag on success, and
 * requestRegInfoCard reads it, so it reports false until that flag has been set. Whenever the
 * token is null or encryption fails, a fallback string from STLnwi.STLnwx is sent.
 */
package unnamed

import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.model.PushTokenRequestType
import com.selrilia.domain.repository.PushRepository

import java.net.URLDecoder

import javax.inject.Inject

import timber.log.Timber
import com.selrilia.data.remote.model.TokenRequestRemoteData

class PushRepositoryImpl @Inject constructor(
    private val remoteSource: PushTokenRepository,
    private val tokenStore: PushTokenProvider,
    private val statusStore: DeviceUserRepository2,
    private val cryptoManager: RequestCrypto
) : PushRepository {
    override suspend fun getPushToken(): String? {
        return tokenStore.getPushToken()
    }

    override suspend fun setChangeDevicePushToken(changed: Boolean) {
        statusStore.setChangeDevicePushToken(changed)
    }

    override suspend fun isChangedPushToken(): Boolean {
        return statusStore.isChangeDevicePushToken()
    }

    override suspend fun getEncryptedPushToken(): String? {
        // A missing local token returns null at once, without calling the server for encryption.
        val pushToken = getPushToken() ?: return null
        val encryptedText = encryptPushToken(pushToken)
        return encryptedText
    }


    override suspend fun requestRegInfoCard(): Boolean {
        val network = remoteSource.requestRegInfoCard()
        if (network is Result.Success) {
            val isRegister = statusStore.isRegisterCardPushToken()
            timber.log.Timber.d("requestRegInfoCard $isRegister")

            // Success alone is not enough: both the stored flag and a server pushJoinYn equal to
            // this STLnwi value must hold.
            val isPushJoin = network.data.pushJoinYn == STLnwi.STLnxb(-341643859, 405259766, 151164309, byteArrayOf(), false)

            return (isRegister && isPushJoin)
        } else {
            return false
        }
    }

    /**
     * Returns true when the server holds no registered token that differs from the local one. For
     * example, a matching entry with token B while the local token is A gives false. With a null
     * local token, any matching non-empty entry gives false.
     */
    override suspend fun requestRegInfoInvest(): Boolean {
        val pushToken = getPushToken()
        val network = remoteSource.requestRegInfoInvest()

        return when (network) {
            is Result.Success -> {
                val list = network.data.list
                val asms = STLnwi.STLnxb(-341643859, 405259766, 151164309, byteArrayOf(), false)

                // 서버 리스트 중 asmsYn이 일치하면서,
                // token이 비어있지 않고(길이>0),
                // 내 로컬 토큰과도 다른 항목을 찾음
                val modifiedToken = list.firstOrNull {
                    // The flag comparison ignores case, and entries with empty tokens never count
                    // as a mismatch.
                    it.asmsYn.equals(asms, ignoreCase = true)
                            && it.token.isNotEmpty()
                            && it.token != pushToken
                }

                // 그런 항목이 있으면 false, 없으면 true 반환
                modifiedToken == null
            }

            is Result.Failure -> {
                // A failed request gives the same answer as finding no differing token.
                true
            }
        }
    }

    /**
     * Sends the unencrypted token with the registration apiCode, and is true only when the
     * response inqrResCd equals the STLnwi value.
     */
    override suspend fun requestRegInfoLife(ciNo: String?): Boolean {
        val token = getPushToken()
        val result = remoteSource.requestRegInfoLife(
            TokenRequestRemoteData(
                apiCode = PushTokenRequestType.REGISTRATION.getValue(),
                token = token ?: STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false),
                ciNo = ciNo
            )
        )
        if (result is Result.Success) {
            val inqrResCd = STLnwi.STLnwv(byteArrayOf(), 1131679930, -1449748490, false)

            return result.data.inqrResCd == inqrResCd
        } else {
            return false
        }
    }

    /**
     * The apiCode comes from the caller's requestType, and deviceId is sent as well. The result is
     * true only when resType matches the STLnwi value.
     */
    override suspend fun requestPushTokenLife(tokenModel: PushTokenModel): Boolean {
        val token = getPushToken()
        val result = remoteSource.requestPushTokenLife(
            TokenRequestRemoteData(
                apiCode = tokenModel.requestType.getValue(),
                token = token ?: STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false),
                ciNo = tokenModel.ciNo,
                deviceId = tokenModel.deviceId
            )
        )
        if (result is Result.Success) {
            val resType = STLnwi.STLnxd(-1470954677, byteArrayOf(), -1337168389, -1142155557, -3256266, false)
            return result.data.resType == resType
        } else {
            return false
        }
    }

    /**
     * Sends the server-encrypted token. On success the response body is not checked, and the
     * card-registration flag is saved before true is returned.
     */
    override suspend fun requestPushTokenCard(tokenModel: PushTokenModel): Boolean {
        val encPushToken = getEncryptedPushToken()
        val network = remoteSource.requestPushTokenCard(
            TokenRequestRemoteData(
                apiCode = tokenModel.requestType.getValue(),
                token = encPushToken ?: STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false),
                ciNo = tokenModel.ciNo,
                deviceId = tokenModel.deviceId
            )
        )

        return if (network is Result.Success) {
            statusStore.setRegisterCardPushToken(true)
            Timber.d(STLnwi.STLnwz(-844172526, byteArrayOf(), 1345230168, 6092185, false))
            true
        } else {
            false
        }
    }


    /**
     * Never returns null: a missing token or a null result from requestEncrypt both give the
     * fallback string.
     */
    override suspend fun getInvestPushTokenEncrypt(): String {
        val pushToken = getPushToken()
        if (pushToken == null) {
            return STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false)
        } else {
            // 첫 번째 인자는 기본값 사용
            return cryptoManager.requestEncrypt(plainText = pushToken)
                ?: STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false)
        }
    }

    override suspend fun getInvestPushTokenDecrypt(encStr: String): String? {
        return try {
            // The input is URL-decoded with the charset named by STLnww before decryption. Any
            // exception yields the fallback string rather than null, so null comes back only when
            // requestDecrypt returns null.
            val encodeTxt = URLDecoder.decode(encStr, STLnwi.STLnww(869749774, byteArrayOf(), -1535774229, false))
            cryptoManager.requestDecrypt(encodeTxt)
        } catch (e: Exception) {
            STLnwi.STLnwx(-1493432882, -1857751279, ByteArray(0), false)
        }
    }

    override suspend fun requestPushTokenInvest(tokenModel: PushTokenModel): Boolean {
        val encToken = getInvestPushTokenEncrypt()
        val result = remoteSource.requestPushTokenInvest(
            TokenRequestRemoteData(
                apiCode = tokenModel.requestType.getValue(),
                token = encToken,
                ciNo = tokenModel.ciNo
            )
        )

        // Any Success counts, whatever the response body holds.
        return result is Result.Success
    }

    override suspend fun requestSafeOnPush(messageId: String) {
        remoteSource.requestSafeOnPush(messageId)
    }

    override suspend fun requestPushReceived(type: String, key: String) {
        // The outcome is only logged, and callers cannot see whether it failed.
        val result = remoteSource.requestPushReceived(type, key)
        when (result) {
            is Result.Success -> Timber.d("requestPushReceived success $type, $key")
            is Result.Failure -> Timber.d("requestPushReceived failed $type, $key")
        }
    }

    // 서버에 푸시 토큰 암호화를 요청
    private suspend fun encryptPushToken(pushToken: String): String? {
        // Only the first list entry is used, and only if its encryptionKey equals the STLnwi check
        // value. Otherwise the result is null and later entries are ignored.
        val result = remoteSource.requestEncToken(pushToken)
        when (result) {
            is Result.Success -> {
                // requestSize is checked before get(0), so an empty response returns null instead
                // of reading the list.
                if (result.data.requestSize > 0) {
                    val check = STLnwi.STLnxa(-379954009, 1432760688, byteArrayOf(), -349228761, false)
                    val re = result.data.requestList.get(0)

                    if (re.encryptionKey == check) {
                        val encTxt = re.encryptedText
                        return encTxt
                    }
                }
                return null
            }

            is Result.Failure -> {
                return null
            }
        }
    }
}
