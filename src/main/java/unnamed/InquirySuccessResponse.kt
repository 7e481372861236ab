package unnamed

import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiResponseHeader

data class InquirySuccessResponse<out T>(
    val header: OpenApiResponseHeader,
    val body: T,
    val bodyRawJson: String
) {
    /** From an answer read with its raw JSON (what the account inquiries' payloads hold). */
    constructor(header: OpenApiResponseHeader, data: ModelAndJsonData<T>) : this(header, data.model, data.rawJson)

    val rawJson: String get() = bodyRawJson
}
