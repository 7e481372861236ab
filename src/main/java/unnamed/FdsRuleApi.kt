/*
 * Declares one Retrofit suspend POST to /serviceEndpoint/httpDigital that sends a wrapped
 * FDSRuleRequest body and returns a wrapped FDSRuleResponse inside Result6.
 */
package unnamed

import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

interface FdsRuleApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun postFdsRule(
        @Body body: SolRequestPayload<FDSRuleRequest>
    ): Result6<SolResponsePayload<FDSRuleResponse>>
}
