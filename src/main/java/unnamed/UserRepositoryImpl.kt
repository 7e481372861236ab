/*
 * Answers user queries from two sources: the encrypted resident number comes from
 * SolRemoteRepository and is converted to DomainResult, while the CDD flag and main type are read
 * synchronously from the current PageState source.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.mapper.toDomainError
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.UserMainType
import com.selrilia.domain.repository.UserRepository
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val solRemoteRepository: SolRemoteRepository,
    private val pageState: PageState
) : UserRepository {
    override suspend fun getEncryptedRrn(): DomainResult<String> {
        return when (val result = solRemoteRepository.getEncryptedRrn()) {
            is Result.Success -> DomainResult.Success(result.value)
            is Result.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override fun getUserCDDInfo(): Boolean {
        val source = pageState.source?.sourceCode
        val channel = STLnwi.STLnwz(673290040, byteArrayOf(), 1620980997, -904176473, false)
        // A null source or sourceCode fails this check unless the computed channel is also null.
        return source == channel
    }

    override fun getUserMainType(): UserMainType {
        val pageStateUtil = pageState.source
        return when {
            (pageStateUtil?.isActive != true) -> UserMainType.SUPER_SOL_MAIN
            pageStateUtil.easyViewEnabled -> UserMainType.EASY_VIEW
            else -> UserMainType.MSG_BOX
        }
    }
}
