/*
 * Stateless singleton callback; calling it changes nothing and returns Unit.
 */
package unnamed

object ShowExpandedMoreNoop2: () -> Unit {
    override fun invoke() {
        this.doNothing()
    }

    fun doNothing() {}
}
