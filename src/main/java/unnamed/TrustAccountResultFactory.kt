package unnamed

import com.selrilia.data.remote.model.InquiryTrustAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

/**
 * Produces a success result for trust account inquiries, and because it holds no state, the single
 * object instance can be reused for every call.
 */
object TrustAccountResultFactory :
    (OpenApiResponseHeader, ModelAndJsonData<InquiryTrustAccountResponse>) -> InquirySuccessResponse<InquiryTrustAccountResponse> {

    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquiryTrustAccountResponse>,
    ): InquirySuccessResponse<InquiryTrustAccountResponse> {
        // Pairs the header with the model and raw JSON taken from data.
        return InquirySuccessResponse(header, data.model, data.rawJson)
    }
}
