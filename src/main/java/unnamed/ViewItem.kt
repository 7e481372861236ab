package unnamed

/**
 * An item of [DelegateAdapter]'s list. Its view type is the layout of the delegate that binds it
 * (the adapter keys its delegates by their layout).
 */
abstract class ViewItem(private val viewType: Int) {
    fun getViewType(): Int = viewType
}
