package unnamed

import com.selrilia.data.remote.model.InquiryPensionAccountResponse

/**
 * Gives back the pension account response untouched, and being an object, one shared stateless
 * instance serves every caller.
 */
object PensionAccountTransform :
    (InquiryPensionAccountResponse) -> InquiryPensionAccountResponse {

    override fun invoke(
        response: InquiryPensionAccountResponse,
    ): InquiryPensionAccountResponse {
        return response
    }
}
