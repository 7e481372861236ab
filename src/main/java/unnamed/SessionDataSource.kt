/*
 * Token fetching, cached session id lookup and session refresh, some results wrapped in ApiResult,
 * others raw.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

          interface SessionDataSource {
            suspend fun fetchTokenResult(): ApiResult<String>
            suspend fun fetchToken(): String
            fun getCachedSessionId(): String
            suspend fun refreshSession(id: String): ApiResult<String>
        }
