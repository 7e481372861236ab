/*
 * Retrofit declaration that posts a token encryption request wrapped in the shared request
 * envelope.
 */
package unnamed

import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenEncryptionApi {

    /**
     * The path is relative to the Retrofit base URL, and the response envelope comes back wrapped
     * in Result6.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestTokenEncryption(
        @Body request: SolRequestPayload<TokenEncryptionRequest>
    ): Result6<SolResponsePayload<TokenEncryptionResponse>>
}
