/*
 * Acknowledges the incoming bridge command first and then returns the map built by buildResult.
 */
package unnamed

class MenuEntryHandler : EntryHandler() {
    override fun handle(command: BridgeCommand): HashMap<String, Any> {
        command.acknowledge()
        return buildResult()
    }

    companion object {
        const val NONE = 0
        @JvmField
        val KEY_NAME = StringDecoder.decodeJ(-1221302685, 234789727, 1694306037, 406967575, byteArrayOf(), false)
    }
}
