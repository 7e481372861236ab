/*
 * Turns ReductionSignManager results into DomainResult values for the domain layer. In every
 * signing operation a manager Success passes its data through unchanged, and a Failure is
 * converted with toModel. makeLoginContent must issue a certificate first and only builds the
 * login content once that succeeds; any issuance failure is returned as the result. The
 * login-content-registered flag is read and written in LoginUserLocalDataSource alone, and nothing
 * here checks it against the manager.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.supersol.data.rsign.ReductionSignManager
import com.selrilia.supersol.data.rsign.model.ReductionSignResult
import javax.inject.Inject

class ReductionSignRepositoryImpl @Inject constructor(
    private val manager: ReductionSignManager,
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
): ReductionSignRepository {
    override suspend fun makeLoginContent(content: String): DomainResult<String> {
        // The login content is only made once the certificate has been issued
        val result = when (val issueResult = manager.issueCert()) {
            is ReductionSignResult.Success -> manager.makeLoginContent(content)
            is ReductionSignResult.Failure -> issueResult
        }
        // result holds either the made login content or the issuance failure, so one mapping
        // covers both steps.
        return when (result) {
            is ReductionSignResult.Success -> DomainResult.Success(result.data)
            is ReductionSignResult.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    override suspend fun makeSignedData(signData: ReductionSignDataModel): DomainResult<ByteArray> {
        // The enum value picks the manager call: TEXT signs the data as given, DIGEST uses the
        // digest variant. Because this when is an expression, any new SignDataType value must be
        // handled here before the code compiles.
        val result = when (signData.signDataType) {
            ReductionSignDataModel.SignDataType.TEXT -> manager.makeSignedData(signData.signData)
            ReductionSignDataModel.SignDataType.DIGEST -> manager.makeSignedDataWithDigest(signData.signData)
        }
        return when (result) {
            is ReductionSignResult.Success -> DomainResult.Success(result.data)
            is ReductionSignResult.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    /**
     * Success carries Unit, so callers only learn whether revocation worked.
     */
    override suspend fun revokeCert(): DomainResult<Unit> {
        return when (val result = manager.revokeCert()) {
            is ReductionSignResult.Success -> DomainResult.Success(result.data)
            is ReductionSignResult.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    /**
     * Fetches the public key from the manager without issuing a certificate first, unlike
     * makeLoginContent.
     */
    override suspend fun getPublicKey(): DomainResult<ByteArray> {
        return when (val result = manager.getPublicKey()) {
            is ReductionSignResult.Success -> DomainResult.Success(result.data)
            is ReductionSignResult.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    /**
     * Reads the stored flag only; nothing asks the manager whether a certificate exists.
     */
    override fun isReductionSignLoginContentRegistered(): Boolean {
        return loginUserLocalDataSource.isReductionSignLoginContentRegistered
    }

    /**
     * Writes the flag only; issuing or revoking a certificate does not change it.
     */
    override fun setReductionSignLoginContentRegistered(registered: Boolean) {
        loginUserLocalDataSource.isReductionSignLoginContentRegistered = registered
    }
}
