package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * 신한 인증서 추출용 사용처
 * 연결된 인증서의 seqNo를 반환, 없으면 null
 */
class GetLinkedShinhanCertSeqNoUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {

    /**
     * Null means no linked certificate. Callers must handle it, as no default is supplied.
     */
    suspend operator fun invoke(): String? {
        return shinhanCertRepository.getLinkedShinhanCertSeqNoOrNull()
    }
}
