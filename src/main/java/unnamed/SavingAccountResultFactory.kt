package unnamed

import com.selrilia.data.remote.model.InquirySavingsAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

/**
 * Turns a savings account inquiry's header and model-with-JSON pair into a success result carrying
 * the header, the parsed model and the raw JSON.
 */
object SavingAccountResultFactory :
    (OpenApiResponseHeader, ModelAndJsonData<InquirySavingsAccountResponse>) -> InquirySuccessResponse<InquirySavingsAccountResponse> {

    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquirySavingsAccountResponse>,
    ): InquirySuccessResponse<InquirySavingsAccountResponse> {
        // Unpacks data into its two fields before construction.
        return InquirySuccessResponse(header, data.model, data.rawJson)
    }
}
