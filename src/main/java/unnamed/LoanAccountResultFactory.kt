/*
 * Builds a typed success result for a general loan account inquiry from the response header and a
 * parsed model paired with its raw JSON.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanGeneralAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

object LoanAccountResultFactory :
    (OpenApiResponseHeader, ModelAndJsonData<InquiryLoanGeneralAccountResponse>) -> InquirySuccessResponse<InquiryLoanGeneralAccountResponse> {

    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquiryLoanGeneralAccountResponse>,
    ): InquirySuccessResponse<InquiryLoanGeneralAccountResponse> {
        // Header, model and raw JSON go to the success response constructor positionally, in that
        // order.
        return InquirySuccessResponse(header, data.model, data.rawJson)
    }
}
