/*
 * Identity mapping: invoke passes the InquiryForeignAccountInfoResponse straight through,
 * returning the same instance it was given.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryForeignAccountInfoResponse

object InquireForeignAccountInfoMapper : (InquiryForeignAccountInfoResponse) -> InquiryForeignAccountInfoResponse {
    override fun invoke(response: InquiryForeignAccountInfoResponse) = response
}
