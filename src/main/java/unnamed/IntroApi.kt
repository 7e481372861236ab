/*
 * Declares a single Retrofit suspend call that posts an IntroRequest wrapped in SolRequestPayload
 * and gets the IntroResponse back inside an ApiResult, not the ApiResponse wrapper the PIN calls
 * use.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import retrofit2.http.Body
import retrofit2.http.POST

interface IntroApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun fetchIntro(@Body request: SolRequestPayload<IntroRequest>): ApiResult<SolResponsePayload<IntroResponse>>

}
