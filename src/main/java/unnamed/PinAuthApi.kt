package unnamed

import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.LanteNiaResponse
import com.selrilia.data.remote.model.ApiResult

/**
 * 인증 관련 API 인터페이스
 */
interface PinAuthApi {

    /**
     * 키패드 토큰 발급
     *
     * @return 토큰 응답
     */
    suspend fun fetchKeypadToken(
        sessionId: String,
    ): ApiResult<String>

    /**
     * 키패드 정보 조회
     *
     * @return 키패드 응답
     */

    suspend fun fetchKeypad(
        sessionId: String,
    ): ApiResult<LanteNiaResponse>

    suspend fun fetchKeypadLayout(
        sessionId: String,
    ): ApiResult<LanteNiaResponse>

    /**
     * 인증 PIN 검증
     *
     * @param pin 인증 PIN
     * @param salt 키패드 salt
     * @param sessionId 세션 ID
     * @param keypadId 키패드 ID
     * @return 검증 결과
     */
    suspend fun validateAuthPin(
        pin: String,
        salt: String,
        sessionId: String,
        keypadId: String,
    ): ApiResult<SAuthPinValidateResponse>
}
