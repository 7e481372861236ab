/*
 * Carries the update flag plus an optional marketUrl, which defaults to null.
 */
package unnamed

data class UpdateResultArgs(
    val update: Boolean,
    val marketUrl: String? = null
)
