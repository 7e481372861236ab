/*
 * Identity mapping for bank account list responses: invoke returns the very object it is given,
 * with no field read or changed.
 */
package unnamed

import com.selrilia.data.remote.model.BankAccountListResponse

object BankAccountListResponseChecker : (BankAccountListResponse) -> BankAccountListResponse {
    override fun invoke(response: BankAccountListResponse): BankAccountListResponse {
        return response
    }
}
