/*
 * Identity mapping: invoke passes the InquiryIsaAccountRateResponse through unchanged, returning
 * the same instance.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaAccountRateResponse

object InquireIsaAccountRateMapper : (InquiryIsaAccountRateResponse) -> InquiryIsaAccountRateResponse {
    override fun invoke(response: InquiryIsaAccountRateResponse) = response
}
