/*
 * Declares an initSE2E call that sends JSON, plus an endpoint URL getter.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.model.ApiResult

interface SE2ERemoteDataSource {

    suspend fun initSE2E(json: String): ApiResult<String>

    fun getEndpointUrl(): String
}
