package com.selrilia.domain.usecase

import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.repository.AlimiPinRepository
import javax.inject.Inject

/**
 * 알리미 PIN 변경 전 현재 PIN 일치 여부 확인
 */
class CheckCurrentAlimiPinMatchUseCase @Inject constructor(
    private val repository: AlimiPinRepository,
) {
    suspend operator fun invoke(currentPinEncryptedData: String): AlimiPinCheckResultModel =
        repository.checkCurrentPasswordMatch(currentPinEncryptedData)
}
