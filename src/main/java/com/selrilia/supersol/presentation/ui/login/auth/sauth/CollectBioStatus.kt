package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.model.ShinhanCertStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.login.ShinhanCertStatusResult
import unnamed.StringDecoder

/**
 * 생체 인증 상태 결과를 Flow로 수집.
 *
 * @param status 인증서 상태 결과 객체
 * @return 인증이 계속 진행 중일 경우 true, 종료되었을 경우 false 반환
 */
private suspend fun FlowCollector<ShinhanCertStatus?>.collectBioStatus(status: ShinhanCertStatusResult): Boolean {
    Timber.d("Received shinhan cert status $status.")
    when (status) {
        ShinhanCertStatusResult.NotChecked -> {
            Timber.d(StringDecoder.decode(694043676, 898872969, -15647932, byteArrayOf(), -663969129, false))
            return true
        }
        is ShinhanCertStatusResult.Success -> emit(status.status)
        is ShinhanCertStatusResult.Failure -> emit(null) // 실패 시 null을 전달
    }
    return false
}
