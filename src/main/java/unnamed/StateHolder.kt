/*
 * Wraps one Listener in the read-only state property and declares the constant COUNT as 8.
 */
package unnamed

class StateHolder(val state: Listener) {
    companion object {
        const val COUNT = 8
    }
}
