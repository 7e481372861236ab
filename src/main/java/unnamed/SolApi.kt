/*
 * Retrofit POST to a fixed path that sends a payload with an empty body. The Result6 return type
 * needs a matching adapter or converter in the Retrofit setup.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import retrofit2.http.Body
import retrofit2.http.POST

internal interface SolApi {
    @POST("/serviceEndpoint/httpDigital")
    suspend fun postSPlusIntro(
        @Body solRequestPayload: SolRequestPayload<EmptyBody>,
    ): Result6<SolResponsePayload<SPlusIntroResponse>>
}
