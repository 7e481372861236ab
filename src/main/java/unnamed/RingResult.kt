/*
 * Sealed pair of ring results, each handing its own id up to IdentifiedItem.
 */
package unnamed

/**
 * A when over RingResult is exhaustive with just two branches.
 */
sealed class RingResult(override val id: String) : IdentifiedItem(id) {
    data class Complete(
        override val id: String,
        val result: String
    ) : RingResult(id)

    data class RingEffect(
        override val id: String,
        val play: Boolean
    ) : RingResult(id)
}
