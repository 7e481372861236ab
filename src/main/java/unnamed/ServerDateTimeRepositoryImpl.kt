/*
 * Fetches the server business date in the format the caller gives, and turns the remote result
 * into a domain result, mapping failures to domain errors.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.mapper.toDomainError
import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.ServerDateTimeRepository
import javax.inject.Inject

class ServerDateTimeRepositoryImpl @Inject constructor(
    val timeService: ServerBizDateFetcher,
) : ServerDateTimeRepository {
    override suspend fun getServerBizDate(dtFormat: String): DomainResult<String> {
        val result = timeService.getServerBizDate(dtFormat)
        return when (result) {
            is Result.Success -> {
                val rsp = result.data
                // If currentDate or its value is null, a decoded constant string is returned
                // instead, so the call still succeeds.
                DomainResult.Success(
                    rsp.currentDate?.value ?: StringDecoder.decode(-1336321931, ByteArray(0), -1709005, false)
                )
            }

            is Result.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }
}
