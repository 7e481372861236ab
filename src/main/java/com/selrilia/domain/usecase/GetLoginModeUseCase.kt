/*
 * Chooses the login mode synchronously: EMERGENCY when the intro repository reports emergency
 * login enabled, otherwise NORMALLY.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.LoginMode
import com.selrilia.domain.repository.IntroRepository
import javax.inject.Inject

class GetLoginModeUseCase @Inject constructor(
    private val introRepository: IntroRepository
) {

    operator fun invoke(): LoginMode {

        return if (introRepository.isEmergencyLoginEnabled()) {
            LoginMode.EMERGENCY
        } else {
            LoginMode.NORMALLY
        }
    }
}
