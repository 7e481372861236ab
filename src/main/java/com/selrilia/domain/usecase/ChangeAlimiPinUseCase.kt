package com.selrilia.domain.usecase

import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.repository.AlimiPinRepository
import javax.inject.Inject

/**
 * 알리미 PIN 변경 UseCase
 *
 * 기존 알리미 PIN을 새 PIN으로 변경합니다.
 *
 * @property repository 알리미 PIN 관련 작업을 수행하는 Repository
 */
class ChangeAlimiPinUseCase @Inject constructor(
    private val repository: AlimiPinRepository,
) {
    /**
     * 알리미 PIN을 변경한다.
     *
     * @param currentPinEncryptedData 현재 PIN 암호화 데이터
     * @param newPinFirstEncryptedData 새 PIN 첫 번째 암호화 데이터
     * @param newPinSecondEncryptedData 새 PIN 확인 암호화 데이터
     * @return 변경 요청 결과
     */
    suspend operator fun invoke(
        currentPinEncryptedData: String,
        newPinFirstEncryptedData: String,
        newPinSecondEncryptedData: String,
    ): AlimiPinCheckResultModel {
        // Argument order must stay current, new, confirmation. Any check that the two new values
        // match is left to the repository.
        return repository.changePassword(
            currentPinEncryptedData,
            newPinFirstEncryptedData,
            newPinSecondEncryptedData,
        )
    }
}
