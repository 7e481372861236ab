/*
 * Identity mapping: invoke returns the given InquiryIsaAccountResponse itself, with no conversion.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaAccountResponse

object InquireIsaAccountMapper : (InquiryIsaAccountResponse) -> InquiryIsaAccountResponse {
    override fun invoke(response: InquiryIsaAccountResponse) = response
}
