package unnamed

import com.selrilia.data.remote.model.OpenApiResponseHeader

data class InquirySuccessResponse<T>(
    val header: OpenApiResponseHeader,
    val body: T,
    val bodyRawJson: String
)
