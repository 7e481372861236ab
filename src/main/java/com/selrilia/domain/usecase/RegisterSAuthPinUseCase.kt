package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * Registers a new SAuth PIN. simpleToken is the token of the credential that proves the user (the
 * pattern); the PIN is added on top of it.
 */
class RegisterSAuthPinUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
) {
    suspend operator fun invoke(simpleToken: String, uniqueValue: String): DomainResult<Unit> {
        val pinSimpleToken = when (val result = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, true),
            uniqueValue
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return result
        }
        return when (val result = repository.addAuthType(simpleToken, SAuthTypeModel.PIN, pinSimpleToken)) {
            is DomainResult.Success -> DomainResult.Success(Unit)
            is DomainResult.Failure -> result
        }
    }
}
