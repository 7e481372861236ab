/*
 * Forwards sign data to the reduction sign repository and returns its signed bytes or failure
 * unchanged, adding no checks of its own.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

class MakeReductionSignedDataUseCase @Inject constructor(
    private val repository: ReductionSignRepository,
) {
    suspend operator fun invoke(signData: ReductionSignDataModel): DomainResult<ByteArray> {
        return repository.makeSignedData(signData)
    }
}
