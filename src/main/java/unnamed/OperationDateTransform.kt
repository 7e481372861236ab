package unnamed

import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse

/**
 * Identity mapping for an InquiryBankEtcCustInfoResponse, where invoke returns the same instance
 * it was given.
 */
object OperationDateTransform :
    (InquiryBankEtcCustInfoResponse) -> InquiryBankEtcCustInfoResponse {

    override fun invoke(
        response: InquiryBankEtcCustInfoResponse,
    ): InquiryBankEtcCustInfoResponse {
        return response
    }
}
