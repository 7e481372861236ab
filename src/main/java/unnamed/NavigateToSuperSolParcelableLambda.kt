/*
 * Prepares an Intent by adding flags and then copying one GoEntryModel into the intent's extras.
 * It reads the model from the captured Bundle under a decoded key and stores it under a key
 * decoded from the same arguments. No other Bundle entry is carried over.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.selrilia.supersol.presentation.model.GoEntryModel

class NavigateToSuperSolParcelableLambda(
    private val args: Bundle
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytes(1144083957, 566215717, byteArrayOf(), false)) <= 603979777) {
            603979776
        } else {
            603979777
        })
        val key = StringDecoder.decodeBytesThreeSeeds(byteArrayOf(), 2009780746, -1746354390, -838602171, false)
        Integer.parseInt(StringDecoder.decodeBytesFourSeeds(byteArrayOf(58), 1513266456, -1296527780, -1073359174, 1040605989, false))
        val parcelable = args.getParcelable<GoEntryModel>(key)
        // When the key is absent, the intent gets only the flags and no model extra.
        if (parcelable != null) {
            Integer.parseInt(StringDecoder.decodeBytesFourSeeds(byteArrayOf(58), 1513266456, -1296527780, -1073359174, 1040605989, false))
            intent.putExtra(StringDecoder.decodeBytesThreeSeeds(byteArrayOf(), 2009780746, -1746354390, -838602171, false), parcelable)
        }
    }
}
