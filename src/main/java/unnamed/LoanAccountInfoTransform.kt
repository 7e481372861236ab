/*
 * Acts as an identity mapping: invoke hands back the very loan account info response it receives,
 * unmodified.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanAccountInfoResponse

object LoanAccountInfoTransform :
    (InquiryLoanAccountInfoResponse) -> InquiryLoanAccountInfoResponse {

    override fun invoke(
        response: InquiryLoanAccountInfoResponse,
    ): InquiryLoanAccountInfoResponse {
        return response
    }
}
