package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiPinRepository

import javax.inject.Inject

/**
 * 알리미 핀 검증 실패  count 초과 설정
 */
class SetAlimiPinFailCountExceedUseCase @Inject constructor(
    private val repository: AlimiPinRepository
) {
    /**
     * Takes no count argument; calling it is the whole signal to the repository.
     */
    suspend operator fun invoke() = repository.setFailCountExceed()
}
