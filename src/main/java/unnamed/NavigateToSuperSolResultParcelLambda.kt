/*
 * Prepares an Intent by adding flags. When the captured Bundle holds an AccountArgs under a
 * decoded key, it puts that one parcelable into the intent's extras under a key decoded from the
 * same arguments.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

class NavigateToSuperSolResultParcelLambda(
    private val args: Bundle
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The flag is 603979776 when the decoded number exceeds 603979775 and 603979775 otherwise,
        // and addFlags ORs it into any flags already set.
        intent.addFlags(if (Integer.parseInt(StringDecoder.decodeSeedBytesTwoSeeds(1119944737, byteArrayOf(), 959548371, -1865621417, false)) > 603979775) {
            603979776
        } else {
            603979775
        })
        val key = StringDecoder.decodeFourSeedsBytes(1714763510, 1501356695, 1997284311, -91980361, byteArrayOf(), false)
        Integer.parseInt(StringDecoder.decodeSeedBytesTwoSeeds(1577006390, byteArrayOf(), -534274906, -2128731097, false))
        val parcelable = args.getParcelable<AccountArgs>(key)
        if (parcelable != null) {
            Integer.parseInt(StringDecoder.decodeSeedBytesTwoSeeds(1577006390, byteArrayOf(), -534274906, -2128731097, false))
            intent.putExtra(StringDecoder.decodeFourSeedsBytes(1714763510, 1501356695, 1997284311, -91980361, byteArrayOf(), false), parcelable)
        }
    }
}
