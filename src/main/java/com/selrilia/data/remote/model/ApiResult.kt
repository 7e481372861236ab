/*
 * Represents a remote call's outcome as either a value or an ApiError; map and flatMap transform
 * only a Success and return a Failure unchanged, so chained steps stop at the first failure.
 */
package com.selrilia.data.remote.model

import com.selrilia.data.remote.error.ApiError

/**
 * API 성공/실패를 타입으로 표현하는 Result 타입
 */
sealed class ApiResult<out DATA> {

    data class Success<out DATA>(val value: DATA) : ApiResult<DATA>()

    /**
     * Using Nothing as the type argument lets this one instance stand in for any ApiResult<R>.
     */
    data class Failure(val cause: ApiError) : ApiResult<Nothing>()

    inline fun <R> map(transform: (DATA) -> R): ApiResult<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    inline fun <R> flatMap(transform: (DATA) -> ApiResult<R>): ApiResult<R> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    fun getOrNull(): DATA? = when (this) {
        is Success -> value
        is Failure -> null
    }

    fun errorOrNull(): ApiError? = when (this) {
        is Success -> null
        is Failure -> cause
    }
}
