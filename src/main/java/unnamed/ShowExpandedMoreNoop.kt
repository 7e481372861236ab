/*
 * A single shared function object whose invocation has no effect.
 */
package unnamed

object ShowExpandedMoreNoop: () -> Unit {
    override fun invoke() {
        this.doNothing()
    }

    fun doNothing() {}
}
