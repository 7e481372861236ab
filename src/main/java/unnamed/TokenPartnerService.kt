/*
 * Declares one suspending call that sends a wrapped TokenPartnerIdRequest with caller-supplied
 * headers and returns the wrapped TokenPartnerIdResponse inside a Result.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdResponse

interface TokenPartnerService {
	suspend fun fetchTokenPartnerId(
		request: OpenApiRequestPayload<TokenPartnerIdRequest>,
		headers: Map<String, String>
	): Result<OpenApiResponsePayload<TokenPartnerIdResponse>>
}
