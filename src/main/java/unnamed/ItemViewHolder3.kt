/*
 * Reports each bound TitledItem to EventTrace, then assigns it to the binding's item property.
 */
package unnamed

class ItemViewHolder3(val binding: ItemTitledBinding) :
    ItemBindingViewHolder<TitledItem>(binding) {
    override fun bind(data: TitledItem) {
        EventTrace.dispatch(
            null,
            EventTrace.EVENT_TRACE_TAG,
            data,
            STLnwi.STLnxd(1317051159, byteArrayOf(), -201415558, -1297086534, -1634521552, false),
        )
        binding.item = data
    }
}
