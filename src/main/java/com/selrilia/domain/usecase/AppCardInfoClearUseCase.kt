package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SpSHPCardPayRepository
import javax.inject.Inject

/**
 * SHC 의 결제 엔진 내 저장된 모든 정보를 삭제한다
 */
class AppCardInfoClearUseCase @Inject constructor(
    private val spSHPCardPayRepository: SpSHPCardPayRepository
) {
    suspend operator fun invoke() {
        // clearAll does not suspend, so it runs on the caller's dispatcher.
        return spSHPCardPayRepository.clearAll()
    }
}
