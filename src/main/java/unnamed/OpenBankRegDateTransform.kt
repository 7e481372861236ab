package unnamed

import com.selrilia.data.remote.model.InquiryOpenBankRegDateResponse

/**
 * Returns the open bank registration date response exactly as received, serving as a no-op mapping
 * step.
 */
object OpenBankRegDateTransform :
    (InquiryOpenBankRegDateResponse) -> InquiryOpenBankRegDateResponse {

    override fun invoke(
        response: InquiryOpenBankRegDateResponse,
    ): InquiryOpenBankRegDateResponse {
        return response
    }
}
