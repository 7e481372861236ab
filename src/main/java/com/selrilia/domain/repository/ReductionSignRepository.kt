/*
 * Declares signing calls that each return DomainResult, plus a synchronous flag that records
 * whether login content is registered.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.ReductionSignDataModel

interface ReductionSignRepository {
    suspend fun getPublicKey(): DomainResult<ByteArray>
    suspend fun makeLoginContent(content: String): DomainResult<String>
    suspend fun makeSignedData(signData: ReductionSignDataModel): DomainResult<ByteArray>
    /**
     * Carries no data; callers learn only success or failure through DomainResult<Unit>.
     */
    suspend fun revokeCert(): DomainResult<Unit>

    fun isReductionSignLoginContentRegistered(): Boolean
    /**
     * Synchronous setter for the flag read by isReductionSignLoginContentRegistered.
     */
    fun setReductionSignLoginContentRegistered(registered: Boolean)
}
