/*
 * Wraps an open bank account inquiry into a success result, splitting the model-and-JSON pair into
 * its two parts beside the header.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryOpenBankAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

object OpenBankAccountResultFactory :
    (
        OpenApiResponseHeader,
        ModelAndJsonData<InquiryOpenBankAccountResponse>,
    ) -> InquirySuccessResponse<InquiryOpenBankAccountResponse> {

    override fun invoke(
        header: OpenApiResponseHeader,
        data: ModelAndJsonData<InquiryOpenBankAccountResponse>,
    ): InquirySuccessResponse<InquiryOpenBankAccountResponse> {
        // This argument order, header then model then raw JSON, must match the constructor's
        // parameters.
        return InquirySuccessResponse(header, data.model, data.rawJson)
    }
}
