package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface OpenApiService {
    @POST("serviceEndpoint/httpDigital")
    suspend fun postCardToken(
        @Body payload: OpenApiRequestPayload<TokenCardRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<EmptyBody>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postLifeToken(
        @Body payload: OpenApiRequestPayload<TokenLifeRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenLifeResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postInvestToken(
        @Body payload: OpenApiRequestPayload<TokenInvestRequest>
    ): Result6<OpenApiResponsePayload<TokenInvestResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postCardRegInfo(
        @Body payload: OpenApiRequestPayload<TokenCardRegInfoRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenCardRegInfoResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postLifeRegInfo(
        @Body payload: OpenApiRequestPayload<TokenLifeRegInfoRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenLifeRegInfoResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postInvestRegInfo(
        @Body payload: OpenApiRequestPayload<TokenInvestRegInfoRequest>
    ): Result6<OpenApiResponsePayload<TokenInvestRegInfoResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postPushReceived(
        @Body payload: OpenApiRequestPayload<PushReceivedRequest>
    ): Result6<OpenApiResponsePayload<Unit>>
}
