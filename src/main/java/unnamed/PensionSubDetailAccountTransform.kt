package unnamed

import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountResponse

/**
 * Passes pension sub-detail account responses straight through, and because it is a function type,
 * the object can be supplied wherever such a mapper is expected.
 */
object PensionSubDetailAccountTransform :
    (InquiryPensionSubDetailAccountResponse) -> InquiryPensionSubDetailAccountResponse {

    override fun invoke(
        response: InquiryPensionSubDetailAccountResponse,
    ): InquiryPensionSubDetailAccountResponse {
        return response
    }
}
