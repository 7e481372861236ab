/*
 * Binds a VerticalSpacer row: a trace call runs first, then the item is assigned to the row
 * binding.
 */
package unnamed

class BindingViewHolder(
    override val binding: RowBinding
) : ItemBindingViewHolder<VerticalSpacer>(binding) {
    override fun bind(item: VerticalSpacer) {
        EventTrace.dispatch(null, EventTrace.EVENT_TRACE_TAG, arrayOf<Any?>(item, Bridge.readString(byteArrayOf(), 1187409641, -1589482790, 985181470, false)))
        binding.item = item
    }
}
