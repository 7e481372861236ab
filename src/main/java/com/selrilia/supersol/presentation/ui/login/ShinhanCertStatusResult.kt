package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.ShinhanCertStatus

/**
 * NotChecked keeps a status that was never checked apart from a failed check; a when must cover
 * all three cases.
 */
sealed class ShinhanCertStatusResult {
    /**
     * 아직 상태를 체크하지 않은 상태
     */
    data object NotChecked : ShinhanCertStatusResult()

    /**
     * 인증서 상태 체크 성공시 리턴되는 클래스
     */
    data class Success(val status: ShinhanCertStatus) : ShinhanCertStatusResult()

    /**
     * 인증서 상태 체크 실패 시 리턴되는 클래스
     */
    data class Failure(val error: DomainError) : ShinhanCertStatusResult()
}
