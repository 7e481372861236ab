package unnamed

import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.PointInfoResponse

val PointInfoEnvelopeMapper: (OpenApiResponseHeader, PointInfoResponse) -> OpenApiResult<PointInfoResponse> =
    { header, body -> OpenApiResult(header, body) }
