/*
 * Declares auth calls: test session setup, endpoint URL lookup, a ref code fetch, and a JSON
 * exchange named nsaE2E.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.model.ApiResult

interface SAuthRemoteDataSource {

    suspend fun setTestSessionData(): String?

    fun getEndpointUrl(): String

    suspend fun getRefCode(): ApiResult<String>

    suspend fun nsaE2E(json: String): ApiResult<String>

}
