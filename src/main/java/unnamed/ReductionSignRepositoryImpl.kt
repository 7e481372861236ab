/*
 * Adapts the remote source's Result9 outcomes into DomainResult values for the repository
 * interface. Each suspend method calls the remote source, passes Success data through unchanged
 * and converts Failure with toModel. The registration flag is not stored here; it reads and writes
 * isPinned on the injected PageState.
 */
package unnamed

import com.selrilia.data.mapper.toModel
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

internal class ReductionSignRepositoryImpl @Inject constructor(
    private val remoteSource: ReductionSignRemoteSource,
    private val pageState: PageState
) : ReductionSignRepository {
    override suspend fun getPublicKey(): DomainResult<ByteArray> {
        val result = when (val result = remoteSource.getPublicKey()) {
            is Result9.Success -> DomainResult.Success(result.data)
            is Result9.Failure -> DomainResult.Failure(result.toModel())
        }
        return result
    }

    /**
     * Writes go straight to PageState.isPinned, so other code sharing this PageState instance sees
     * the change.
     */
    override var isReductionSignLoginContentRegistered: Boolean
        get() = pageState.isPinned
        set(value) {
            pageState.isPinned = value
        }

    override suspend fun makeLoginContent(content: String): DomainResult<String> {
        // 등록 > 로그인 컨텐츠 서명 순서
        val result = when (val registerResult = remoteSource.registerLoginContent()) {
            is Result9.Success -> remoteSource.makeLoginContent(content)
            is Result9.Failure -> return DomainResult.Failure(registerResult.toModel())
        }

        return when (result) {
            is Result9.Success -> DomainResult.Success(result.data)
            is Result9.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    override suspend fun makeSignedData(signData: ReductionSignDataModel): DomainResult<ByteArray> {
        // This when is an expression over the enum, so it must be exhaustive, and a new
        // SignDataType will not compile until it gets a branch here.
        val result: Result9<ByteArray> = when (signData.signDataType) {
            ReductionSignDataModel.SignDataType.TEXT -> {
                remoteSource.makeSignedData(signData.data)
            }

            ReductionSignDataModel.SignDataType.DIGEST -> {
                remoteSource.makeSignedDataWithDigest(signData.data)
            }
        }

        return when (result) {
            is Result9.Success -> DomainResult.Success(result.data)
            is Result9.Failure -> DomainResult.Failure(result.toModel())
        }
    }

    /**
     * Success carries only Unit, so callers learn just whether the revocation went through.
     */
    override suspend fun revokeCert(): DomainResult<Unit> {
        return when (val result = remoteSource.revokeCert()) {
            is Result9.Success -> DomainResult.Success(result.data)
            is Result9.Failure -> DomainResult.Failure(result.toModel())
        }
    }
}
