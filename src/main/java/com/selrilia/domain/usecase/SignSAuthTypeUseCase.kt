package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * Signs plainText with the SAuth credential of signType, proven by its unique value pin. A
 * failed token translation stops before anything is signed.
 */
class SignSAuthTypeUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
) {
    suspend operator fun invoke(signType: SAuthTypeModel, pin: String, plainText: String): DomainResult<String> {
        val simpleToken = when (val result = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, signType, false),
            pin
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return result
        }
        return repository.sign(signType, simpleToken, plainText)
    }
}
