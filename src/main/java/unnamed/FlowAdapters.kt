/*
 * Wraps a given ReplayFlow in a new ForwardingFlow.
 */
package unnamed

const val REPLAY_LIMIT = 1

fun <T> toForwardingFlow(source: ReplayFlow<T>): ForwardingFlow<T> {
    return ForwardingFlow(source)
}
