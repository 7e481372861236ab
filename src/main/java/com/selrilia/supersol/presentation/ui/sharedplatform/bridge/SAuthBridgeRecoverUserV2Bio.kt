/*
 * Clears the stored biometric registration flag by passing false to SetSAuthBioRegisterUseCase.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase

internal suspend fun recoverUserV2Bio(
    setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
) {
    setSAuthBioRegisterUseCase.invoke(false)
}
