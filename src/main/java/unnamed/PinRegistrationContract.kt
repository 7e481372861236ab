/*
 * Connects a caller to SAuthPinRegistrationActivity through the AndroidX activity-result contract.
 * createParam packs a PinRegisterArgs into a Bundle, createIntent turns that Bundle into an Intent
 * aimed at the activity, and parseResult reads a SAuthPinRegisterResult back from the returned
 * Intent. getSAuthPinRegisterResult reads the same result type out of a Bundle by key. Every
 * method except parseResult first sends each parameter, with a decoded name, to Dispatcher under
 * EVENT_TRACE_TAG. It then does its real work through more Dispatcher calls whose argument arrays
 * are built the same way.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity
import com.selrilia.supersol.presentation.model.SAuthPinRegisterResult

// Argument array sizes and slot indices are derived from encoded values at run time.
class PinRegistrationContract: ActivityResultContract<Bundle, SAuthPinRegisterResult?>() {

    companion object {

        /**
         * Builds the launch Bundle in three Dispatcher steps. It traces args with its decoded
         * name, makes a Pair from a decoded key and args, and then makes a Bundle from an array
         * holding that pair.
         */
        fun createParam(args: PinRegisterArgs?): Bundle {
            val paramName = EncodedStrings.decode(byteArrayOf(), -262887957, -598515060, false)
            // A parsed value of 3 or less gives two slots and 4 or more gives three. A decoded
            // string that is not an integer makes parseInt throw NumberFormatException before
            // anything is dispatched.
            val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-16), -1781019559,
                    -415848543, 1162032625, false)) <= 3) 2 else 3)
            // A parsed value of 2 or more puts args in slot 1, otherwise slot 0. For example,
            // parses of 0 here and 1 on the next line put args in slot 0 and the name in slot 1.
            checkArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) > 1) 1 else 0] = args
            checkArgs[if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459, -2064467397, byteArrayOf(),
                    false)) > 0) 1 else 0] = paramName
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, checkArgs)

            // pairs holds the Pair handed to the Bundle step. Its length and the index chosen next
            // reuse the two encoded values that placed args and the name above.
            val pairs = arrayOfNulls<Pair<*, *>>(if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459,
                    -2064467397, byteArrayOf(), false)) > 0) 1 else 0)
            val pairIndex = if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443,
                    byteArrayOf(), false)) > 1) 1 else 0
            val key = EncodedStrings.decode(-442774301, -1595836672, byteArrayOf(), -497747754, false)
            val pairArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-16), -1781019559,
                    -415848543, 1162032625, false)) > 1) 2 else 1)
            pairArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) > 1) 1 else 0] = key
            pairArgs[if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459, -2064467397, byteArrayOf(),
                    false)) > 0) 1 else 0] = args
            // The dispatch result is cast to a nullable Pair, so a null pair is stored without
            // error and passed on to the Bundle step unchanged.
            pairs[pairIndex] = Dispatcher.dispatch(null, Dispatcher.PairFactoryTag, pairArgs) as Pair<*, *>?

            val bundleArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459,
                    -2064467397, byteArrayOf(), false)) > 0) 1 else 0)
            bundleArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) > 1) 1 else 0] = pairs
            // The cast to non-null Bundle throws if Dispatcher returns null or a non-Bundle, so
            // such a failure shows up while the parameter is built.
            return Dispatcher.dispatch(null, Dispatcher.PAIRS_BUNDLE_TAG, bundleArgs) as Bundle
        }

        /**
         * Traces key and bundle, then asks Dispatcher to look up key with bundle as the receiver.
         * A null lookup becomes a Failure carrying a decoded message, so the caller gets no null
         * from here; a value of any other type makes the cast throw.
         */
        fun getSAuthPinRegisterResult(key: String?, bundle: Bundle?): SAuthPinRegisterResult {
            val keyName = EncodedStrings.decode(160822916, byteArrayOf(), -1278800518, -291487903, false)
            val keyArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-16), -1781019559,
                    -415848543, 1162032625, false)) <= 3) 2 else 3)
            keyArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) > 1) 1 else 0] = key
            keyArgs[if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459, -2064467397, byteArrayOf(),
                    false)) > 0) 1 else 0] = keyName
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, keyArgs)

            val bundleName = EncodedStrings.decode(-941809410, byteArrayOf(), 393734958, false)
            val bundleArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-16), -1781019559,
                    -415848543, 1162032625, false)) > 1) 2 else 1)
            bundleArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) > 1) 1 else 0] = bundle
            bundleArgs[if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459, -2064467397, byteArrayOf(),
                    false)) > 0) 1 else 0] = bundleName
            Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, bundleArgs)

            Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(), false))
            val lookupArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(-1897949661, -265542459,
                    -2064467397, byteArrayOf(), false)) > 0) 1 else 0)
            lookupArgs[if (Integer.parseInt(EncodedStrings.decode(1610144511, 1113036376, -1821487443, byteArrayOf(),
                    false)) <= 1) 0 else 1] = key

            return Dispatcher.dispatch(bundle, Dispatcher.RESULT_LOOKUP_TAG, lookupArgs) as SAuthPinRegisterResult?
                ?: SAuthPinRegisterResult.Failure(EncodedStrings.decode(-404273977, byteArrayOf(), -175717443, false))
        }
    }

    /**
     * Traces context and input, then dispatches an explicit Intent for
     * SAuthPinRegistrationActivity with input under INTENT_TAG. The returned object becomes the
     * launch Intent, and it is passed under RESULT_INTENT_TAG before being returned.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {
        val contextName = EncodedStrings.decode(-610668863, 114345780, 679062028, byteArrayOf(), -1302965726, false)
        // This method uses its own encoded values: a parsed 2 gives two slots and a parsed 1 gives
        // one. The name goes in slot 1 only when its value parses above 0.
        val contextArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(2044916186, -265330362,
                556337168, 2066891588, byteArrayOf(126), false)) > 1) 2 else 1)
        contextArgs[if (Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(),
                false)) > 1) 1 else 0] = context
        contextArgs[if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-17), 1460822262, -450409996, 1276688040,
                false)) > 0) 1 else 0] = contextName
        Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, contextArgs)

        val inputName = EncodedStrings.decode(1293753096, 1567999114, 474782966, byteArrayOf(), false)
        val inputArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(2044916186, -265330362,
                556337168, 2066891588, byteArrayOf(126), false)) > 1) 2 else 1)
        inputArgs[if (Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(),
                false)) > 1) 1 else 0] = input
        inputArgs[if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-17), 1460822262, -450409996, 1276688040,
                false)) > 0) 1 else 0] = inputName
        Dispatcher.dispatch(null, Dispatcher.EVENT_TRACE_TAG, inputArgs)

        val extrasArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-17), 1460822262,
                -450409996, 1276688040, false)) > 0) 1 else 0)
        extrasArgs[if (Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(),
                false)) > 1) 1 else 0] = input
        // The cast to non-null Intent throws if the dispatch returns null.
        val intent = Dispatcher.dispatch(Intent(context, SAuthPinRegistrationActivity::class.java),
                Dispatcher.INTENT_TAG, extrasArgs) as Intent

        val intentName = EncodedStrings.decode(byteArrayOf(), 1680831913, -2009521912, -911783951, -1295319178, false)
        val intentArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(2044916186, -265330362,
                556337168, 2066891588, byteArrayOf(126), false)) > 1) 2 else 1)
        intentArgs[if (Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(),
                false)) > 1) 1 else 0] = intent
        intentArgs[1] = intentName
        Dispatcher.dispatch(null, Dispatcher.RESULT_INTENT_TAG, intentArgs)

        return intent
    }

    /**
     * Returns null without any Dispatcher call when the activity finished without data. Otherwise
     * the result is read from the Intent under a decoded extra key, and resultCode plays no part
     * in either case.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SAuthPinRegisterResult? {
        return if (intent != null) {
            val extraKey = EncodedStrings.decode(1488429680, 630523680, byteArrayOf(), false)
            Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(), false))
            val extraArgs = arrayOfNulls<Any>(if (Integer.parseInt(EncodedStrings.decode(byteArrayOf(-17), 1460822262,
                    -450409996, 1276688040, false)) > 0) 1 else 0)
            extraArgs[if (Integer.parseInt(EncodedStrings.decode(-1085244927, 440150053, -1074961507, byteArrayOf(),
                    false)) > 1) 1 else 0] = extraKey
            // The nullable cast lets a missing extra come back as null instead of throwing.
            Dispatcher.dispatch(intent, Dispatcher.RESULT_PARSE_TAG, extraArgs) as SAuthPinRegisterResult?
        } else null
    }

}
