/*
 * This singleton function object hands unread responses back unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.UnreadResponse

object UnreadResponseChecker: (UnreadResponse) -> UnreadResponse {
    override fun invoke(response: UnreadResponse): UnreadResponse {
        return response
    }
}
