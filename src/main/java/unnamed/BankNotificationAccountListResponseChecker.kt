/*
 * Singleton that can be passed as a function over notification account list responses, returning
 * each input unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.BankNotificationAccountListResponse

object BankNotificationAccountListResponseChecker: (BankNotificationAccountListResponse) -> BankNotificationAccountListResponse {
    override fun invoke(response: BankNotificationAccountListResponse): BankNotificationAccountListResponse {
        return response
    }
}
