/*
 * Maps an invest inbox account list response to itself, returning the same instance unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.InvestInBoxAccountListResponse

object InvestInBoxAccountListIdentityMapper :
    (InvestInBoxAccountListResponse) -> InvestInBoxAccountListResponse {

    override fun invoke(api: InvestInBoxAccountListResponse): InvestInBoxAccountListResponse = api
}
