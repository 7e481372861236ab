/*
 * Maps an invest inbox unread response to itself, returning the received instance unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.InvestInBoxUnreadResponse

object InvestInBoxUnreadIdentityMapper :
    (InvestInBoxUnreadResponse) -> InvestInBoxUnreadResponse {

    override fun invoke(api: InvestInBoxUnreadResponse): InvestInBoxUnreadResponse = api
}
