package com.selrilia.domain.usecase

import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * 카드 항목 ID 기반 읽음 처리 UseCase
 *
 * 특정 ID의 항목을 읽음 상태로 변경합니다.
 */
class CardMarkAsReadByIdUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    /**
     * ID로 읽음 처리를 수행합니다.
     *
     * @param sequence 읽음 처리할 항목 ID
     * @return 성공 여부
     */
    suspend operator fun invoke(sequence: String): Boolean {
        // The sequence is forwarded without checks, and the repository's Boolean is returned as
        // is.
        return inBoxRepository.requestCardMarkAsReadById(sequence)
    }
}
