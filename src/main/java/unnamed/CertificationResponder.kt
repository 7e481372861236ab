/*
 * Routes certification bridge commands to local handlers and returns their result map, or null, to
 * the bridge. `handle` first selects a case by the integer that `EventTrace` computes from the
 * command name. It then confirms the name against a decoded string before calling a handler. Most
 * handlers only log a warning and return null, and `buildParams` returns a small map.
 * `scrapingFlow` reports problems through `callback()` and otherwise launches a coroutine that
 * runs `SPlusScraping` in a scope obtained from the activity. The `job` field is the only state
 * kept between calls, and the completion handler resets it.
 */
package unnamed

import android.app.Application
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.ui.sharedplatform.helper.SPlusScraping

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import org.json.JSONArray

import timber.log.Timber

class CertificationResponder : BaseResponder() {
    /**
     * Read by scrapingFlow's busy check before any new run, and reset to null by the completion
     * handler that scrapingFlow registers on each launched job.
     */
    private var job: Job? = null

    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        // Passes the whole command and a decoded string to EventTrace before any routing, so this
        // happens for every command, including ones that end in defaultResult().
        EventTrace.dispatch(null, EventTrace.EVENT_TRACE_TAG, arrayOf(command, StringDecoder.decodeK(-118178977, byteArrayOf(), -954572837, false)))
        val commandName = command.commandName
        // The integer only narrows the choice. Each branch still requires an EQUALS_ID match on
        // the full name, so a name that produces a listed integer but fails the equality check
        // selects no handler.
        when(EventTrace.dispatch(commandName, EventTrace.TYPE_OF_ID, arrayOf()) as Int) {
            -414977423 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeC(1300362223, 1942973402, byteArrayOf(), false))) as Boolean)
                    return unsupportedScraping(command.target, command.params)
            }
            -330388249 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeI(1070894502, 102877257, byteArrayOf(), 38878816, -384036684, false))) as Boolean)
                    return buildParams()
            }
            -1676461714 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeG(720253090, byteArrayOf(), 2108292305, 1088461806, 720016516, false))) as Boolean)
                    return unsupportedScrapingDrm(command.target, command.params)
            }
            -1941632406 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeD(-149615022, byteArrayOf(), 1862625529, 847575440, false))) as Boolean)
                    return scrapingFlow(command.target, command.params)
            }

            2088273157 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeJ(133085589, 364013863, 1787933016, 1719893381, byteArrayOf(), false))) as Boolean)
                    return unsupportedSigning(command.target, command.params)
            }
            -855582291 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeC(-1079668908, -1548787411, byteArrayOf(), false))) as Boolean)
                    return unsupportedSigningPdf(command.target, command.params)
            }
            3322014 -> {
                if(EventTrace.dispatch(commandName, EventTrace.EQUALS_ID, arrayOf(StringDecoder.decodeD(1653428531, byteArrayOf(), -969905623, -505603296, false))) as Boolean)
                    return unsupportedList(command.target, command.params)
            }
        }
        // Reached both for integers with no case and for a case whose equality check failed,
        // because `when` has no fall-through to another branch.
        return defaultResult()
    }

    /**
     * The target and parameters are used only for the log line, which records the parameter count
     * from MAP_SIZE_ID rather than the values. Returning null gives the bridge no result map.
     */
    private fun unsupportedSigning(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.w("Not support Certification.signing responder. ($method, ${ApiCallDispatcher.dispatch(bridgeParams, ApiCallDispatcher.MAP_SIZE_ID, arrayOf()) as Int})")
        return null
    }

    /**
     * Same pattern as unsupportedSigning: log the target and parameter count, then return null.
     */
    private fun unsupportedSigningPdf(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.w("Not support Certification.signingPdf responder. ($method, ${ApiCallDispatcher.dispatch(bridgeParams, ApiCallDispatcher.MAP_SIZE_ID, arrayOf()) as Int})")
        return null
    }

    /**
     * Same pattern as unsupportedSigning: log the target and parameter count, then return null.
     */
    private fun unsupportedList(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.w("Not support Certification.list responder. ($method, ${ApiCallDispatcher.dispatch(bridgeParams, ApiCallDispatcher.MAP_SIZE_ID, arrayOf()) as Int})")
        return null
    }

    /**
     * Builds a fresh map with exactly two entries under decoded keys. The first value is the
     * Boolean that CallDispatcher4's CHECK_ID returns for the argument true, and the second is a
     * decoded string. It ignores the command's target and parameters.
     */
    private fun buildParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        EventTrace.dispatch(params, EventTrace.PUT_ID, arrayOf(StringDecoder.decodeD(636547000, byteArrayOf(), -638308972, -227444059, false), CallDispatcher4.dispatch(null, CallDispatcher4.CHECK_ID, arrayOf(true)) as Boolean))
        EventTrace.dispatch(params, EventTrace.PUT_ID, arrayOf(StringDecoder.decodeF(byteArrayOf(), 1401959679, 2094964221, 1767640103, 1491225328, false), StringDecoder.decodeG(-1444140097, byteArrayOf(), 626828259, 1099772428, 1449026715, false)))
        return params
    }

    /**
     * Same pattern as unsupportedSigning: log the target and parameter count, then return null.
     */
    private fun unsupportedScraping(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.w("Not support Certification.scraping responder. ($method, ${ApiCallDispatcher.dispatch(bridgeParams, ApiCallDispatcher.MAP_SIZE_ID, arrayOf()) as Int})")
        return null
    }

    /**
     * Same pattern as unsupportedSigning: log the target and parameter count, then return null.
     */
    private fun unsupportedScrapingDrm(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        Timber.w("Not support Certification.scrapingDrm responder. ($method, ${ApiCallDispatcher.dispatch(bridgeParams, ApiCallDispatcher.MAP_SIZE_ID, arrayOf()) as Int})")
        return null
    }

    /**
     * Returns null on every path, so the bridge never receives a direct result. The busy and
     * empty-input cases are reported through callback(), and a launched run returns before
     * scraping finishes.
     */
    private fun scrapingFlow(method: String, bridgeParams: Map<String, Any?>): HashMap<String, Any?>? {
        // A scrap is still running: report back instead of starting another one
        if (job?.let {
                // Through `?.let`, a null field yields null, and `== true` treats that as not
                // busy. The dispatch check is evaluated only when a job object exists.
                CallDispatcher2.dispatch(it, CallDispatcher2.lookupCode39, arrayOf()) as Boolean
            } == true) {
            // Sends the command's target and a two-pair map to the callback. The first pair is
            // identical to the empty-input report below, and only the second pair's value
            // distinguishes the two cases.
            callback().let { cb ->
                EventTrace.dispatch(
                    cb,
                    EventTrace.INVOKE_ID,
                    arrayOf(
                        method,
                        EventTrace.dispatch(null, EventTrace.MAP_OF_ID, arrayOf(
                            arrayOf(
                                EventTrace.dispatch(null, EventTrace.PAIR_FACTORY_TAG, arrayOf(StringDecoder.decodeJ(-432635126, -1024008663, -1167604008, -1097205067, byteArrayOf(), false), StringDecoder.decodeB(-1575288975, -515990965, -1781736457, byteArrayOf(), 173644618, false))) as Pair<*, *>,
                                EventTrace.dispatch(null, EventTrace.PAIR_FACTORY_TAG, arrayOf(StringDecoder.decodeF(byteArrayOf(), 705045369, -402775020, -594915978, 131976652, false), StringDecoder.decodeF(byteArrayOf(), -1997994555, -688294148, 1427362422, 1615167784, false))) as Pair<*, *>,
                            )
                        )) as HashMap<*, *>
                    )
                )
            }
            return null
        }
        // The bridge parameters are converted to JSON so the target list can be read as a
        // JSONArray. A missing key gives null rather than an exception, judging by the nullable
        // cast.
        val params = toJsonObject(bridgeParams)
        val scrapTargets = MethodDispatcher.dispatch(params, MethodDispatcher.GET_ID, arrayOf(StringDecoder.decodeG(-679587563, byteArrayOf(), -941771741, 467548906, -1692087431, false))) as JSONArray?
        val size = if (scrapTargets != null) ApiCallDispatcher.dispatch(scrapTargets, ApiCallDispatcher.SIZE_ID, arrayOf()) as Int else 0
        // Covers both a missing array (null gives size 0) and an empty one. For example,
        // parameters without the key give a size of 0, so the callback is invoked and no coroutine
        // or component is created.
        if (size == 0) {
            callback().let { cb ->
                EventTrace.dispatch(
                    cb,
                    EventTrace.INVOKE_ID,
                    arrayOf(
                        method,
                        EventTrace.dispatch(null, EventTrace.MAP_OF_ID, arrayOf(
                            arrayOf(
                                EventTrace.dispatch(null, EventTrace.PAIR_FACTORY_TAG, arrayOf(StringDecoder.decodeJ(-432635126, -1024008663, -1167604008, -1097205067, byteArrayOf(), false), StringDecoder.decodeB(-1575288975, -515990965, -1781736457, byteArrayOf(), 173644618, false))) as Pair<*, *>,
                                EventTrace.dispatch(null, EventTrace.PAIR_FACTORY_TAG, arrayOf(StringDecoder.decodeF(byteArrayOf(), 705045369, -402775020, -594915978, 131976652, false), StringDecoder.decodeK(-1307022277, byteArrayOf(), -1774357262, false))) as Pair<*, *>,
                            )
                        )) as HashMap<*, *>
                    )
                )
            }
            return null
        }

        // The activity serves three roles: lifecycle owner for the scope, source of the
        // Application, and argument to the screen component and scrap requester.
        val activity = getActivity(bridgeParams)
        val owner: LifecycleOwner = activity

        // The dispatched result must be an Application, or the cast throws before anything is
        // launched.
        val application = DispatchTable.dispatch(activity, DispatchTable.dispatchKey8, arrayOf()) as Application
        EventTrace.dispatch(null, EventTrace.REGISTER_ID, arrayOf(application, StringDecoder.decodeK(-1881516186, byteArrayOf(), -1911347723, false)))

        // Creates the component from the application and asks it for the sign screen's provider,
        // which later supplies the multi-scrap use case.
        val useCaseProvider = ComponentFactory.createComponent(application).createSignScreen(activity)
        val scrapRequester = createScrapRequester(activity)
        // The scope comes from the lifecycle owner, and the cast requires a
        // LifecycleCoroutineScope.
        val scope: CoroutineScope = CallDispatcher4.dispatch(null, CallDispatcher4.SCOPE_ID, arrayOf(owner)) as LifecycleCoroutineScope

        // The block runs only when launched. SPlusScraping is therefore constructed, and scrap()
        // and requestSendPushExcept() are called, inside the coroutine. The `!!` on scrapTargets
        // cannot fail here, because a null array produced size 0 and returned earlier.
        val scrapBlock: suspend CoroutineScope.() -> Unit = {
            // BigScrapCoordinator's fuller copy (supersol's certification bridge runs it the same way)
            val coordinator = SPlusScraping(
                Navigator(activity),
                scrapRequester.scrap(),
                useCaseProvider.getStartMultiScrapUseCase(),
                scrapRequester.requestSendPushExcept()
            )
            EventTrace.dispatch(null, EventTrace.REGISTER_ID, arrayOf(scrapTargets, StringDecoder.decodeB(-1331527583, -1018425987, 259105734, byteArrayOf(), -1069785531, false)))
            coordinator.scrapingShinhan(method, scrapTargets!!)
        }
        // Launches the block in the lifecycle scope and casts the dispatcher's result to Job so
        // that a completion handler can be attached.
        val job = EventTrace.dispatch(null, EventTrace.LAUNCH_ID, arrayOf(scope, null, null, scrapBlock, 3, null)) as Job

        // Forget the running scrap once it completes
        DispatchTable.dispatch(job, DispatchTable.dispatchKey60, arrayOf({ _: Throwable? -> this.job = null }))
        // Returns while the scrap is still running. Completion is observed only through the
        // handler registered above.
        return null
    }

    companion object {
        @JvmField
        val SCRAPING_TAG = StringDecoder.decodeF(byteArrayOf(), -114923150, 2083927328, -1936899060, 511089546, false)
    }
}
