/*
 * Identity check for bank account balance responses, usable wherever a function from that type to
 * itself is expected.
 */
package unnamed

import com.selrilia.data.remote.model.BankAccountBalanceResponse

object BankAccountBalanceResponseChecker: (BankAccountBalanceResponse) -> BankAccountBalanceResponse {
    override fun invoke(response: BankAccountBalanceResponse): BankAccountBalanceResponse {
        return response
    }
}
