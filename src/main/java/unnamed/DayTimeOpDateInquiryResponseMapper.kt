/*
 * Acts as a function from an inquiry response to the same type, returning the given instance
 * unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse

object DayTimeOpDateInquiryResponseMapper : (InquiryBankEtcCustInfoResponse) -> InquiryBankEtcCustInfoResponse {
    override fun invoke(response: InquiryBankEtcCustInfoResponse): InquiryBankEtcCustInfoResponse {
        return response
    }
}
