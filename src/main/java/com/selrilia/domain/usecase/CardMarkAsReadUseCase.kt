package com.selrilia.domain.usecase

import com.selrilia.domain.model.CardMarkAsReadModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * 카드 읽음 처리 UseCase
 */
class CardMarkAsReadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    /**
     * 기본 요청 모델로 읽음 처리를 수행합니다.
     *
     * @return 처리 결과
     */
    suspend operator fun invoke(): String {
        // This always sends a CardMarkAsReadModel with its default values, so callers cannot
        // choose what is marked.
        return inBoxRepository.requestCardMarkAsRead(CardMarkAsReadModel())
    }
}
