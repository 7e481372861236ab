/*
 * Relaunches the main screen in answer to a bridge command. handle compares the command name with
 * one decoded string. On a match it reuses the caller's intent, points it at SHPMainActivity, adds
 * two flags and starts it from the caller's activity, then returns null. Any other command falls
 * through to defaultResult.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity

class ForceMainHandler : BaseHandler() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(970588374, 1203205563, byteArrayOf(), -595221102, 1478097162, false)
    }

    /**
     * A matched command returns null rather than a map. Every other command name gets the base
     * handler's default result.
     */
    override fun handle(bridgeCommand: BridgeCommand): HashMap<String, Any>? {
        // The parsed value is not used
        StringDecoder.decode(-2088407433, byteArrayOf(-64), -1983907095, -1514290534, 681078203, false).toInt()
        when {
            bridgeCommand.getCommand() == StringDecoder.decode(1411942041, 58672941, -428635196, 555322195, byteArrayOf(), false) -> {
                restartMainTask(bridgeCommand.getArgs())
                return null
            }
            else -> {}
        }
        return defaultResult()
    }

    /**
     * Each flag is picked by comparing a decoded integer with a threshold. For example, a decoded
     * value above 536870911 adds 536870912, and otherwise it adds 536870911.
     */
    private fun restartMainTask(map: Map<String, Any>) {
        val activity = getActivity(map)
        // Point the caller's intent at the main screen and launch it
        val intent = getIntent(map)
            .setClass(activity, SHPMainActivity::class.java)
            .addFlags(
                if (StringDecoder.decode(812225852, -197322973, -1843262346, -119916186, byteArrayOf(), false).toInt() > 536870911) 536870912
                else 536870911
            )
            .addFlags(
                if (StringDecoder.decode(byteArrayOf(), 2105002663, -13944123, -337241281, false).toInt() > 67108863) 67108864
                else 67108863
            )
        activity.startActivity(intent)
    }
}
