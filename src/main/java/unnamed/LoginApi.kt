/*
 * Declares the Retrofit client for login and session calls: every method is a suspending POST of a
 * SolRequestPayload body to one shared path, so the server can tell the operations apart only by
 * what the payload carries. Each call returns its response inside ApiResult; the five login
 * variants expect a ModelAndJsonData model, while session extension and ping expect a payload with
 * Unit content.
 */
package unnamed

import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse

import retrofit2.http.Body
import retrofit2.http.POST
import com.selrilia.data.remote.model.ApiResult

interface LoginApi {
    /**
     * All seven methods share this path, so changing it here without the others would split the
     * operations across endpoints.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun testCiLogin(
        @Body request: SolRequestPayload<TestCiLoginRequest>,
    ): ApiResult<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun spAlimiPinLogin(
        @Body request: SolRequestPayload<SpAlimiPinLoginRequest>,
    ): ApiResult<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun legacyAlimiPinLogin(
        @Body request: SolRequestPayload<LegacyAlimiPinLoginRequest>,
    ): ApiResult<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun shinhanCertLogin(
        @Body request: SolRequestPayload<ShinhanCertLoginRequest>,
    ): ApiResult<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun sAuthLogin(
        @Body request: SolRequestPayload<SAuthLoginRequest>,
    ): ApiResult<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>>

    /**
     * Unlike the login calls, no response model is read back, so only the outcome carried by
     * ApiResult and the payload wrapper is available.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun extendSession(
        @Body request: SolRequestPayload<ExtendSessionRequest>,
    ): ApiResult<SolResponsePayload<Unit>>

    /**
     * The request carries Unit as well, so only what SolRequestPayload itself holds is sent.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun ping(
        @Body request: SolRequestPayload<Unit>,
    ): ApiResult<SolResponsePayload<Unit>>
}
