package com.selrilia.domain.usecase

import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.repository.AlimiPinRepository
import javax.inject.Inject

/**
 * 알리미 PIN 강도 확인 UseCase
 *
 * 새로 설정할 알리미 PIN의 강도를 확인합니다.
 *
 * @property repository 알리미 PIN 관련 작업을 수행하는 Repository
 */
class CheckAlimiPinStrengthUseCase @Inject constructor(
    private val repository: AlimiPinRepository,
) {
    /**
     * 새 알리미 PIN의 강도를 확인한다.
     *
     * @param currentPinEncryptedData 현재 PIN 암호화 데이터
     * @param newPinEncryptedData 새 PIN 암호화 데이터
     * @return PIN 강도 검사 결과
     */
    suspend operator fun invoke(
        currentPinEncryptedData: String,
        newPinEncryptedData: String,
    ): AlimiPinCheckResultModel {
        // The current PIN goes first and the new PIN second. Nothing is validated here, so empty
        // or identical values reach the repository unchanged.
        return repository.checkPasswordStrength(
            currentPinEncryptedData,
            newPinEncryptedData,
        )
    }
}
