/*
 * Prepares an Intent for launch: adds one of two flag values, chosen by comparing a decoded number
 * with a threshold, then copies every entry of the captured Bundle into the intent's extras.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

class NavigateToSuperSolBundleLambda(
    private val args: Bundle
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytesTwoSeeds(-341315231, -1441806875, byteArrayOf(), 901722292, -785784043, false)) > 335544319) {
            335544320
        } else {
            335544319
        })
        intent.putExtras(args)
    }
}
