package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * Translates the unique value of a credential (PIN, pattern, biometric key) into the simple token
 * that the SAuth calls take.
 */
class TranslateToSimpleTokenUseCase @Inject constructor(
    private val repository: SAuthRepository,
) {
    suspend operator fun invoke(type: SimpleTokenTranslateType, uniqueValue: String): DomainResult<String> =
        repository.translateToSimpleToken(type, uniqueValue)
}
