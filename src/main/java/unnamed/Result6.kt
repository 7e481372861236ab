/*
 * Holds either a value or a FailureCause; map and flatMap run only on successes and return a
 * failure unchanged, so a chain stops at its first failure.
 */
package unnamed

sealed class Result6<out DATA> {
    fun <R> map(function: (DATA) -> R): Result6<R> = when (this) {
        is Success -> Success(function(value))
        is Failure -> this
    }

    fun <R> flatMap(function: (DATA) -> Result6<R>): Result6<R> = when (this) {
        is Success -> function(value)
        is Failure -> this
    }

    fun getOrNull(): DATA? = if (this is Success) value else null

    fun exceptionOrNull(): FailureCause? = if (this is Failure) cause else null

    data class Success<DATA>(val value: DATA) : Result6<DATA>()

    /**
     * Typed as Result6<Nothing>, so one Failure fits any Result6<R> and map and flatMap can return
     * it as is.
     */
    data class Failure(val cause: FailureCause) : Result6<Nothing>()
}
