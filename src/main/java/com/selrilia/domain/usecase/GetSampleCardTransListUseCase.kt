/*
 * Loads the sample card transaction list and returns the repository's DomainResult untouched, with
 * no filtering, mapping or error handling here.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SampleCardTransListModel
import com.selrilia.domain.repository.SPlusSampleRepository
import javax.inject.Inject

class GetSampleCardTransListUseCase @Inject constructor(
    private val repository: SPlusSampleRepository
) {
    suspend operator fun invoke(): DomainResult<SampleCardTransListModel> {
        return repository.getCardTransList()
    }
}
