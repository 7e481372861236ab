/*
 * Builds a list of ViewItem in three steps. It creates a fresh ShowItemList, runs the receiver
 * block on it through OpDispatcher.OP_INVOKE, and returns the builder's items. Before building, it
 * passes the block and a tag to EVENT_TRACE_TAG.
 */
package unnamed

object BioStepsBuilder {
    @JvmStatic
    fun buildList(block: ShowItemList.() -> Unit): List<ViewItem> {
        val tag = StringDecoder.decode(byteArrayOf(), -1353601665, -895928203, 1816695796, false)
        // Array size and slot positions come from decoded values
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-368403003, -1570108990, -1630359630, 2128547517, byteArrayOf(-43), false).toInt() <= 3) 2 else 3
        )
        checkArgs[if (StringDecoder.decode(byteArrayOf(59), 472268121, -361318052, false).toInt() > 1) 1 else 0] = block
        checkArgs[if (StringDecoder.decode(-1389395297, 381634247, byteArrayOf(101), false).toInt() > 0) 1 else 0] = tag
        OpDispatcher.dispatch(null, OpDispatcher.EVENT_TRACE_TAG, checkArgs)

        // A new builder on every call means items from separate calls never mix.
        val builder = ShowItemList()
        val invokeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1389395297, 381634247, byteArrayOf(101), false).toInt() > 0) 1 else 0
        )
        invokeArgs[if (StringDecoder.decode(byteArrayOf(59), 472268121, -361318052, false).toInt() > 1) 1 else 0] = builder
        // The builder is placed in the argument array as the block's receiver, so whatever the
        // block adds ends up in builder.items.
        OpDispatcher.dispatch(block, OpDispatcher.OP_INVOKE, invokeArgs)
        return builder.items
    }
}
