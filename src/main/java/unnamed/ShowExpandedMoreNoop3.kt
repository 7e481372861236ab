/*
 * Empty handler object, usable wherever a no-argument callback is required.
 */
package unnamed

object ShowExpandedMoreNoop3: () -> Unit {
    override fun invoke() {
        this.doNothing()
    }

    fun doNothing() {}
}
