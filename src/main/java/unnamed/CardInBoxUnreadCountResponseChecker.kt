/*
 * Identity function for card inbox unread count responses: invoke returns the same reference
 * without reading any field.
 */
package unnamed

import com.selrilia.data.remote.model.CardInBoxUnreadCountResponse

object CardInBoxUnreadCountResponseChecker: (CardInBoxUnreadCountResponse) -> CardInBoxUnreadCountResponse {
    override fun invoke(response: CardInBoxUnreadCountResponse): CardInBoxUnreadCountResponse {
        return response
    }
}
