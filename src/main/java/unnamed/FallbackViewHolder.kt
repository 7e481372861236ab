/*
 * Builds diagnostic text for a ViewItem and writes it into the binding. The text holds the item's
 * runtime class name, obtained through two chained ApiCallDispatcher calls, and the string that a
 * Resources dispatch returns for the item's view type. Every platform call goes through a
 * dispatcher with a tag and an argument array. Each array's size and slot index come from parsing
 * decoded strings.
 */
package unnamed

import android.content.res.Resources

/**
 * Non-recyclable holder that shows the item class and layout when no view holder provider matches.
 */
class FallbackViewHolder(val itemBinding: FallbackItemBinding) : ItemBindingViewHolder<ViewItem>(itemBinding) {

    init {
        // Stops RecyclerView from reusing this holder for other positions.
        setIsRecyclable(false)
    }

    override fun bind(item: ViewItem) {
        val details = StringDecoder.decodeF(1071016184, 822394746, 1049704539, byteArrayOf(), false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeG(byteArrayOf(-28), -1124380673, -329569922, -2031413091, 790917769, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeH(-1852442494, byteArrayOf(45), -1637333690, -1491218898, 193189135, false)) > 1) 1 else 0] = item
        checkArgs[if (Integer.parseInt(StringDecoder.decodeB(-1628427093, 1023170964, byteArrayOf(-126), false)) > 0) 1 else 0] = details
        CallDispatcher.dispatch(null, CallDispatcher.LogTag, checkArgs)
        // The inner dispatch yields the item's Class and the outer one its name. A null name
        // prints as "null" in the text below.
        val itemName = ApiCallDispatcher.dispatch(
            ApiCallDispatcher.dispatch(item, ApiCallDispatcher.GET_CLASS_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(-1852442494, byteArrayOf(45), -1637333690, -1491218898, 193189135, false)) > 1) 1 else 0)) as Class<*>?,
            ApiCallDispatcher.CLASS_NAME_TAG,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(-1852442494, byteArrayOf(45), -1637333690, -1491218898, 193189135, false)) > 1) 1 else 0)
        ) as String?
        val resources = FrameworkCallDispatcher.dispatch(getItemContext(), FrameworkCallDispatcher.GET_RESOURCES_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(-1852442494, byteArrayOf(45), -1637333690, -1491218898, 193189135, false)) > 1) 1 else 0)) as Resources?
        val layoutId = item.getViewType()
        // The array's length and the slot the layout id goes into are both derived from parsed
        // decoded strings, and parseInt throws NumberFormatException if a decoded value is not
        // numeric.
        val nameArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(-1628427093, 1023170964, byteArrayOf(-126), false)) > 0) 1 else 0)
        nameArgs[if (Integer.parseInt(StringDecoder.decodeH(-1852442494, byteArrayOf(45), -1637333690, -1491218898, 193189135, false)) > 1) 1 else 0] = layoutId
        // The text always starts with the fixed not-found line. A null lookup result prints as
        // "null".
        itemBinding.setText("Not found view holder provider.\nItem $itemName\nLayout ${FrameworkCallDispatcher.dispatch(resources, FrameworkCallDispatcher.RESOURCE_STRING_TAG, nameArgs) as String?}")
    }

}
