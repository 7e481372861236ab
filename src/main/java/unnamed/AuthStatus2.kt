/*
 * Immutable pair of an enabled flag and a count, printed under the SAuthStatus label.
 */
package unnamed

data class AuthStatus2(
        val isEnabled: Boolean,
        val count: Int,
    ) {
    override fun toString(): String = "SAuthStatus(isEnabled=$isEnabled, count=$count)"
}
