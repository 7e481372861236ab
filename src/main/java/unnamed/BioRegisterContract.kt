/*
 * Connects the activity result API to the SAuthBioRegistrationActivity screen. createParam packs
 * registration arguments into a Bundle, createIntent puts that Bundle into an Intent for the
 * screen, and parseResult turns the returned Intent back into an AuthResult. Each step fills an
 * argument array and passes it to Dispatcher.dispatch with a tag naming the operation, then casts
 * the returned object to the type it expects. EVENT_TRACE_TAG calls come before the real work in
 * createIntent, createParam and the companion's result builder, and their return values are
 * dropped. No state is kept between calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity

/**
 * The input is the Bundle from createParam. The output is nullable because parseResult returns
 * null when the screen sends back no Intent.
 */
class BioRegisterContract : ActivityResultContract<Bundle, AuthResult?>() {

    /**
     * Two traces run first, one for the context and one for the input. Then an INTENT_TAG dispatch
     * on a new Intent for SAuthBioRegistrationActivity builds the Intent with the input. Last, an
     * INTENT_EXTRA_TAG dispatch runs on that Intent, its return value is discarded, and the same
     * Intent object is returned.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {

        val contextLabel = StringDecoder.decodeKey(byteArrayOf(), 1148081113, -1345043280, 1993088240, 1937744385, false)
        // Array lengths and slot indices here come from decoded numbers compared with small
        // thresholds, so each array has at most three slots and each value goes into slot 0 or 1.
        // If the value and its label resolve to the same slot, the label written second replaces
        // the value.
        val contextArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-16), 181746364, -257948002, false).toInt() > 1) 2 else 1)
        contextArgs[if (StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt() > 1) 1 else 0] = context
        contextArgs[if (StringDecoder.decodeDigit(-922591818, byteArrayOf(-29), -1547014295, 608183752, false).toInt() > 0) 1 else 0] = contextLabel
        Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, contextArgs)

        val inputLabel = StringDecoder.decodeName(759345275, 1427446025, 678825190, 1381196366, byteArrayOf(), false)
        val inputArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-16), 181746364, -257948002, false).toInt() > 3) 3 else 2)
        inputArgs[if (StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt() > 1) 1 else 0] = input
        inputArgs[if (StringDecoder.decodeDigit(-922591818, byteArrayOf(-29), -1547014295, 608183752, false).toInt() > 0) 1 else 0] = inputLabel
        Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, inputArgs)

        val intentArgs = arrayOfNulls<Any>(if (StringDecoder.decodeDigit(-922591818, byteArrayOf(-29), -1547014295, 608183752, false).toInt() > 0) 1 else 0)
        intentArgs[if (StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt() > 1) 1 else 0] = input
        // The cast throws if dispatch returns null or something other than an Intent, so a failed
        // INTENT_TAG dispatch shows up as an exception before anything is launched.
        val intent = Dispatcher.dispatch(Intent(context, SAuthBioRegistrationActivity::class.java), Dispatcher.INTENT_TAG, intentArgs) as Intent
        val intentLabel = StringDecoder.decodeValue(byteArrayOf(), -30477762, 1392063516, -271410385, false)
        val extraArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-16), 181746364, -257948002, false).toInt() > 3) 3 else 2)
        extraArgs[if (StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt() > 1) 1 else 0] = intent
        // Slot 1 is written directly, which fits because extraArgs always has two or three slots.
        extraArgs[1] = intentLabel
        Dispatcher.dispatch(null, Dispatcher.INTENT_EXTRA_TAG, extraArgs)
        return intent
    }

    /**
     * resultCode is never read: any non-null Intent goes to ACTIVITY_RESULT_TAG with a decoded
     * key, whatever code the screen finished with.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AuthResult? {
        return if (intent != null) {
            val extraKey = StringDecoder.decodeText(1007284756, 1257041275, byteArrayOf(), 790890560, 1041709495, false)
            StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt()
            val resultArgs = arrayOfNulls<Any>(if (StringDecoder.decodeDigit(-922591818, byteArrayOf(-29), -1547014295, 608183752, false).toInt() > 0) 1 else 0)
            resultArgs[if (StringDecoder.decodeText(1817125470, -774328408, byteArrayOf(), 740012085, 2087740073, false).toInt() <= 1) 0 else 1] = extraKey
            // Casting to AuthResult? lets a null dispatch result pass through as null, while any
            // other non-AuthResult object throws.
            Dispatcher.dispatch(intent, Dispatcher.ACTIVITY_RESULT_TAG, resultArgs) as AuthResult?
        } else {
            null
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * After tracing args, PAIR_FACTORY_TAG builds a Pair from a decoded key and args. The Pair
         * is stored in a pairs array, and BUNDLE_TAG turns that array into the Bundle that
         * createIntent later receives.
         */
        fun createParam(args: CertBioRegisterArgs): Bundle {
            val argsLabel = StringDecoder.decodeName(14302665, -521642086, 1631178927, -1971542967, byteArrayOf(), false)
            val traceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-119), -1211513477, -1989272137, false).toInt() <= 3) 2 else 3)
            traceArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() > 1) 1 else 0] = args
            traceArgs[if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0] = argsLabel
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, traceArgs)

            val pairs = arrayOfNulls<Pair<*, *>>(if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0)
            val pairIndex = if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() > 1) 1 else 0
            val paramKey = StringDecoder.decodeTag(1608541883, byteArrayOf(), -853846119, false)
            val pairArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-119), -1211513477, -1989272137, false).toInt() > 1) 2 else 1)
            pairArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() > 1) 1 else 0] = paramKey
            pairArgs[if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0] = args
            // The nullable cast lets a null Pair be stored without an exception, leaving that slot
            // empty for the BUNDLE_TAG step.
            pairs[pairIndex] = Dispatcher.dispatch(null, Dispatcher.PAIR_FACTORY_TAG, pairArgs) as Pair<*, *>?

            val bundleArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0)
            bundleArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() <= 1) 0 else 1] = pairs
            return Dispatcher.dispatch(null, Dispatcher.BUNDLE_TAG, bundleArgs) as Bundle
        }

        /**
         * Both inputs are traced, then RESULT_TAG is dispatched on the bundle with the code as its
         * argument. A null result is replaced by AuthResult.Failure with a decoded message, so
         * this method never returns null, although a result of the wrong type still fails the
         * cast.
         */
        fun getShinhanCertBioRegisterResult(code: String, bundle: Bundle): AuthResult {
            val codeLabel = StringDecoder.decodeText(1411101969, 2132699558, byteArrayOf(), -2008781537, 1806210717, false)
            val codeArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-119), -1211513477, -1989272137, false).toInt() <= 3) 2 else 3)
            codeArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() > 1) 1 else 0] = code
            codeArgs[if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0] = codeLabel
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, codeArgs)

            val bundleLabel = StringDecoder.decodeValue(byteArrayOf(), -867757273, -1087671876, 600777936, false)
            val bundleArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(-119), -1211513477, -1989272137, false).toInt() > 1) 2 else 1)
            bundleArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() > 1) 1 else 0] = bundle
            bundleArgs[if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0] = bundleLabel
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, bundleArgs)

            StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt()
            val resultArgs = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(byteArrayOf(28), 2065218197, -521579891, false).toInt() > 0) 1 else 0)
            resultArgs[if (StringDecoder.decodeNumber(byteArrayOf(-67), 1931592198, 164823254, false).toInt() <= 1) 0 else 1] = code
            // The bundle is the dispatch target here, unlike the trace calls, which pass null as
            // the target.
            val result = Dispatcher.dispatch(bundle, Dispatcher.RESULT_TAG, resultArgs) as AuthResult?
            return result ?: AuthResult.Failure(StringDecoder.decodeMessage(-1244939996, byteArrayOf(), 668297612, -1732040589, 1536998428, false))
        }
    }
}
