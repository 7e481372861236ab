/*
 * Identity mapping: invoke returns the InquiryBancaAccountResponse it receives, unchanged and as
 * the same instance.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryBancaAccountResponse

object InquireBancaAccountMapper : (InquiryBancaAccountResponse) -> InquiryBancaAccountResponse {
    override fun invoke(response: InquiryBancaAccountResponse) = response
}
