/*
 * Callable object that reports its fixed tab index to onTabSelected each time it is invoked.
 */
package unnamed

internal class CustomTabRowTabClick(
    private val onTabSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    fun notifySelected() {
        onTabSelected(index)
    }

    override fun invoke() = notifySelected()
}
