/*
 * Produces signed data together with the public key, only when reduction sign login content is
 * registered. It checks registration, then signs through MakeReductionSignedDataUseCase, then
 * fetches the key, and returns the first failure it meets.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ReductionSignError
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

class MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase @Inject constructor(
    private val repository: ReductionSignRepository,
    private val makeReductionSignedDataUseCase: MakeReductionSignedDataUseCase,
) {
    /**
     * Built only after both signing and key lookup succeed, so an Output never carries partial
     * data.
     */
    class Output(
        val signedData: ByteArray,
        val publicKey: ByteArray,
    )

    suspend operator fun invoke(signData: ReductionSignDataModel): DomainResult<Output> {
        /**
         * Fails with NOT_REGISTERED before any signing or key lookup is tried.
         */
        if (!repository.isReductionSignLoginContentRegistered()) {
            return DomainResult.Failure(
                ReductionSignError(
                    "NOT_REGISTERED",
                    "Not registered reduction sign login content. Required login with shinhan cert or register to shinhan cert server."
                )
            )
        }

        val signedDataResult = makeReductionSignedDataUseCase(signData)
        /**
         * A non-Success result has its error re-wrapped and returned at once, so the public key is
         * never fetched when signing fails.
         */
        val signedData = (signedDataResult as? DomainResult.Success)?.data ?: run {
            return DomainResult.Failure((signedDataResult as DomainResult.Failure).error)
        }

        val publicKeyResult = repository.getPublicKey()
        /**
         * Same early return as for signing; a key-lookup failure discards the signed data already
         * made.
         */
        val publicKey = (publicKeyResult as? DomainResult.Success)?.data ?: run {
            return DomainResult.Failure((publicKeyResult as DomainResult.Failure).error)
        }

        return DomainResult.Success(Output(signedData, publicKey))
    }
}
