/*
 * Dispatches named bridge commands to private handlers that extend or reset a session, open a
 * bank-account authorisation screen, open the app's store page, run a locked callback on an
 * activity's lifecycle scope, or report a result back through bridgeCallback. handleCommand picks
 * a handler by the hash code of the command name and then by an exact match, and returns
 * defaultResult() when nothing matches. The two session paths share state: each one starts a
 * single long-lived collector job per flow, then launches a coroutine that emits Unit into
 * extendSessionFlow or localSessionFlow, and the collector passes those emissions through
 * replayThrottle before calling the session helper. Calls to Java and coroutine APIs go through
 * the router objects, using argument arrays whose sizes and slots are computed at run time.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import com.selrilia.shared_platform.core.action.extra.SHSPBankAcctAuthActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

/**
 * getContext, getActivity, getCoroutineScope, getSessionHelper, bridgeCallback and defaultResult
 * are called here but not defined in this class.
 */
class AppActionHandler : BaseActionHandler() {

    companion object {
        /**
         * Throttle window in milliseconds (60_000 = 60 s) that the session collectors pass to
         * replayThrottle; both start methods are only ever called with this default.
         */
        const val DEFAULT_TIMEOUT_MS = 60_000L

        /**
         * Decoded once when the companion object is initialised; nothing in this class reads it.
         */
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(1095939834, -88043076, byteArrayOf(), 829706617, false)
    }

    /**
     * Receives one Unit for each extend-session request. The collector from startExtendSessionJob
     * reads this flow through replayThrottle, so a request calls extend() only if the throttle
     * lets its emission through.
     */
    @JvmField
    val extendSessionFlow = ReplayFlow<Unit>()
    /**
     * Receives one Unit for each reset-timer request. The collector from startLocalSessionJob
     * reads it through its own replayThrottle and calls resetTimer() for each emission that
     * passes.
     */
    @JvmField
    val localSessionFlow = ReplayFlow<Unit>()

    /**
     * Handle of the extend collector. It stays null until the first extend request that carries a
     * Context, and once it is non-null, later requests stop starting another collector.
     */
    @JvmField
    var extendSessionJob: Job? = null
    /**
     * Handle of the reset-timer collector, with the same rule: it is null until a request with a
     * Context arrives, and non-null afterwards.
     */
    @JvmField
    var localSessionJob: Job? = null

    /**
     * Returns whatever the chosen handler returns. Every handler here returns null, so a non-null
     * result can only come from defaultResult(). The hash is only a pre-filter: two names with the
     * same hash land in the same branch, where the equality check decides, and a mismatch falls
     * through to defaultResult().
     */
    override fun handleCommand(command: BridgeCommand): HashMap<String, Any?>? {
        // Every array size and slot index below comes from parsing a decoded string with
        // Integer.parseInt, so a decoding that is not a plain integer throws NumberFormatException
        // in whichever handler reaches it.
        val name = command.name()

        // Command names are matched by hash first, then by equality
        when (CallRouter.route(name, CallRouter.STRING_HASH_CODE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0)) as Int) {
            -1450510144 -> {
                val expected = StringDecoder.decode(1758863049, -1293879706, -233767220, -627121171,
                    byteArrayOf(), false)
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    // A matching command is answered with null and no side effect, unlike an
                    // unknown command, which gets defaultResult().
                    return emptyResult()
                }
            }
            -1334310372 -> {
                val expected = StringDecoder.decode(-177889149, -1665970055, byteArrayOf(), 1307277791, false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
                equalsArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) <= 1) 0 else 1] = expected
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, equalsArgs) as Boolean) {
                    // Only the params are passed; neither session handler uses the command URL.
                    return extendSession(command.params())
                }
            }
            -1190676533 -> {
                val expected = StringDecoder.decode(1967292870, byteArrayOf(), -1812376570, -1410184704, false)
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    // Takes the same path as extendSession, but feeds localSessionFlow, whose
                    // collector calls resetTimer().
                    return resetLocalSessionTimer(command.params())
                }
            }
            -838846263 -> {
                val expected = StringDecoder.decode(1806659044, byteArrayOf(), -467632166, 1309766593, false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
                equalsArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) <= 1) 0 else 1] = expected
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, equalsArgs) as Boolean) {
                    // openMarket also ignores the URL and only needs a Context from the params.
                    return openMarket(command.params())
                }
            }
            109854 -> {
                val expected = StringDecoder.decode(109635899, -454836054, 673789864, -1266587705,
                    byteArrayOf(), false)
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    // The command URL becomes the link handed to bridgeCallback once the
                    // lifecycle-scoped coroutine runs.
                    return goOcrIdCard(command.url(), command.params())
                }
            }
            469208937 -> {
                val expected = StringDecoder.decode(798122363, byteArrayOf(), -1047003278, false)
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    // Both notify branches use only the URL. It becomes the first argument to
                    // bridgeCallback, and a one-entry result map is the second.
                    return notifyResultWithFlag(command.url())
                }
            }
            1319456152 -> {
                val expected = StringDecoder.decode(-676181778, byteArrayOf(), -1397316198, -838611231, false)
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, arrayOf<Any?>(expected)) as Boolean) {
                    // Differs from the branch above only in the stored value: an Int of 1 or 0
                    // instead of a Boolean.
                    return notifyResult(command.url())
                }
            }
            1656495269 -> {
                val expected = StringDecoder.decode(byteArrayOf(), -1357371486, -1390680105, false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
                equalsArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) <= 1) 0 else 1] = expected
                if (CallRouter.route(name, CallRouter.STRING_EQUALS, equalsArgs) as Boolean) {
                    // Needs both inputs: the URL is forwarded as an intent extra, and the params
                    // supply the Context and the optional JSON data.
                    return startBankAuthActivity(command.url(), command.params())
                }
            }
        }
        // Reached when the hash is unmatched, or when a name with a matching hash fails the
        // equality check.
        return defaultResult()
    }

    /**
     * Named null result for the no-op command.
     */
    private fun emptyResult(): HashMap<String, Any?>? {
        return null
    }

    /**
     * Runs synchronously up to the launch and returns null at once; the emission itself happens
     * later on the handler's coroutine scope.
     */
    private fun resetLocalSessionTimer(params: Map<String, Any?>): HashMap<String, Any?>? {
        val context = getContext(params)
        // The collector is created only once. If the first request has no Context, nothing starts;
        // a later request that has one starts the collector and fixes that Context for the
        // collector's whole life.
        if (localSessionJob == null && context != null) {
            startLocalSessionJob(context)
        }

        val scope = getCoroutineScope()
        // emit is a suspend call, so it is wrapped in a coroutine rather than called from this
        // non-suspend method.
        val block: suspend CoroutineScope.() -> Unit = {
            localSessionFlow.emit(Unit)
        }
        val mask = if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 4) 4 else 3
        // Arguments of a coroutine launch with default context and start mode
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = scope
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 4) 4 else 3] = block
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-1989319572, -610671315, byteArrayOf(-79), false)) > 3) 4 else 3] = mask
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1562225605, 584950588, -470695419, 194877017, byteArrayOf(), false)) > 6) 6 else 5] = null
        // The returned Job is discarded, so the emitting coroutine is neither tracked nor
        // cancelled here; only the collector is stored, in localSessionJob.
        CallRouter.route(null, CallRouter.LAUNCH, launchArgs) as Job?
        return null
    }

    /**
     * Mirrors resetLocalSessionTimer, but drives extendSessionFlow and its collector, which calls
     * extend() on the session helper instead of resetTimer().
     */
    private fun extendSession(params: Map<String, Any?>): HashMap<String, Any?>? {
        val context = getContext(params)
        // The same once-only rule applies. Example: a first call with a null Context starts
        // nothing; a second call with Context A starts the collector bound to A; a third call with
        // Context B still extends through A.
        if (extendSessionJob == null && context != null) {
            startExtendSessionJob(context)
        }

        val scope = getCoroutineScope()
        val block: suspend CoroutineScope.() -> Unit = {
            extendSessionFlow.emit(Unit)
        }
        val mask = if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 4) 4 else 3
        // Arguments of a coroutine launch with default context and start mode
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = scope
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 2) 3 else 2] = block
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-1989319572, -610671315, byteArrayOf(-79), false)) > 3) 4 else 3] = mask
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1562225605, 584950588, -470695419, 194877017, byteArrayOf(), false)) > 4) 5 else 4] = null
        // As in resetLocalSessionTimer, the launched Job is dropped and only the collector job is
        // kept.
        CallRouter.route(null, CallRouter.LAUNCH, launchArgs) as Job?
        return null
    }

    /**
     * Opens SHSPBankAcctAuthActivity and returns null immediately; nothing in this method waits
     * for or reads a result from the started screen.
     */
    private fun startBankAuthActivity(url: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        val contextKey = StringDecoder.decode(-574408916, byteArrayOf(), 901550518, false)
        val contextArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        contextArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = contextKey
        // The as? cast yields null for a missing key or for a value that is not a Context, and
        // then the whole method does nothing.
        val context = MapCallRouter.route(params, MapCallRouter.MAP_GET, contextArgs) as? Context

        val dataKey = StringDecoder.decode(395195693, byteArrayOf(), -368652893, 1503041540, -878235041, false)
        val dataArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        dataArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = dataKey
        // Also optional: a missing value, or one that is not a JSONObject, just leaves the data
        // extra off the intent.
        val data = MapCallRouter.route(params, MapCallRouter.MAP_GET, dataArgs) as? JSONObject

        if (context != null) {
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
            // Explicit intent built from the caller's Context, so it targets exactly this activity
            // class.
            val intent = Intent(context, SHSPBankAcctAuthActivity::class.java)

            val urlKey = StringDecoder.decode(-1105455119, byteArrayOf(), 951550024, -1952817504, 1733298062, false)
            val urlExtraArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) <= 3) 2 else 3)
            urlExtraArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = urlKey
            urlExtraArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = url
            // The URL extra is always added, whether or not data is present.
            ValueCallRouter.route(intent, ValueCallRouter.PUT_EXTRA, urlExtraArgs) as Intent?

            if (data != null) {
                Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
                val key = StringDecoder.decode(395195693, byteArrayOf(), -368652893, 1503041540, -878235041, false)
                // The JSON is passed in string form, because an Intent extra cannot hold a
                // JSONObject directly. key decodes from the same arguments as dataKey, so the
                // receiver finds the data under the same name it was read from.
                val json = CallRouter.route(data, CallRouter.JSON_TO_STRING,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0)) as String?
                ValueCallRouter.route(intent, ValueCallRouter.PUT_EXTRA, arrayOf<Any?>(key, json)) as Intent?
            }

            // Started from whichever Context the params supplied.
            ContextCallRouter.route(context, ContextCallRouter.START_ACTIVITY, arrayOf<Any?>(intent))
        }

        // Returns null both when the screen was started and when no Context was found, so the
        // caller cannot tell these cases apart.
        return null
    }

    /**
     * Delivers its answer through bridgeCallback, with the command URL and a single-entry map; the
     * return value is always null.
     */
    private fun notifyResultWithFlag(url: String): HashMap<String, Any?>? {
        val response = HashMap<String, Any?>()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
        val resultKey = StringDecoder.decode(636952068, -1715337706, -1221988497, byteArrayOf(), 632694311, false)
        // The flag is computed at run time from a parsed string rather than being a constant, and
        // it is boxed as a Boolean before it goes into the map.
        val flag = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1
        val boxArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        boxArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = flag
        val boxedFlag = ValueCallRouter.route(null, ValueCallRouter.BOX_BOOLEAN, boxArgs) as Boolean?

        val putArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1)
        putArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = resultKey
        putArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = boxedFlag
        // The map receives exactly one entry, keyed by resultKey.
        CallRouter.route(response, CallRouter.MAP_PUT, putArgs)

        val callback = bridgeCallback()
        val invokeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) <= 3) 2 else 3)
        invokeArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = url
        invokeArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) <= 0) 0 else 1] = response
        // The callback is invoked through the router before this method returns null, so the
        // caller gets the result only through the callback.
        CallRouter.route(callback, CallRouter.FUNCTION_INVOKE, invokeArgs)

        return null
    }

    /**
     * Same shape as notifyResultWithFlag, but it stores an Int, either 1 or 0, under a different
     * key.
     */
    private fun notifyResult(url: String): HashMap<String, Any?>? {
        val response = HashMap<String, Any?>()
        Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
        val resultKey = StringDecoder.decode(1136398235, 1646467202, byteArrayOf(), -777819487, false)
        // Example: a parsed value of 2 gives 1, and a parsed value of 0 or 1 gives 0.
        val resultValue = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0
        val boxArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        boxArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = resultValue
        // Boxed as an Int so that the map holds an object value.
        val boxedValue = ValueCallRouter.route(null, ValueCallRouter.BOX_INT, boxArgs) as Int?

        val putArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) <= 3) 2 else 3)
        putArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = resultKey
        putArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = boxedValue
        CallRouter.route(response, CallRouter.MAP_PUT, putArgs)

        val callback = bridgeCallback()
        val invokeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1)
        invokeArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = url
        invokeArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) <= 0) 0 else 1] = response
        // Arguments are the URL first and the map second, the same order used by
        // notifyResultWithFlag and goOcrIdCard.
        CallRouter.route(callback, CallRouter.FUNCTION_INVOKE, invokeArgs)

        return null
    }

    /**
     * Launches on a scope taken from the activity's lifecycle and returns null straight away; the
     * callback runs later, inside that coroutine.
     */
    private fun goOcrIdCard(link: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        val activity: FragmentActivity? = getActivity(params)
        // Created for each call around the activity. The block below checks it and sets it, so the
        // callback runs only while no lock is held.
        val barrier = LIMITHolder(activity)

        val owner: LifecycleOwner? = activity
        val scopeArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        scopeArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = owner
        // The owner is null when no activity is found; the block's own activity check then ensures
        // that no callback is made.
        val coroutineScope: CoroutineScope? =
            ValueCallRouter.route(null, ValueCallRouter.LIFECYCLE_SCOPE, scopeArgs) as LifecycleCoroutineScope?

        val block: suspend CoroutineScope.() -> Unit = {
            if (activity != null && !barrier.getLock()) {
                // Set before the callback runs, so any check made during the callback sees the
                // lock as taken.
                barrier.setLock()
                try {
                    // A copy of params is passed, so the callback cannot change the caller's map
                    // through it.
                    bridgeCallback().invoke(link, HashMap(params))
                } finally {
                    // Released in finally, so an exception from the callback still clears the
                    // lock.
                    barrier.removeLock()
                }
            }
        }
        val mask = if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 2) 3 else 2
        // Arguments of a coroutine launch with default context and start mode
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = coroutineScope
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 4) 4 else 3] = block
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-1989319572, -610671315, byteArrayOf(-79), false)) > 3) 4 else 3] = mask
        launchArgs[if (Integer.parseInt(StringDecoder.decode(1562225605, 584950588, -470695419, 194877017, byteArrayOf(), false)) > 6) 6 else 5] = null
        // The launched Job is not kept; its lifetime follows the scope it runs in.
        CallRouter.route(null, CallRouter.LAUNCH, launchArgs) as Job?

        return null
    }

    /**
     * Sends the user to this app's store details page. It does nothing and returns null when the
     * params hold no Context.
     */
    private fun openMarket(params: Map<String, Any?>): HashMap<String, Any?>? {
        val contextKey = StringDecoder.decode(-574408916, byteArrayOf(), 901550518, false)
        val contextArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0)
        contextArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = contextKey
        // Uses a key decoded from the same arguments as the context key in startBankAuthActivity.
        val context = MapCallRouter.route(params, MapCallRouter.MAP_GET, contextArgs) as? Context

        if(context != null) {
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
            // The intent action comes from a decoded string; the data URI is set below.
            val intent = Intent(StringDecoder.decode(-1809158966, 902953812, 126328293, byteArrayOf(), false))
            Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false))
            val appContext = ContextCallRouter.route(context, ContextCallRouter.APPLICATION_CONTEXT,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0)) as Context?
            val packageName = ContextCallRouter.route(appContext, ContextCallRouter.PACKAGE_NAME,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0)) as String?
            intent.setData(Uri.parse("market://details?id=" + packageName))
            // Called directly on the Context. If no installed app handles the market URI, Android
            // throws ActivityNotFoundException here, and it propagates to the caller of
            // handleCommand.
            context.startActivity(intent)
        }

        return null
    }

    /**
     * Builds the extend collector in four steps: cancel any previous job, throttle
     * extendSessionFlow with timeout (60000 ms by default), call extend() for each item that gets
     * through, and launch the chain on the handler's scope.
     */
    private fun startExtendSessionJob(context: Context, timeout: Long = DEFAULT_TIMEOUT_MS) {
        val job = extendSessionJob
        // Cancelling first keeps at most one collector per flow if this is called while a job is
        // already set.
        if (job != null) {
            val cancelMask = if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0
            val cancelArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1989319572, -610671315, byteArrayOf(-79), false)) > 3) 4 else 3)
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = job
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = null
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 3) 3 else 2] = cancelMask
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) > 4) 4 else 3] = null
            ContextCallRouter.route(null, ContextCallRouter.JOB_CANCEL, cancelArgs)
        }

        // The throttling policy lives in ReplayFlow.replayThrottle; this method only supplies the
        // window length.
        val throttled = extendSessionFlow.replayThrottle(timeout)
        // Captures context, so the helper is always looked up for the Context given when the
        // collector started.
        val action: suspend (Unit) -> Unit = {
            getSessionHelper(context).extend()
        }
        val onEachArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1)
        onEachArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = throttled
        onEachArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = action
        // onEach only wraps the flow; nothing is collected until launchIn below starts it.
        val collected = ContextCallRouter.route(null, ContextCallRouter.FLOW_ON_EACH, onEachArgs) as Flow<*>?

        val scope = getCoroutineScope()
        val launchInArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1)
        // Fixed slots: the flow goes first, then the scope it is launched in.
        launchInArgs[0] = collected
        launchInArgs[1] = scope
        // Storing this Job is what makes extendSession skip starting another collector on later
        // requests.
        extendSessionJob = ContextCallRouter.route(null, ContextCallRouter.FLOW_LAUNCH_IN, launchInArgs) as Job?
    }

    /**
     * Same steps as startExtendSessionJob, applied to localSessionFlow, with resetTimer() as the
     * action.
     */
    private fun startLocalSessionJob(context: Context, timeout: Long = DEFAULT_TIMEOUT_MS) {
        val job = localSessionJob
        if (job != null) {
            val cancelMask = if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0
            val cancelArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1989319572, -610671315, byteArrayOf(-79), false)) <= 5) 4 else 5)
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = job
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = null
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1] = cancelMask
            cancelArgs[if (Integer.parseInt(StringDecoder.decode(1936814769, 562912278, -230978282, byteArrayOf(), false)) <= 4) 3 else 4] = null
            ContextCallRouter.route(null, ContextCallRouter.JOB_CANCEL, cancelArgs)
        }

        // Uses the same timeout as the extend collector but throttles a separate flow, so extend
        // requests and reset requests do not suppress each other.
        val throttled = localSessionFlow.replayThrottle(timeout)
        // Captures the Context given when this collector started, as the extend collector does.
        val action: suspend (Unit) -> Unit = {
            getSessionHelper(context).resetTimer()
        }
        val onEachArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) <= 3) 2 else 3)
        onEachArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1672110953, -1757639714, false)) > 1) 1 else 0] = throttled
        onEachArgs[if (Integer.parseInt(StringDecoder.decode(-134725793, byteArrayOf(), -583672907, 1716790516, false)) > 0) 1 else 0] = action
        val collected = ContextCallRouter.route(null, ContextCallRouter.FLOW_ON_EACH, onEachArgs) as Flow<*>?

        val scope = getCoroutineScope()
        val launchInArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -617507995, 2114310225, false)) > 1) 2 else 1)
        launchInArgs[0] = collected
        launchInArgs[1] = scope
        // Once this is set, resetLocalSessionTimer stops calling this method, so the first
        // captured Context stays in use.
        localSessionJob = ContextCallRouter.route(null, ContextCallRouter.FLOW_LAUNCH_IN, launchInArgs) as Job?
    }

}
