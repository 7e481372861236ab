/*
 * Binds an IconTitleDescriptor to a permission guide entry layout and logs a trace event before
 * handing the item to the binding.
 */
package unnamed

class ItemViewHolder2(
    private val binding: PermissionGuideEntryBinding
) : ItemBindingViewHolder<IconTitleDescriptor>(binding) {

    fun getBinding(): PermissionGuideEntryBinding {
        return binding
    }

    /**
     * Sends the item and a decoded tag as a trace event, then stores the item in the binding;
     * nothing else in the holder changes.
     */
    override fun bind(item: IconTitleDescriptor) {
        val select =
            StringDecoder.decodeX(2055675709, 607809588, byteArrayOf(), false)
        val traceArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeB(604395559, 999194746, -2092996770, byteArrayOf(113), false).toInt() > 1) 2 else 1
        )
        traceArgs[if (StringDecoder.decodeSeeded(2066292924, byteArrayOf(80), -342913413, 1488618471, false).toInt() > 1) 1 else 0] =
            item
        traceArgs[if (StringDecoder.decodeKeyed(2006832168, -1583992102, byteArrayOf(-49), -1214648116, false).toInt() > 0) 1 else 0] =
            select
        EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, traceArgs)
        binding.setGuideItem(item)
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
