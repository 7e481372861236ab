/*
 * Identity mapping: invoke returns the given InquiryGoldAccountResponse itself, with no
 * conversion.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryGoldAccountResponse

object InquireGoldAccountMapper : (InquiryGoldAccountResponse) -> InquiryGoldAccountResponse {
    override fun invoke(response: InquiryGoldAccountResponse) = response
}
