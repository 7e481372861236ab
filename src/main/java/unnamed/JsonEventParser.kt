/*
 * Handles one named bridge command by taking a JSONObject from its params and posting up to two
 * search filter events on the global event bus; other commands return the base class's
 * buildResult.
 */
package unnamed

import org.json.JSONObject

class JsonEventParser : BridgeHandler() {

    companion object {
        @JvmField
        val keyOne: String = STLnwi.STLnxb(1240074878, 239861348, -1723726542, byteArrayOf(), false)
        @JvmField
        val keyTwo: String = STLnwi.STLnxa(-177116540, -996503747, byteArrayOf(), 1762831234, false)
        @JvmField
        val keyThree: String = STLnwi.STLnxf(-754090755, 594386735, -1122002621, byteArrayOf(), 392585874, false)
        @JvmField
        val keyFour: String = STLnwi.STLnwv(byteArrayOf(), -60895246, 892509727, false)
    }

    /**
     * A handled command returns null rather than a result map.
     */
    override fun handleCommand(bridgeCommand: BridgeCommand): HashMap<String, Any>? {
        if (bridgeCommand.name == STLnwi.STLnxb(-1791912333, -1113507795, 768793351, byteArrayOf(), false)) {
            handleJsonMap(bridgeCommand.params)
            return null
        }
        return buildResult()
    }

    /**
     * json 데이터 처리
     */
    private fun handleJsonMap(map: Map<String, Any?>) {
        (map[STLnwi.STLnwx(-1277646919, -207652124, byteArrayOf(), false)] as JSONObject).run {

            // keyTwo and keyThree are checked separately, so zero, one or two events post, each
            // with the keyFour flag; getBoolean throws if that flag is absent.
            if (has(JsonEventParser.keyTwo)) {
                publishEvent(
                    get(JsonEventParser.keyTwo).toString(),
                    getBoolean(JsonEventParser.keyFour)
                )
            }

            if (has(JsonEventParser.keyThree)) {
                publishEvent(
                    get(JsonEventParser.keyThree).toString(),
                    getBoolean(JsonEventParser.keyFour)
                )
            }
        }
    }

    /**
     * A value whose text is empty posts no event.
     */
    private fun publishEvent(key: String, value: Boolean) {
        if (key.isNotEmpty()) {
            SPlusGlobalEventBus.post(SearchFilter.SearchFilterDataInfo(key, value))
        }
    }
}
