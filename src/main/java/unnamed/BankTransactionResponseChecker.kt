/*
 * Bank transaction responses pass through invoke unchanged, so the object serves as a function
 * value of the matching type.
 */
package unnamed

import com.selrilia.data.remote.model.BankTransactionResponse

object BankTransactionResponseChecker: (BankTransactionResponse) -> BankTransactionResponse {
    override fun invoke(response: BankTransactionResponse): BankTransactionResponse {
        return response
    }
}
