/*
 * Holds process-wide server settings in a singleton object. The selected server type can be read
 * anywhere but changed only by setServerType, which maps a string to a ServerType. The enabled
 * flag is public and mutable, and nothing in this object reads it.
 */
package unnamed

import com.selrilia.supersol.common.def.ServerType

object ServerSettings {
    /**
     * Stays PROD until setServerType matches one of its known strings.
     */
    var serverType: ServerType = ServerType.PROD
        private set

    var enabled = false

    /**
     * The when compares by exact string equality from top to bottom, and the first match wins.
     */
    fun setServerType(serverType: String) {
        // Unknown values fall back to production
        this.serverType = when (serverType) {
            StringDecoder.decodeF(-246463890, 601958688, byteArrayOf(), 1379099321, false) -> ServerType.STG
            StringDecoder.decodeBytesFirst(byteArrayOf(), 1408561703, 389551413, 892079862, 2092383723, false) -> ServerType.DEV_DISTRIBUTED
            StringDecoder.decodeB(-690580372, -2006545680, byteArrayOf(), 83316408, -438063192, false) -> ServerType.DISTRIBUTED
            StringDecoder.decodeBytesFirst(byteArrayOf(), -1987436059, -781726524, 2954994, 1503416125, false) -> ServerType.DEV
            else -> ServerType.PROD
        }
    }

}
