/*
 * Retrofit interface for three suspend calls that verify or encrypt through one endpoint. Each
 * call wraps its request in SolRequestPayload and expects a SolResponsePayload carrying an
 * SPlusItem, wrapped in Result.
 */
package unnamed

import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface SPlusApi {
    /**
     * All three methods POST to the same path, so the calls differ only in the request body they
     * send.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun verify(
        @Body request: SolRequestPayload<SPlusVerifyRequest>
    ): Result<SolResponsePayload<SPlusItem>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun secondEnc(
        @Body request: SolRequestPayload<SPlusSecondEncRequest>
    ): Result<SolResponsePayload<SPlusItem>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun secondEncWithTimeStamp(
        @Body request: SolRequestPayload<SPlusSecondEncWithTimeStampRequest>,
    ): Result<SolResponsePayload<SPlusItem>>
}
