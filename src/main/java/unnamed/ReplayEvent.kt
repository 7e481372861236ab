package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One event of a [ReplayFlow]: the replayed value reaches one collector only. [isHandled] reports whether a
 * collector already took it and marks it taken.
 */
class ReplayEvent<T>(val value: T) {
    private val handled = AtomicBoolean(false)

    fun isHandled(): Boolean = handled.getAndSet(true)
}
