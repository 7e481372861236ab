/*
 * Reduces an ApiResult to one R by calling only the handler that matches its variant.
 */
package com.selrilia.data.remote.model

import com.selrilia.data.remote.error.ApiError

inline fun <T, R> ApiResult<T>.fold(
    crossinline onSuccess: (T) -> R,
    crossinline onFailure: (ApiError) -> R
): R {
    return when (this) {
        is ApiResult.Success -> onSuccess(value)
        is ApiResult.Failure -> onFailure(cause)
    }
}
