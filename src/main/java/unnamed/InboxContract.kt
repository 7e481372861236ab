/*
 * Builds the launch Intent for InBoxActivity from an argument Bundle and turns the activity's
 * result code back into a Boolean, as an ActivityResultContract. The companion's createBundle
 * produces the Bundle this contract takes as input. It routes an InboxArgs through EventDispatcher
 * in three steps: a trace call, a key/value Pair, then the Bundle itself. Each argument array
 * handed to a dispatcher has its length and slot indices computed at runtime from integers parsed
 * out of StringDecoder results. createIntent and parseResult are the two hooks the activity result
 * framework calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity

class InboxContract : ActivityResultContract<Bundle, Boolean>() {
    companion object {
        /**
         * Returns the Bundle that the CREATE_BUNDLE_ID dispatch yields. Before that, args is sent
         * with a decoded name to EVENT_TRACE_TAG, and the result of that call is discarded.
         */
        fun createBundle(args: InboxArgs): Bundle {
            val argsName = StringDecoder.decodeStringA(-806399545, -1240907381, -1700923769, 972114326, byteArrayOf(), false)
            // Integer.parseInt throws NumberFormatException when the decoded text is not an
            // integer. Each size and index expression here therefore fails with an exception
            // rather than falling back to a default.
            val argsCheck = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringH(494862602, byteArrayOf(64), -378156249, 538888542, -1802283669, false)) > 3) 3 else 2)
            argsCheck[if (Integer.parseInt(StringDecoder.decodeStringK(1278305832, -1373215885, 87940388, byteArrayOf(-125), false)) > 1) 1 else 0] = args
            argsCheck[if (Integer.parseInt(StringDecoder.decodeStringJ(-1989560496, -744157092, byteArrayOf(81), 770570359, false)) > 0) 1 else 0] = argsName
            EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, argsCheck)
            // The same decodeStringJ and decodeStringK calls recur for this array's length and for
            // the slot written below, so those calls have to stay in step with each other.
            val pairs = arrayOfNulls<Pair<*, *>>(if (Integer.parseInt(StringDecoder.decodeStringJ(-1989560496, -744157092, byteArrayOf(81), 770570359, false)) > 0) 1 else 0)
            val pairIndex = if (Integer.parseInt(StringDecoder.decodeStringK(1278305832, -1373215885, 87940388, byteArrayOf(-125), false)) > 1) 1 else 0
            val key = StringDecoder.decodeStringA(-2006144657, -1748704898, -1803378029, -1571828369, byteArrayOf(), false)
            val pairArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringH(494862602, byteArrayOf(64), -378156249, 538888542, -1802283669, false)) > 3) 3 else 2)
            pairArgs[if (Integer.parseInt(StringDecoder.decodeStringK(1278305832, -1373215885, 87940388, byteArrayOf(-125), false)) > 1) 1 else 0] = key
            pairArgs[if (Integer.parseInt(StringDecoder.decodeStringJ(-1989560496, -744157092, byteArrayOf(81), 770570359, false)) > 0) 1 else 0] = args
            // The PairFactoryTag dispatch turns the decoded key and args into a Pair. The cast
            // throws if the dispatcher returns null or anything other than a Pair.
            pairs[pairIndex] = EventDispatcher.dispatch(null, EventDispatcher.PairFactoryTag, pairArgs) as Pair<*, *>
            val bundleArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringJ(-1989560496, -744157092, byteArrayOf(81), 770570359, false)) > 0) 1 else 0)
            // The one argument passed to CREATE_BUNDLE_ID is the whole pairs array, not a single
            // Pair.
            bundleArgs[if (Integer.parseInt(StringDecoder.decodeStringK(1278305832, -1373215885, 87940388, byteArrayOf(-125), false)) <= 1) 0 else 1] = pairs
            return EventDispatcher.dispatch(null, EventDispatcher.CREATE_BUNDLE_ID, bundleArgs) as Bundle
        }
    }

    /**
     * resultCode is reduced to one of two decoded booleans, depending on whether it equals the
     * chosen code. That value is passed to CallDispatcher4, and its reply is the result. The
     * intent parameter is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The expected code is -1 when the decoded integer is above -2, and -2 otherwise.
        val ok = if (resultCode == (if (Integer.parseInt(StringDecoder.decodeStringE(-2046270068, 1110174999, 1227278582, byteArrayOf(7, 125), 1917389905, false)) > -2) -1 else -2))
            Integer.parseInt(StringDecoder.decodeStringA(747304088, -282814884, -69185573, 1971969184, byteArrayOf(), false)) > 0
        else
            Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1
        // ok goes into an array whose size and slot come from the same decoded values that picked
        // the two boolean branches above.
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringA(747304088, -282814884, -69185573, 1971969184, byteArrayOf(), false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1) 1 else 0] = ok
        return CallDispatcher4.dispatch(null, CallDispatcher4.PARSE_RESULT_ID, args) as Boolean
    }

    /**
     * context and input are each reported to EVENT_TRACE_TAG together with their own decoded name,
     * and the results of both calls are dropped.
     */
    override fun createIntent(context: Context, input: Bundle): Intent {
        val contextName = StringDecoder.decodeStringF(-174298884, 156663756, byteArrayOf(), false)
        val contextCheck = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringH(-1406789408, byteArrayOf(-3), 435311838, 1800650206, 1394879877, false)) <= 3) 2 else 3)
        contextCheck[if (Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1) 1 else 0] = context
        contextCheck[if (Integer.parseInt(StringDecoder.decodeStringA(747304088, -282814884, -69185573, 1971969184, byteArrayOf(), false)) > 0) 1 else 0] = contextName
        EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, contextCheck)
        val inputName = StringDecoder.decodeStringD(byteArrayOf(), -454807897, -370394773, 749668338, -1413061130, false)
        val inputCheck = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringH(-1406789408, byteArrayOf(-3), 435311838, 1800650206, 1394879877, false)) > 1) 2 else 1)
        inputCheck[if (Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1) 1 else 0] = input
        inputCheck[if (Integer.parseInt(StringDecoder.decodeStringA(747304088, -282814884, -69185573, 1971969184, byteArrayOf(), false)) > 0) 1 else 0] = inputName
        EventDispatcher.dispatch(null, EventDispatcher.EVENT_TRACE_TAG, inputCheck)
        // The explicit Intent targets InBoxActivity. CREATE_INTENT_ID receives it as the receiver
        // and input as its argument. The method returns the dispatcher's cast result, not this
        // local intent.
        val intent = Intent(context, InBoxActivity::class.java)
        val extrasArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringA(747304088, -282814884, -69185573, 1971969184, byteArrayOf(), false)) > 0) 1 else 0)
        extrasArgs[if (Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1) 1 else 0] = input
        val result = EventDispatcher.dispatch(intent, EventDispatcher.CREATE_INTENT_ID, extrasArgs) as Intent
        val resultName = StringDecoder.decodeStringC(byteArrayOf(), -1039183529, -139467503, 60097131, false)
        val resultCheck = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringH(-1406789408, byteArrayOf(-3), 435311838, 1800650206, 1394879877, false)) <= 1) 1 else 2)
        resultCheck[if (Integer.parseInt(StringDecoder.decodeStringE(-1017044941, -441447933, -1375163784, byteArrayOf(-41), 1994372221, false)) > 1) 1 else 0] = result
        // Unlike every other slot, the name always goes to index 1. resultCheck must therefore
        // have at least two elements.
        resultCheck[1] = resultName
        // CHECK_RESULT_ID sees the final Intent before it is returned, and its own return value is
        // ignored.
        EventDispatcher.dispatch(null, EventDispatcher.CHECK_RESULT_ID, resultCheck)
        return result
    }
}
