/*
 * Packs a response header and a parsed fund-account payload, model plus its raw JSON, into one
 * InquirySuccessResponse.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryFundAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

object InquireFundAccountMapper :
    (OpenApiResponseHeader, ModelAndJsonData<InquiryFundAccountResponse>) -> InquirySuccessResponse<InquiryFundAccountResponse> {
    /**
     * The model and rawJson both come from the same data object, so the result keeps them paired.
     */
    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquiryFundAccountResponse>
    ) = InquirySuccessResponse(header, data.model, data.rawJson)
}
