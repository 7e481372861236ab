/*
 * Launches InquiryAccountActivity through the activity-result API. createBundle packs an
 * AccountArgs into a Bundle under a decoded key, createIntent puts that Bundle into an explicit
 * Intent, and parseResult maps the result code to a Boolean. Pairs, Bundles, Intent extras and
 * Boolean boxing are all produced by tag-keyed dispatches. Their argument arrays are sized and
 * indexed by parsed decoded strings. createBundle and createIntent first log their inputs through
 * CallDispatcher.LogTag.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity

/**
 * Launches [InquiryAccountActivity] with the given extras.
 */
class InquiryAccountContract : ActivityResultContract<Bundle, Boolean>() {

    companion object {
        /**
         * AccountArgs becomes the value of one pair, and the pair array goes to the bundle factory
         * dispatch. Its result is cast to a non-null Bundle, so a null return throws here.
         */
        fun createBundle(args: AccountArgs): Bundle {
            val details = StringDecoder.decodeI(-928513512, 1326721237, byteArrayOf(), 1749396870, -1589279592, false)
            val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeF(678941133, 133138384, 1766820561, byteArrayOf(), false)) > 1) 2 else 1)
            checkArgs[if (Integer.parseInt(StringDecoder.decodeF(1696324838, 1302679848, -408819063, byteArrayOf(), false)) > 1) 1 else 0] = args
            checkArgs[if (Integer.parseInt(StringDecoder.decodeF(-288480064, 771379231, 51060185, byteArrayOf(), false)) > 0) 1 else 0] = details
            CallDispatcher.dispatch(null, CallDispatcher.LogTag, checkArgs)
            // The length and the index of the single filled slot each come from parsing decoded
            // strings. parseInt throws NumberFormatException on any non-numeric decode.
            val pairs = arrayOfNulls<Pair<*, *>>(if (Integer.parseInt(StringDecoder.decodeF(-288480064, 771379231, 51060185, byteArrayOf(), false)) > 0) 1 else 0)
            val pairIndex = if (Integer.parseInt(StringDecoder.decodeF(1696324838, 1302679848, -408819063, byteArrayOf(), false)) > 1) 1 else 0
            val key = StringDecoder.decodeB(362103343, 1214180392, byteArrayOf(), false)
            val pairArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeF(678941133, 133138384, 1766820561, byteArrayOf(), false)) <= 3) 2 else 3)
            pairArgs[if (Integer.parseInt(StringDecoder.decodeF(1696324838, 1302679848, -408819063, byteArrayOf(), false)) > 1) 1 else 0] = key
            pairArgs[if (Integer.parseInt(StringDecoder.decodeF(-288480064, 771379231, 51060185, byteArrayOf(), false)) > 0) 1 else 0] = args
            // The pair factory receives the key and the args in the slots chosen above. The
            // nullable cast lets a null pair pass into the array.
            pairs[pairIndex] = CallDispatcher.dispatch(null, CallDispatcher.PAIR_FACTORY_TAG, pairArgs) as Pair<*, *>?
            val bundleArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeF(-288480064, 771379231, 51060185, byteArrayOf(), false)) > 0) 1 else 0)
            bundleArgs[if (Integer.parseInt(StringDecoder.decodeF(1696324838, 1302679848, -408819063, byteArrayOf(), false)) <= 1) 0 else 1] = pairs
            return CallDispatcher.dispatch(null, CallDispatcher.BUNDLE_FACTORY_TAG, bundleArgs) as Bundle
        }
    }

    /**
     * Logs the context, then the input Bundle. It then builds an Intent for
     * InquiryAccountActivity, attaches the Bundle through the INTENT_TAG dispatch and applies one
     * more extra dispatch before returning that Intent.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {
        val details = StringDecoder.decodeF(-1131588829, -1353239010, -622769413, byteArrayOf(), false)
        // Parsed once here for the log array size, but the same decode is parsed again for the
        // later arrays.
        val checkSize = Integer.parseInt(StringDecoder.decodeC(byteArrayOf(), -1255606057, -1384509290, -1447456799, false))
        val checkArgs = arrayOfNulls<Any>(if (checkSize > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1) 1 else 0] = context
        checkArgs[if (Integer.parseInt(StringDecoder.decodeJ(-1475444167, -182144054, -874402893, byteArrayOf(117), -446889361, false)) > 0) 1 else 0] = details
        CallDispatcher.dispatch(null, CallDispatcher.LogTag, checkArgs)
        val details2 = StringDecoder.decodeF(-1149989710, 915575959, -218783422, byteArrayOf(), false)
        val inputCheckArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeC(byteArrayOf(), -1255606057, -1384509290, -1447456799, false)) > 3) 3 else 2)
        inputCheckArgs[if (Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1) 1 else 0] = input
        inputCheckArgs[if (Integer.parseInt(StringDecoder.decodeJ(-1475444167, -182144054, -874402893, byteArrayOf(117), -446889361, false)) > 0) 1 else 0] = details2
        CallDispatcher.dispatch(null, CallDispatcher.LogTag, inputCheckArgs)
        val activityIntent = Intent(context, InquiryAccountActivity::class.java)
        val extrasArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeJ(-1475444167, -182144054, -874402893, byteArrayOf(117), -446889361, false)) > 0) 1 else 0)
        extrasArgs[if (Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1) 1 else 0] = input
        // The cast is non-null, so a null dispatch result fails here instead of at launch.
        val intent = CallDispatcher.dispatch(activityIntent, CallDispatcher.INTENT_TAG, extrasArgs) as Intent
        val details3 = StringDecoder.decodeC(byteArrayOf(), 1348603150, 1341582947, 1895066443, false)
        val resultCheckArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeC(byteArrayOf(), -1255606057, -1384509290, -1447456799, false)) > 3) 3 else 2)
        resultCheckArgs[if (Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1) 1 else 0] = intent
        // Slot 1 is fixed here, while slot 0's index is still computed.
        resultCheckArgs[1] = details3
        // The return value is ignored, so this call can only affect the Intent as a side effect.
        CallDispatcher.dispatch(null, CallDispatcher.INTENT_EXTRA_TAG, resultCheckArgs)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The compared code is -1, which is Activity.RESULT_OK, when the parsed value exceeds -2,
        // and -2 otherwise. Each branch's Boolean comes from a separate parsed comparison, so a
        // match does not on its face mean true.
        val accepted = if (resultCode == (if (Integer.parseInt(StringDecoder.decodeC(byteArrayOf(), 907419747, 546403311, 427602460, false)) > -2) -1 else -2))
            Integer.parseInt(StringDecoder.decodeJ(-1475444167, -182144054, -874402893, byteArrayOf(117), -446889361, false)) > 0
        else
            Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1
        val boxArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeJ(-1475444167, -182144054, -874402893, byteArrayOf(117), -446889361, false)) > 0) 1 else 0)
        boxArgs[if (Integer.parseInt(StringDecoder.decodeI(1796531764, -1721735804, byteArrayOf(), 349995842, -649796456, false)) > 1) 1 else 0] = accepted
        // The Boolean goes through the boxing dispatch and is cast back. A non-Boolean result
        // throws ClassCastException.
        return BoxingCallDispatcher.dispatch(null, BoxingCallDispatcher.BOX_BOOLEAN_TAG, boxArgs) as Boolean
    }
}
