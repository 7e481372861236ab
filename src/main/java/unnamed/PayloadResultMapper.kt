/*
 * Converts a Result6 wrapping a SOL or Open API response payload into a Result6 of whatever the
 * caller's function builds from the payload body. All four methods follow one decision path. An
 * upstream failure is passed on untouched. Otherwise the payload's isSuccessful flag and whether
 * its body is null choose between a transformed success, an EmptyBody failure and a failure built
 * from the response header. The WithHeader variants differ only in also handing the header to the
 * function. The object holds no state, so the methods can be called in any order.
 */
package unnamed

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.SolResponseHeader
import com.selrilia.data.remote.model.SolResponsePayload

/**
 * Maps results holding SOL / Open API payloads into results of the transformed body.
 * A successful payload without a body becomes an empty-service failure; an unsuccessful
 * payload becomes a failure built from its header.
 */
object PayloadResultMapper {

    /**
     * Calls function at most once, and only when a successful payload carries a body; an exception
     * thrown by function is not caught here and reaches the caller.
     */
    @JvmStatic
    fun <T : Any, R> mapSolPayload(
        result : Result6<SolResponsePayload<T>>,
        function : (T) -> R,
    ) :
    Result6<R> {
        // An upstream failure is returned as is, so function never runs and no payload is
        // inspected.
        return when (result) {
            is Result6.Failure ->
                result

            is Result6.Success -> {
                // This when has only an else branch and serves just to bind result.value to r for
                // the checks below.
                when (val r = result.value) {
                    else -> {
                        // Branch order matters: the success flag is tested together with the body,
                        // so a body is used only when isSuccessful is true.
                        if (r.isSuccessful &&
                            r.body != null) {
                            Result6.Success(
                                function(
                                    r.body,
                                )
                                )
                        } else if (r.isSuccessful &&
                            r.body == null) {
                            Result6.Failure(
                                ApiError.EmptyBody()
                            )
                        } else {
                            // Reached only when isSuccessful is false, whatever the body holds;
                            // for example, isSuccessful=false with a non-null body still yields
                            // the header-derived error and the body is dropped.
                            Result6.Failure(
                                r.header.toApiError()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same outcome rules as mapSolPayload, but function also receives the SOL header, so callers
     * can read header fields on success.
     */
    @JvmStatic
    fun <T : Any, R> mapSolPayloadWithHeader(
        result : Result6<SolResponsePayload<T>>,
        function : (SolResponseHeader,
            T,) -> R,
    ) :
    Result6<R> {
        return when (result) {
            is Result6.Failure ->
                result

            is Result6.Success -> {
                when (val r = result.value) {
                    else -> {
                        if (r.isSuccessful &&
                            r.body != null) {
                            Result6.Success(
                                function(
                                    r.header,
                                    r.body
                                    )
                                )
                        } else if (r.isSuccessful &&
                            r.body == null) {
                            Result6.Failure(
                                ApiError.EmptyBody()
                            )
                        } else {
                            Result6.Failure(
                                r.header.toApiError()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the SOL variants, T has no Any bound here; the three outcomes are decided the same
     * way.
     */
    @JvmStatic
    fun <T, R> mapOpenApiPayload(
        result : Result6<OpenApiResponsePayload<T>>,
        function : (T) -> R,
    ) :
    Result6<R> {
        return when (result) {
            is Result6.Failure ->
                result

            is Result6.Success -> {
                when (val r = result.value) {
                    else -> {
                        if (r.isSuccessful &&
                            r.body != null) {
                            Result6.Success(
                                function(
                                    r.body,
                                )
                            )
                        } else if (r.isSuccessful &&
                            r.body == null) {
                            Result6.Failure(
                                ApiError.EmptyBody()
                            )
                        } else {
                            Result6.Failure(
                                r.header.toApiError()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Open API counterpart of mapSolPayloadWithHeader: header and body reach function only for a
     * successful payload with a non-null body.
     */
    @JvmStatic
    fun <T, R> mapOpenApiPayloadWithHeader(
        result : Result6<OpenApiResponsePayload<T>>,
        function : (OpenApiResponseHeader,
            T,) -> R,
    ) :
    Result6<R> {
        return when (result) {
            is Result6.Failure ->
                result

            is Result6.Success -> {
                when (val r = result.value) {
                    else -> {
                        if (r.isSuccessful &&
                            r.body != null) {
                            Result6.Success(
                                function(
                                    r.header,
                                    r.body,
                                )
                            )
                        } else if (r.isSuccessful &&
                            r.body == null) {
                            // For example, isSuccessful=true with body=null gives
                            // Failure(EmptyBody) without calling function.
                            Result6.Failure(
                                ApiError.EmptyBody()
                            )
                        } else {
                            Result6.Failure(
                                r.header.toApiError()
                            )
                        }
                    }
                }
            }
        }
    }
}
