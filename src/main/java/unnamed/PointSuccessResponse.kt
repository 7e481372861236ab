/*
 * Pairs an OpenApiResponseHeader with a response body of any type.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiResponseHeader

data class PointSuccessResponse<T>(
    val header: OpenApiResponseHeader , val body: T
)
