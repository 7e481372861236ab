/*
 * Singleton that does nothing when invoked, for any () -> Unit slot.
 */
package unnamed

object NoOpAction : () -> Unit {
  override fun invoke() = doNothing()

  fun doNothing() {
    // no-op
  }
}
