/*
 * Clears pattern registration by setting the SAuth pattern registration flag and then the second,
 * pattern-enabled use case's flag to false, each call awaited in turn.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase

internal suspend fun recoverUserV2Pattern(
    setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
    setShinhanCertPatternEnabledUseCase: SetShinhanCertPatternEnabledBooleanUseCase,
) {
    setSAuthPatternRegisterUseCase.invoke(false)
    setShinhanCertPatternEnabledUseCase.invoke(false)
}
