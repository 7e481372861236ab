/*
 * Represents an outcome as Success carrying data or Failure carrying a code and message; map and
 * flatMap transform successes and pass failures through untouched.
 */
package unnamed

// region Result<DATA>
sealed class Result9<out DATA> {
    data class Success<out DATA>(val data: DATA) : Result9<DATA>()

    data class Failure(val code: String, val message: String) : Result9<Nothing>()

    fun <R> map(mapper: (DATA) -> R): Result9<R> {
        return when (this) {
            is Result9.Success -> {
                val mappedData = mapper(data)
                Result9.Success(mappedData)
            }

            is Result9.Failure -> this
        }
    }

    /**
     * Returns the mapper's result directly, so a success can turn into a failure.
     */
    fun <R> flatMap(mapper: (DATA) -> Result9<R>): Result9<R> {
        return when (this) {
            is Success -> {
                val mapped = mapper(data)
                mapped
            }

            is Failure -> this
        }
    }
}
