/*
 * Fetches the server's business date in the given format and turns the API result into a
 * DomainResult.
 */
package com.selrilia.data.repository

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.ServerDateRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.ServerDateTimeRepository
import javax.inject.Inject

class ServerDateTimeRepositoryImpl @Inject constructor(
    private val serverDateRemoteDataSource: ServerDateRemoteDataSource
) : ServerDateTimeRepository {

    override suspend fun getServerBizDate(dtFormat: String): DomainResult<String> {
        val apiResult = serverDateRemoteDataSource.getServerBizDate(
            dtFormat = dtFormat
        )
        return when (apiResult) {
            is ApiResult.Success -> DomainResult.Success(apiResult.value.currentDate?.value ?: "")
            is ApiResult.Failure -> DomainResult.Failure(apiResult.cause.toDomainError())
        }
    }
}
