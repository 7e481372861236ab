package unnamed

import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import com.veltania.pushlib.PushInfo

/**
 * Remote data source for 알리미 비밀번호 관련 API 소스
 */
class AlimiPinRemoteDataSource @Inject constructor(
    @JvmField val alimiPinApi: AlimiPinApi,
    @JvmField val authDataSource: AuthDataSource,
) {
    /**
     * 알리미 현재 비밀번호 일치 검증 API
     *
     * @param pin 사용자가 입력한 PIN 번호
     * @param pushInfo [PushInfo] 정보
     */
    suspend fun checkCurrentPinMatch(pin: String?, pushInfo: PushInfo?) =
        authDataSource.fetchStatus().let { status ->
            // 요청 정보
            val request = CheckCurrentAlimiPinMatchRequest(
                // 인증 관련 정보
                status = status.tag,
                pushToken = authDataSource.fetchToken(),
                alias = status.pushTokenAlias,
                // 사용자 입력 비밀번호
                currentPin = pin
            )
            alimiPinApi.checkCurrentPinMatch(
                SolRequestPayload(
                    // 전역 정보
                    header = SolRequestHeader(
                        procId = STLnwi.STLnxd(-1672004786, byteArrayOf(), -349396206, 1255726488, 182369442, false),
                        tokenId = authDataSource.fetchToken()
                    ),
                    // 푸시 정보가 있으면 토큰과 별칭을 그 값으로 대체
                    payload = request.run { if (pushInfo != null) copy(pushToken = pushInfo.deviceId, alias = pushInfo.pushToken) else this }
                )
            ).mapSolPayload { }
        }

    /**
     * 알리미 신규 비밀번호 검증 API
     *
     * @param pin 사용자가 입력한 신규 PIN 번호
     */
    suspend fun checkNewPinStrength(pin: String?, confirm: String?) =
        alimiPinApi.checkAlimiPinStrength(
            SolRequestPayload(
                // 전역 정보
                header = SolRequestHeader(
                    procId = STLnwi.STLnwz(-185492304, byteArrayOf(), -1383874555, -1306307582, false),
                    tokenId = authDataSource.fetchToken()
                ),
                // 요청 정보
                payload = CheckAlimiPinStrengthRequest(
                    pin = pin,
                    confirm = confirm
                )
            )
        ).mapSolPayload { }


    /**
     * 알리미 비밀번호 변경
     *
     * @param oldPin 사용자가 입력한 기존 PIN 번호
     * @param newPin 사용자가 입력한 신규 PIN 번호
     * @param confirm 확인용으로 사용자가 다시 입력한 신규 PIN 번호
     * @param pushInfo [PushInfo] 정보
     */
    suspend fun changePin(
        moniGubun: String?,
        oldPin: String?,
        newPin: String?,
        confirm: String?,
        pushInfo: PushInfo?
    ) =
        authDataSource.fetchStatus().let { status ->
            // 요청 정보
            val request = ChangeAlimiPinRequest(
                moniGubun = moniGubun,
                pinNum = oldPin,
                pinVerify = newPin,
                confirm = confirm,
                // 인증 정보
                enrolled = status.firstTag,
                enrollFinish = status.secondTag,
                status = status.tag,
                pushToken = authDataSource.fetchToken(),
                alias = status.pushTokenAlias
            )
            alimiPinApi.changeAlimiPin(
                SolRequestPayload(
                    // 전역 정보
                    header = SolRequestHeader(
                        procId = STLnwi.STLnxa(-730368636, 1213768716, byteArrayOf(), 1041652208, false),
                        tokenId = authDataSource.fetchToken()
                    ),
                    // 푸시 정보가 있으면 토큰과 별칭을 그 값으로 대체
                    payload = request.run { if (pushInfo != null) copy(pushToken = pushInfo.deviceId, alias = pushInfo.pushToken) else this }
                )
            ).mapSolPayload { }
        }
}
