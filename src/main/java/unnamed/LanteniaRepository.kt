/*
 * Adapts CertApi to the PinAuthApi and TokenService contracts. Only initKeypad reaches the
 * network, through request, which delegates to fetchInitResponse and logs the outcome. The other
 * keypad and PIN methods return a Failure wrapping a NotImplementedError without touching api.
 * currentToken returns an endpoint URL rather than a token.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.LanteNiaResponse
import javax.inject.Inject
import kotlin.NotImplementedError
import timber.log.Timber

class LanteniaRepository @Inject constructor(
    val api: CertApi
) : PinAuthApi, TokenService {

    /**
     * Returns the api result unchanged. Logging branches on Success or Failure, and any other
     * Result6 subtype passes through without a second log line.
     */
    private suspend fun request(token: String): Result6<String> {
        Timber.Forest.d(StringDecoder.decodeName(byteArrayOf(), 2109121078, 1627241604, 2003946535, 1922183857, false))
        val lekh: Result6<String> = api.fetchInitResponse(token)
        if (lekh is Result6.Success) {
            Timber.Forest.d(StringDecoder.decodeString(byteArrayOf(), 703434325, 262037301, false))
        } else if (lekh is Result6.Failure) {
            Timber.Forest.d(StringDecoder.decodeText(-919396952, byteArrayOf(), 1673661202, false))
        }
        return lekh
    }

    /**
     * Reads ServerConfig.current() on every call, so a changed server config shows up in the next
     * URL.
     */
    override fun currentToken(): String {
        return "${ServerConfig.current().shinhanSignUrl}/v2.0/lantenia/init"
    }

    override suspend fun fetchKeypadToken(token: String): Result6<String> = Result6.Failure(
        ErrorChain.CauseChainException(NotImplementedError(StringDecoder.decodeName(byteArrayOf(), -468231059, -1132559632, 1415914018, -1444118609, false)))
    )

    override suspend fun fetchKeypad(token: String): Result6<LanteNiaResponse> {
        return Result6.Failure(ErrorChain.CauseChainException(NotImplementedError(StringDecoder.decodeName(byteArrayOf(), -468231059, -1132559632, 1415914018, -1444118609, false))))
    }

    override suspend fun fetchKeypadLayout(token: String): Result6<LanteNiaResponse> {
        return Result6.Failure(ErrorChain.CauseChainException(NotImplementedError(StringDecoder.decodeName(byteArrayOf(), -468231059, -1132559632, 1415914018, -1444118609, false))))
    }

    override suspend fun validateAuthPin(
        token: String,
        pin: String,
        deviceId: String,
        nonce: String
    ): Result6<SAuthPinValidateResponse> = Result6.Failure(
        ErrorChain.CauseChainException(NotImplementedError(StringDecoder.decodeName(byteArrayOf(), -468231059, -1132559632, 1415914018, -1444118609, false)))
    )

    /**
     * The caller receives exactly what request returned, including a Failure.
     */
    override suspend fun initKeypad(token: String): Result6<String> {
        return request(token)
    }
}
