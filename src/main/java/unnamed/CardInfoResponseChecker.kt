/*
 * Card info responses go through invoke and come back as the same object.
 */
package unnamed

import com.selrilia.data.remote.model.CardInfoResponse

object CardInfoResponseChecker: (CardInfoResponse) -> CardInfoResponse {
    override fun invoke(response: CardInfoResponse): CardInfoResponse {
        return response
    }
}
