/*
 * Identity mapping: invoke returns the InquiryForeignAccountResponse it receives, untouched and as
 * the same instance.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryForeignAccountResponse

object InquireForeignAccountMapper : (InquiryForeignAccountResponse) -> InquiryForeignAccountResponse {
    override fun invoke(response: InquiryForeignAccountResponse) = response
}
