/*
 * Picks the service entrance ticket for the current server type. It reads
 * ServerSettings.serverType and builds a new ServiceEntranceTicket from two STLnwi values on each
 * call.
 */
package unnamed

import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.supersol.common.def.ServerType

object ServiceEntranceTicketProvider {

    fun getTicket(): ServiceEntranceTicket {
        // Because this when expression has no else, it must cover every ServerType value. The
        // first argument is the same in every branch, and only the second one varies.
        return when (ServerSettings.serverType) {
            ServerType.PROD -> ServiceEntranceTicket(
                STLnwi.STLnwz(1782930859, byteArrayOf(), 317977289, -1156196647, false),
                STLnwi.STLnxg(-926094300, -893454204, -1541523904, 864784157, byteArrayOf(), false)
            )

            // DEV and DEV_DISTRIBUTED build identical tickets, as do STG and DISTRIBUTED; PROD
            // alone uses STLnxg for its second value.
            ServerType.DEV -> ServiceEntranceTicket(
                STLnwi.STLnwz(1782930859, byteArrayOf(), 317977289, -1156196647, false),
                STLnwi.STLnwx(-883028199, 7588860, byteArrayOf(), false)
            )

            ServerType.DEV_DISTRIBUTED -> ServiceEntranceTicket(
                STLnwi.STLnwz(1782930859, byteArrayOf(), 317977289, -1156196647, false),
                STLnwi.STLnwx(-883028199, 7588860, byteArrayOf(), false)
            )

            ServerType.STG -> ServiceEntranceTicket(
                STLnwi.STLnwz(1782930859, byteArrayOf(), 317977289, -1156196647, false),
                STLnwi.STLnxd(920897617, byteArrayOf(), 632114724, -132453302, -2123776927, false)
            )

            ServerType.DISTRIBUTED -> ServiceEntranceTicket(
                STLnwi.STLnwz(1782930859, byteArrayOf(), 317977289, -1156196647, false),
                STLnwi.STLnxd(920897617, byteArrayOf(), 632114724, -132453302, -2123776927, false)
            )
        }
    }
}
