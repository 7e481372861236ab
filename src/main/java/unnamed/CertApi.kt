package unnamed

import com.selrilia.data.remote.model.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The certificate host (retrofit of [com.selrilia.supersol.common.di.Host.SHINHAN_CERT]). Only the
 * LanteNia SE2E init path is given by the code. It answers the [ApiResult] of NetworkModule's call adapter.
 */
interface CertApi {
    @POST("/v2.0/lantenia/init")
    suspend fun fetchInitResponse(@Body json: String): ApiResult<String>
}
