/*
 * Binds a CompletionHolder into a text-link layout. Before bind sets the binding's text link, it
 * forwards the item and a decoded string to CallDispatcher under the event trace code.
 */
package unnamed

import com.selrilia.supersol.presentation.databinding.ItemTextLinkBinding

class DateItemViewHolder(
    override val binding: ItemTextLinkBinding
) : ItemBindingViewHolder<CompletionHolder>(binding) {
    /**
     * Returns the same binding that was passed to the constructor.
     */
    fun getBinding(): ItemTextLinkBinding {
        return this.binding
    }
    override fun bind(itemView: CompletionHolder) {
        val argumentText = StringDecoder.decodeIntBytesTwoInts(-1525760644, byteArrayOf(), -1414991991, -79970445, false)
        val dispatchCode = CallDispatcher.EVENT_TRACE_TAG
        // Argument slots are resolved at runtime from decoded values
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-134842460, -235852816, byteArrayOf(74), 110639612, 413331773, false)) <= 3) 2 else 3
        )
        // Each slot index comes from a parsed decoded number, so the position of itemView and
        // argumentText in args is settled at call time; any slot left unset stays null.
        args[if (Integer.parseInt(StringDecoder.decodeIntIntBytes(-1483798650, 226899985, byteArrayOf(72), false)) > 1) 1 else 0] = itemView
        args[if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(830951303, 2057793587, -208254293, byteArrayOf(28), -587924304, false)) > 0) 1 else 0] = argumentText
        // The dispatch uses a null receiver and runs before setTextLink.
        CallDispatcher.dispatch(null, dispatchCode, *args)
        binding.setTextLink(itemView)
    }
}
