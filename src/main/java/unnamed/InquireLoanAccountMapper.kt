/*
 * Packs a response header and a parsed loan-liquidity account payload, model plus its raw JSON,
 * into one InquirySuccessResponse.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanLiquidityAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

object InquireLoanAccountMapper :
    (OpenApiResponseHeader, ModelAndJsonData<InquiryLoanLiquidityAccountResponse>) -> InquirySuccessResponse<InquiryLoanLiquidityAccountResponse> {
    /**
     * The model and rawJson are taken from the same data object and passed after the header, so
     * the result keeps them paired.
     */
    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquiryLoanLiquidityAccountResponse>
    ) = InquirySuccessResponse(header, data.model, data.rawJson)
}
