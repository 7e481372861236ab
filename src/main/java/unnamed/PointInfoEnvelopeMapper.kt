/*
 * Combines a response header and a point info body into one payload object.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PointInfoResponse

/**
 * Header and body go into the payload as given, unchecked.
 */
val PointInfoEnvelopeMapper: (OpenApiResponseHeader, PointInfoResponse) -> OpenApiResponsePayload<PointInfoResponse> =
    { header, body -> OpenApiResponsePayload(header, body) }
