/*
 * Identity mapping: invoke returns the received InquiryDollarAndGoldAccountResponse as is, so
 * callers get the very same object.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse

object InquireDollarAndGoldAccountMapper : (InquiryDollarAndGoldAccountResponse) -> InquiryDollarAndGoldAccountResponse {
    override fun invoke(response: InquiryDollarAndGoldAccountResponse) = response
}
