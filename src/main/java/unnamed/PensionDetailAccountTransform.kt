package unnamed

import com.selrilia.data.remote.model.InquiryPensionDetailAccountResponse

/**
 * No-op step for pension detail account responses, where the argument is returned as the same
 * reference with nothing altered.
 */
object PensionDetailAccountTransform :
    (InquiryPensionDetailAccountResponse) -> InquiryPensionDetailAccountResponse {

    override fun invoke(
        response: InquiryPensionDetailAccountResponse,
    ): InquiryPensionDetailAccountResponse {
        return response
    }
}
