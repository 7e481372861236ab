/*
 * Identity function object for bank info responses that inspects and modifies nothing.
 */
package unnamed

import com.selrilia.data.remote.model.BankInfoResponse

object BankInfoResponseChecker: (BankInfoResponse) -> BankInfoResponse {
    override fun invoke(response: BankInfoResponse): BankInfoResponse {
        return response
    }
}
