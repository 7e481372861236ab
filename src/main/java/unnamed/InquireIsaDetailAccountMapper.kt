/*
 * Identity mapping: invoke returns the received InquiryIsaDetailAccountResponse as is, returning
 * the same instance.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaDetailAccountResponse

object InquireIsaDetailAccountMapper : (InquiryIsaDetailAccountResponse) -> InquiryIsaDetailAccountResponse {
    override fun invoke(response: InquiryIsaDetailAccountResponse) = response
}
