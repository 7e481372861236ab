/*
 * Declares Retrofit suspend calls that check a PIN against the current alimi PIN, check a PIN's
 * strength and request a PIN change. All three post to the same endpoint, each wrapping its typed
 * request in SolRequestPayload.
 */
package unnamed

import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import retrofit2.http.Body
import retrofit2.http.POST

interface AlimiPinApi {

    // 알리미 PIN 일치 확인 (/serviceEndpoint/httpDigital 사용)
    @POST("/serviceEndpoint/httpDigital")
    suspend fun checkCurrentAlimiPinMatch(@Body request: SolRequestPayload<CheckCurrentAlimiPinMatchRequest>): ApiResponse<SolResponsePayload<Unit>>

    /**
     * Checks a PIN's strength; as with the other two calls, the response payload carries Unit as
     * its body.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun checkAlimiPinStrength(@Body request: SolRequestPayload<CheckAlimiPinStrengthRequest>): ApiResponse<SolResponsePayload<Unit>>

    // 알리미 PIN 변경 신청 (/serviceEndpoint/httpDigital 사용)
    @POST("/serviceEndpoint/httpDigital")
    suspend fun changeAlimiPin(@Body request: SolRequestPayload<ChangeAlimiPinRequest>): ApiResponse<SolResponsePayload<Unit>>
}
