/*
 * Handles bridge commands that carry a URL. It checks the command's action, reads a URL from the
 * command's parameters, splits it into a lowercased scheme and the rest of the path, and for two
 * accepted schemes with a non-empty path resolves it through AppLinkUseCase on the activity's
 * lifecycle scope. Each resolved AppLinkModel becomes an Intent, such as a dialer, browser, app or
 * market launch, after which a result map goes back through the handler's callback. Every other
 * outcome is reported synchronously through the same callback, and handleScheme returns null on
 * every path.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import com.selrilia.domain.model.AppLinkModel
import com.selrilia.domain.usecase.AppLinkUseCase

import java.util.HashMap
import java.util.Locale

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class SchemeHandler : BaseHandler() {

    /**
     * Only commands whose action equals one decoded string go to handleScheme; any other action
     * gets defaultResult, so one handler instance ignores commands meant for other handlers.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any?>? {
        return when (EventTrace.dispatch(null, EventTrace.EQUALS_ID, arrayOf<Any?>(command.action, StringDecoder.decodeZ(187241294, byteArrayOf(), -321675356, 1655460003, false))) as Boolean) {
            true -> handleScheme(command.scheme, command.params)
            else -> defaultResult()
        }
    }

    private fun handleScheme(scheme: String, params: Map<String, Any?>): HashMap<String, Any?>? {
        // The parameters hold a JSON-like object, and the URL is read from it under urlKey.
        val json = params.getParameter()
        val urlKey = StringDecoder.decodeB(-551921752, 147488248, 785193936, byteArrayOf(), false)
        // Without the URL key there is nothing to parse, so the callback gets a fixed two-entry
        // map for scheme and the method returns null at once.
        if (!(DebugUtils.dispatch(json, DebugUtils.HAS_ID, arrayOf<Any?>(urlKey)) as Boolean)) {
            val callback = getCallback()
            val pairs = arrayOf(
                EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                    StringDecoder.decodeZ(-1061412674, byteArrayOf(), 1758384199, 1217686188, false),
                    StringDecoder.decodeV(byteArrayOf(), -304466740, 1489795104, false)
                )) as Pair<*, *>,
                EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                    StringDecoder.decodeX(-1379923198, -1515703128, byteArrayOf(), false),
                    StringDecoder.decodeE(-1484137553, 1504325608, byteArrayOf(), 1780246000, 610069594, false)
                )) as Pair<*, *>
            )
            val map = EventTrace.dispatch(null, EventTrace.HASH_MAP_ID, arrayOf<Any?>(pairs)) as HashMap<*, *>
            EventTrace.dispatch(callback, EventTrace.INVOKE_ID, arrayOf<Any?>(scheme, map))
            return null
        }

        // The key is decoded again here with the same arguments as urlKey, so it matches the key
        // checked above.
        val url = EventTrace.dispatch(
            json,
            EventTrace.GET_STRING_ID,
            arrayOf<Any?>(StringDecoder.decodeB(-551921752, 147488248, 785193936, byteArrayOf(), false))
        ) as String
        // The raw value is URL-decoded before splitting, so an encoded separator in the value
        // still splits it correctly.
        val decodedUrl = TextCalls.dispatch(
            UriCalls.dispatch(null, UriCalls.DECODE_ID, arrayOf<Any?>(url)) as String,
            TextCalls.TO_STRING_ID,
            arrayOf<Any?>()
        ) as String
        // The text before the separator is taken as the scheme.
        val schemePart = TextCalls.dispatch(
            null,
            TextCalls.SUBSTRING_BEFORE_ID,
            arrayOf<Any?>(decodedUrl, StringDecoder.decodeE(558062490, -185570174, byteArrayOf(), -182196181, -550091070, false), null, 2, null)
        ) as String
        // Lowercasing with Locale.ROOT makes the comparison below independent of the device
        // language, so a mixed-case scheme still matches.
        val cleanScheme = TextCalls.dispatch(schemePart, TextCalls.LOWERCASE_ID, arrayOf<Any?>(Locale.ROOT)) as String
        // The text after the separator becomes the path, and the third argument is the value used
        // when the separator is absent.
        val fullPath = TextCalls.dispatch(
            null,
            TextCalls.SUBSTRING_AFTER_ID,
            arrayOf<Any?>(
                decodedUrl,
                StringDecoder.decodeE(558062490, -185570174, byteArrayOf(), -182196181, -550091070, false),
                StringDecoder.decodeB(1072631073, -1589493745, 1363606748, byteArrayOf(), false)
            )
        ) as String

        // Only two schemes go on to link resolution; any other scheme falls through to the generic
        // callback at the end.
        if (EventTrace.dispatch(null, EventTrace.EQUALS_ID, arrayOf<Any?>(cleanScheme, StringDecoder.decodeZ(-304514736, byteArrayOf(), 1388569521, 1276490334, false))) as Boolean ||
            EventTrace.dispatch(null, EventTrace.EQUALS_ID, arrayOf<Any?>(cleanScheme, StringDecoder.decodeW(-1292797810, byteArrayOf(), -858596525, false))) as Boolean
        ) {
            // An empty path also falls through to the generic callback, since there is nothing to
            // resolve.
            if ((EventTrace.dispatch(fullPath, EventTrace.LENGTH_ID, arrayOf<Any?>()) as Int) > 0) {
                // The activity must be a LifecycleOwner for the cast below, and the cast throws
                // otherwise.
                val activity = getActivity(params)
                val entryPoint = getEntryPoint(activity)
                // Using the lifecycle scope ties the coroutine to the activity, so the work stops
                // when that lifecycle is destroyed.
                val scope = LifecycleCalls.dispatch(
                    null,
                    LifecycleCalls.LIFECYCLE_SCOPE_ID,
                    arrayOf<Any?>(activity as LifecycleOwner)
                ) as LifecycleCoroutineScope
                // The coroutine resolves scheme and path into one AppLinkModel and then turns that
                // model into an Intent, or into a callback for the two unhandled cases.
                val action: suspend CoroutineScope.() -> Unit = {
                    val useCase: AppLinkUseCase = entryPoint.appLink()
                    // The use case is a suspend call reached through the dispatcher, so the continuation is passed along
                    val lnyuUrlActions = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        AppLinkCalls.dispatch(useCase, AppLinkCalls.RESOLVE_ID, arrayOf<Any?>(cleanScheme, fullPath, continuation))
                    } as AppLinkModel
                    when (lnyuUrlActions) {
                        is AppLinkModel.PhoneCall -> {
                            // The phone number string is parsed as the intent's data URI
                            // unchanged.
                            val lnyuRhtvStr =
                                "${AppLinkCalls.dispatch(lnyuUrlActions, AppLinkCalls.PHONE_NUMBER_ID, arrayOf<Any?>()) as String}"

                            // The same decoded intent action is used by every branch that starts
                            // an activity.
                            val mIntent = Intent(
                                StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                            )
                            mIntent.setData(Uri.parse(lnyuRhtvStr))
                            activity.startActivity(mIntent)
                            // After the activity starts, reportFailure sends its two-entry result
                            // map for scheme.
                            reportFailure(scheme)
                        }

                        is AppLinkModel.GoWebView -> {
                            val mIntent = Intent(
                                StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                            )
                            // The model's url is parsed as given, so a malformed value still
                            // yields a Uri rather than throwing here.
                            mIntent.setData(Uri.parse(lnyuUrlActions.url))
                            activity.startActivity(mIntent)
                            reportFailure(scheme)
                        }

                        is AppLinkModel.LaunchApp -> {
                            val mIntent = Intent(
                                StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                            )
                            // The added category and the flags below are shared with the
                            // try-launch branch.
                            mIntent.addCategory(
                                StringDecoder.decodeA(-331688860, 454066859, byteArrayOf(), -2038686889, false)
                            )
                            // NEW_TASK lets the target start in its own task, and SINGLE_TOP
                            // reuses an instance already on top instead of stacking another.
                            mIntent.flags =
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            mIntent.setData(Uri.parse(lnyuUrlActions.appLinkUrl))
                            activity.startActivity(mIntent)
                            reportFailure(scheme)
                        }

                        is AppLinkModel.TryLaunchAppOrMarket -> {
                            val mIntent = Intent(
                                StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                            )
                            mIntent.addCategory(
                                StringDecoder.decodeA(-331688860, 454066859, byteArrayOf(), -2038686889, false)
                            )
                            mIntent.flags =
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            // The app link is placed on the intent before the resolution check, so
                            // the check tests the real target URI.
                            mIntent.setData(Uri.parse(lnyuUrlActions.appLinkUrl))
                            // Fall back to the market page when no app can open the link
                            if (!activity.canIntentBeHandled(mIntent)) {
                                // The market intent has no category or flags, unlike the app
                                // intent above.
                                val marketIntent = Intent(
                                    StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                                )
                                marketIntent.setData(Uri.parse(lnyuUrlActions.marketUrl))
                                activity.startActivity(marketIntent)
                            }
                            reportFailure(scheme)
                        }

                        is AppLinkModel.GoAppStore -> {
                            val mIntent = Intent(
                                StringDecoder.decodeD(1895109388, byteArrayOf(), -501206567, 895903868, -1654649376, false)
                            )
                            mIntent.setData(Uri.parse(lnyuUrlActions.marketUrl))
                            activity.startActivity(mIntent)
                            reportFailure(scheme)
                        }

                        is AppLinkModel.GoShinhanPlus -> {
                            // This case is only logged and answered with a callback map; no
                            // activity is started and reportFailure is not called.
                            Timber.d("not supported $lnyuUrlActions")
                            getCallback().invoke(scheme, hashMapOf(
                                StringDecoder.decodeG(95454268, -1199892997, 1487773461, 221818472, byteArrayOf(), false) to StringDecoder.decodeZ(1064973825, byteArrayOf(), 800096549, 1972314340, false),
                                StringDecoder.decodeG(14691359, -1247931639, -737155953, -2022249928, byteArrayOf(), false) to StringDecoder.decodeF(36038637, -512020384, 710119201, byteArrayOf(), 1365984378, false)
                            ))
                        }

                        else -> {
                            // Any model type not matched above gets the same first map entry as
                            // the case before, with a different second value.
                            Timber.d("not found $lnyuUrlActions")
                            getCallback().invoke(scheme, hashMapOf(
                                StringDecoder.decodeG(95454268, -1199892997, 1487773461, 221818472, byteArrayOf(), false) to StringDecoder.decodeZ(1064973825, byteArrayOf(), 800096549, 1972314340, false),
                                StringDecoder.decodeG(14691359, -1247931639, -737155953, -2022249928, byteArrayOf(), false) to StringDecoder.decodeG(-1758424803, 787704102, 596642908, 1368022975, byteArrayOf(), false)
                            ))
                        }
                    }
                }
                // The method returns right after launching, so for these schemes the bridge learns
                // the outcome only through the callback once the coroutine runs.
                EventTrace.dispatch(null, EventTrace.LAUNCH_ID, arrayOf<Any?>(scope, null, null, action, 3, null))
                return null
            }
        }

        // Reached for an unaccepted scheme or an empty path; the first entry matches the
        // missing-key map, and only the second value differs.
        val callback = getCallback()
        val pairs = arrayOf(
            EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                StringDecoder.decodeZ(-1061412674, byteArrayOf(), 1758384199, 1217686188, false),
                StringDecoder.decodeV(byteArrayOf(), -304466740, 1489795104, false)
            )) as Pair<*, *>,
            EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                StringDecoder.decodeX(-1379923198, -1515703128, byteArrayOf(), false),
                StringDecoder.decodeY(byteArrayOf(), 1442777865, 184735117, -667409315, false)
            )) as Pair<*, *>
        )
        val map = EventTrace.dispatch(null, EventTrace.HASH_MAP_ID, arrayOf<Any?>(pairs)) as HashMap<*, *>
        EventTrace.dispatch(callback, EventTrace.INVOKE_ID, arrayOf<Any?>(scheme, map))
        return null
    }

    /**
     * Builds the same first key as the other result maps with its own values and sends them
     * through the callback tagged with scheme.
     */
    private fun reportFailure(scheme: String) {
        val callback = getCallback()
        val pairs = arrayOf(
            EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                StringDecoder.decodeZ(-1061412674, byteArrayOf(), 1758384199, 1217686188, false),
                StringDecoder.decodeE(-964738424, 1002340614, byteArrayOf(), -843412896, 1124761554, false)
            )) as Pair<*, *>,
            EventTrace.dispatch(null, EventTrace.PAIR_ID, arrayOf<Any?>(
                StringDecoder.decodeX(-1379923198, -1515703128, byteArrayOf(), false),
                StringDecoder.decodeA(754729948, 559143018, byteArrayOf(), 855942788, false)
            )) as Pair<*, *>
        )
        val map = EventTrace.dispatch(null, EventTrace.HASH_MAP_ID, arrayOf<Any?>(pairs)) as HashMap<*, *>
        EventTrace.dispatch(callback, EventTrace.INVOKE_ID, arrayOf<Any?>(scheme, map))
    }

    companion object {

        const val DEFAULT_FLAG = 0

        @JvmField
        val SCHEME_KEY: String = StringDecoder.decodeC(byteArrayOf(), -2140999807, -461943909, 463385635, 1982608987, false)
    }
}

// Whether an activity on this device can open the intent.
private fun Context.canIntentBeHandled(intent: Intent): Boolean = packageManager.resolveActivity(intent, 0) != null
