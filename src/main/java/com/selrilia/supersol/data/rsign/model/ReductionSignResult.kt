package com.selrilia.supersol.data.rsign.model

/**
 * Result of a reduction-sign (MobileRSign) call: the data, or the code and message of the bundle
 * that refused it.
 */
sealed class ReductionSignResult<out T> {
	data class Success<out T>(val data: T) : ReductionSignResult<T>()

	data class Failure(val code: String, val message: String) : ReductionSignResult<Nothing>()
}
