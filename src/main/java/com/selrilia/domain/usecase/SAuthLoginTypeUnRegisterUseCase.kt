/*
 * Turns off the three login registrations, biometric, pattern and the cert pattern flag, by
 * setting each to false through its own use case.
 */
package com.selrilia.domain.usecase

import javax.inject.Inject

class SAuthLoginTypeUnRegisterUseCase @Inject constructor(
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
    private val setShinhanCertPatternEnabledUseCase: SetShinhanCertPatternEnabledBooleanUseCase,
) {

    /**
     * The three calls run one after another, so if one throws, the later flags keep their previous
     * values.
     */
    suspend operator fun invoke() {
        setSAuthBioRegisterUseCase(false)
        setSAuthPatternRegisterUseCase(false)
        setShinhanCertPatternEnabledUseCase(false)
    }

}
