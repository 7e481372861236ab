/*
 * Registers an inbox memo through the repository and always returns a response model. On success
 * it is the repository's data, and on failure it is a default-constructed
 * MemoRegistrationResModel, so the failure's error is dropped here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.MemoRegistrationResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * InBox 메모 등록 UseCase
 */
class GetMemoRegistrationUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: MemoRegistrationModel): MemoRegistrationResModel {

        return when (val inquiryMemoRegistrationResult = inBoxRepository.requestMemoRegistration(model)) {
            is DomainResult.Success -> inquiryMemoRegistrationResult.data
            is DomainResult.Failure -> MemoRegistrationResModel()
        }
    }
}
