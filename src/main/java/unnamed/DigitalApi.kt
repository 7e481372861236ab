/*
 * Declares a Retrofit service with four suspend calls that all POST to the same path. Each call
 * wraps a typed request in SolRequestPayload and gets back an ApiResult around a
 * SolResponsePayload. Since the URL never changes, the Kotlin method chosen and its body and
 * response types are what set the calls apart.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.ShinhanCertInfoRequest
import com.selrilia.data.remote.model.ShinhanCertInfoResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.data.remote.model.UserEncryptedRrnResponse

import retrofit2.http.Body
import retrofit2.http.POST
import com.selrilia.data.remote.model.ApiResult

interface DigitalApi {

    /**
     * Retrofit serializes the body by its full generic type, so the inner request class decides
     * the JSON that is sent.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchSPlusJoinInfo(
        @Body payload: SolRequestPayload<SPlusJoinInfoRequest>
    ): ApiResult<SolResponsePayload<SPlusJoinInfoResponse>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchSpDeviceUser(
        @Body payload: SolRequestPayload<SpDeviceUserRequest>
    ): ApiResult<SolResponsePayload<SpDeviceUserResponse>>

    /**
     * The payload carries an EmptyBody, so this request has no call-specific fields.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchUserEncryptedRrn(
        @Body payload: SolRequestPayload<EmptyBody>
    ): ApiResult<SolResponsePayload<UserEncryptedRrnResponse>>

    /**
     * Unlike the other three calls, the response data is wrapped once more, in ModelAndJsonData.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchShinhanCertInfo(
        @Body payload: SolRequestPayload<ShinhanCertInfoRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<ShinhanCertInfoResponse>>>

}
