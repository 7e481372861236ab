/*
 * Identity mapping: invoke hands back the given InquiryCheckingAccountResponse itself, with no
 * conversion or copying.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryCheckingAccountResponse

object InquireCheckingAccountMapper : (InquiryCheckingAccountResponse) -> InquiryCheckingAccountResponse {
    override fun invoke(response: InquiryCheckingAccountResponse) = response
}
