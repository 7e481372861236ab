/*
 * Builds an OpenAPI request for a token partner id lookup and sends it through
 * TokenPartnerService. The header carries only a trDate computed by STLnwi.STLnxc, the body copies
 * three fields from the query, and no extra HTTP headers are sent.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdResponse
import javax.inject.Inject

class TokenPartnerRepository @Inject constructor(
    private val apiService: TokenPartnerService,
) {

    // OpenAPI 토큰 파트너 아이디 조회
    suspend fun requestTokenPartnerId(request: TokenPartnerIdQuery): Result<TokenPartnerIdResponse> {
        val payload = OpenApiRequestPayload(
            header = OpenApiRequestHeader(
                trDate = STLnwi.STLnxc(byteArrayOf(), -43146345, -69947753, -566503997, -791831325, false)
            ),
            payload = TokenPartnerIdRequest(
                userCi = request.userCi,
                menuName = request.menuName,
                grpCode = request.grpCode,
            )
        )
        // The identity lambda passes the TokenPartnerIdResponse through mapOpenApi unchanged.
        return apiService.fetchTokenPartnerId(
            request = payload,
            headers = emptyMap()
        ).mapOpenApi { it }
    }
}
