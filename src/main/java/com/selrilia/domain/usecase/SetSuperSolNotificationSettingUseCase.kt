/*
 * Hands a notification setting string to MainPopupRepository unchanged; the value is neither
 * validated nor parsed here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MainPopupRepository

import javax.inject.Inject

class SetSuperSolNotificationSettingUseCase @Inject constructor(
    private val mainPopupRepository: MainPopupRepository
) {

    suspend operator fun invoke(value: String) {
        mainPopupRepository.setSuperSolNotificationSetting(value)
    }
}
