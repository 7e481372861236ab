/*
 * Provides a base for bridge handlers that turn a BridgeCommand into a parameter map, send JSON
 * results back through the shared platform's responseAction callback, and show alert dialogs
 * through a main-thread coroutine scope. Subclasses supply buildParams. sendResponse and
 * sendContinuousResponse put the JSON into a fresh map under a decoded key and pass that map, with
 * the caller's key, to a callback fetched from the platform instance on every call. Most calls go
 * through dispatcher objects selected by numeric ids, and the sizes and slot positions of their
 * argument arrays come from decoded integers compared with thresholds. The ParamSource accessors
 * simply forward to their inherited defaults.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.R
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * Subclasses must implement buildParams; everything else is shared, including the one scope used
 * by every dialog this instance launches.
 */
abstract class AbstractBridge : ParamSource {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children, and Main.immediate runs work on the main thread without re-dispatching when the
     * caller is already there.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Subclasses turn a command into the key/value map their handlers read through the ParamSource
     * accessors below.
     */
    abstract fun buildParams(command: BridgeCommand): HashMap<String, Any?>

    /**
     * Returns a new map each time, filled through the dispatcher with one decoded key and one
     * decoded value, so callers never share a map.
     */
    fun createResponseMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // The parsed number is discarded, but a decoded text that is not an integer still throws
        // NumberFormatException here before the map is filled.
        Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false))
        val key = StringDecoder.decode(-533190501, byteArrayOf(), -2137054845, false)
        val value = StringDecoder.decode(-1804987772, -882474507, 964164915, byteArrayOf(), false)
        // The array length and the two slot indices below all depend on decoded integers that are
        // reused throughout this class, so editing one decode call moves where key and value land
        // in every method.
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-1859766250, -218813160, byteArrayOf(-12), false)) <= 3) 2 else 3
        )
        args[if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1) 1 else 0] = key
        args[if (Integer.parseInt(StringDecoder.decode(-67511047, byteArrayOf(-112), 1092958618, 1685277817, 638177815, false)) <= 0) 0 else 1] = value
        // The map is filled through TraceDispatcher with PUT_ID rather than by calling put
        // directly.
        TraceDispatcher.dispatch(map, TraceDispatcher.PUT_ID, args)
        return map
    }

    fun sendResponse(key: String, json: JSONObject) {
        // The callback is bound to the platform instance obtained at this moment, so a replaced
        // instance is picked up on the next call.
        val action = getResponseAction()
        val map = HashMap<String, Any?>()
        Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false))
        // The JSON is stored under this decoded key, the same key createResponseMap uses.
        val mapKey = StringDecoder.decode(-533190501, byteArrayOf(), -2137054845, false)
        val putArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-1859766250, -218813160, byteArrayOf(-12), false)) > 1) 2 else 1
        )
        putArgs[if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1) 1 else 0] = mapKey
        putArgs[if (Integer.parseInt(StringDecoder.decode(-67511047, byteArrayOf(-112), 1092958618, 1685277817, 638177815, false)) > 0) 1 else 0] = json
        TraceDispatcher.dispatch(map, TraceDispatcher.PUT_ID, putArgs)
        // The callback receives the caller's key and the one-entry map, in that order.
        TraceDispatcher.dispatch(action, TraceDispatcher.INVOKE_ID, arrayOf<Any?>(key, map))
    }

    fun sendContinuousResponse(key: String, json: JSONObject, flag: Boolean) {
        val action = getContinuousResponseAction()
        val map = HashMap<String, Any?>()
        Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false))
        val mapKey = StringDecoder.decode(-533190501, byteArrayOf(), -2137054845, false)
        val putArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-1859766250, -218813160, byteArrayOf(-12), false)) > 1) 2 else 1
        )
        putArgs[if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1) 1 else 0] = mapKey
        putArgs[if (Integer.parseInt(StringDecoder.decode(-67511047, byteArrayOf(-112), 1092958618, 1685277817, 638177815, false)) > 0) 1 else 0] = json
        TraceDispatcher.dispatch(map, TraceDispatcher.PUT_ID, putArgs)
        // The flag goes through CallDispatcher4 and is cast back, so a non-Boolean result throws
        // ClassCastException before the callback runs.
        val boxed = CallDispatcher4.dispatch(null, CallDispatcher4.TO_BOOLEAN_ID, arrayOf<Any?>(flag)) as Boolean
        // Unlike sendResponse, this uses FunctionDispatcher and passes three arguments, which
        // match the three-parameter callback type.
        FunctionDispatcher.dispatch(action, FunctionDispatcher.INVOKE_ID, arrayOf<Any?>(key, map, boxed))
    }

    /**
     * Binds responseAction on the instance returned by PlatformDispatcher; the cast fails if the
     * dispatcher returns anything other than SHSharedPlatform.
     */
    fun getResponseAction(): (String, HashMap<String, Any?>) -> Unit =
        (PlatformDispatcher.dispatch(
            SHSharedPlatform.Companion,
            PlatformDispatcher.INSTANCE_ID,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) <= 1) 0 else 1
            )
        ) as SHSharedPlatform)::responseAction

    /**
     * Uses the same member name as getResponseAction; the expected three-parameter function type
     * makes Kotlin pick the matching responseAction overload.
     */
    fun getContinuousResponseAction(): (String, HashMap<String, Any?>, Boolean) -> Unit =
        (PlatformDispatcher.dispatch(
            SHSharedPlatform.Companion,
            PlatformDispatcher.INSTANCE_ID,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) <= 1) 0 else 1
            )
        ) as SHSharedPlatform)::responseAction

    fun getScope(): CoroutineScope = scope

    /**
     * Wraps the caller's context in the app theme so the Material builder inflates with the
     * expected styles.
     */
    private fun wrapTheme(context: Context): ContextThemeWrapper =
        ContextThemeWrapper(context, R.style.Theme_SuperSol)

    /**
     * Returns at once; the dialog is built later inside the launched block. When cancelable is
     * omitted, its default is recomputed from a decoded value on every call.
     */
    fun showAlertDialog(
        context: Context,
        textRef: TextRef,
        positiveText: String? = null,
        negativeText: String? = null,
        cancelable: Boolean = Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        // Builds and shows the dialog; launched in the main-thread scope below.
        val block: suspend CoroutineScope.() -> Unit = {
            val builder = MaterialAlertDialogBuilder(wrapTheme(context))
            Integer.parseInt(StringDecoder.decode(977502340, -1569383895, 114967837, byteArrayOf(-34), -1616544327, false))

            val context0: Context = MethodDispatcher.dispatch(
                context,
                MethodDispatcher.dispatchCode135,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecoder.decode(977502340, -1569383895, 114967837, byteArrayOf(-34), -1616544327, false)) > 1) 1 else 0
                )
            ) as Context

            val str: CharSequence =
                TextFactory.resolveString(textRef, context0)

            val messageArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-118), -1469776215, 1321528490, false)) > 0) 1 else 0
            )
            messageArgs[if (Integer.parseInt(StringDecoder.decode(977502340, -1569383895, 114967837, byteArrayOf(-34), -1616544327, false)) > 1) 1 else 0] = str
            CallDispatcher5.dispatch(
                builder,
                CallDispatcher5.dispatchKey24,
                messageArgs
            ) as MaterialAlertDialogBuilder

            if (positiveText != null) {
                // The length comes through the dispatcher; a null or empty label both leave the
                // button off the dialog.
                val length: Int =
                    TraceDispatcher.dispatch(positiveText, TraceDispatcher.LENGTH_ID, arrayOfNulls<Any>(0)) as Int
                if (length != 0) {
                    // The listener may be null, in which case the button is added without a click
                    // handler.
                    CallDispatcher5.dispatch(
                        builder,
                        CallDispatcher5.dispatchKey40,
                        arrayOf<Any?>(positiveText, positiveListener)
                    ) as MaterialAlertDialogBuilder
                }
            }
            if (negativeText != null) {
                // Handled the same way as the positive label, so an empty negative label adds no
                // button.
                val length: Int =
                    TraceDispatcher.dispatch(negativeText, TraceDispatcher.LENGTH_ID, arrayOfNulls<Any>(0)) as Int
                if (length != 0) {
                    CallDispatcher5.dispatch(
                        builder,
                        CallDispatcher5.dispatchKey71,
                        arrayOf<Any?>(negativeText, negativeListener)
                    ) as MaterialAlertDialogBuilder
                }
            }
            CallDispatcher5.dispatch(
                builder,
                CallDispatcher5.dispatchKey28,
                arrayOf<Any?>(cancelable)
            ) as MaterialAlertDialogBuilder
            CallDispatcher5.dispatch(
                builder,
                CallDispatcher5.dispatchKey162,
                arrayOfNulls<Any>(0)
            ) as AlertDialog
        }

        // Picks one of two numbers from a decoded value; it is passed beside the block in slot 4.
        val mask = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-104), 1072811904, 2080805051, 185779057, 696244597, false)) > 4) 4 else 3
        // Slots 3 to 5 are fixed, while the scope and the two nulls are placed in slots chosen by
        // the same decoded comparisons used in the other methods.
        val launchArgs = arrayOfNulls<Any>(6)
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1) 1 else 0] = scope
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-67511047, byteArrayOf(-112), 1092958618, 1685277817, 638177815, false)) > 0) 1 else 0] = null
        launchArgs[if (Integer.parseInt(StringDecoder.decode(-1859766250, -218813160, byteArrayOf(-12), false)) > 3) 3 else 2] = null
        launchArgs[3] = block
        launchArgs[4] = mask
        launchArgs[5] = null
        // The returned Job is dropped, so callers cannot cancel or wait for the dialog; an
        // exception in the block stays within the supervisor scope.
        TraceDispatcher.dispatch(null, TraceDispatcher.LAUNCH_ID, launchArgs) as Job
    }

    /**
     * Passes the context and the ServiceHandle class to CallDispatcher4 under CAST_ID.
     */
    fun getService(context: Context): ServiceHandle {
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decode(-1859766250, -218813160, byteArrayOf(-12), false)) > 3) 3 else 2
        )
        args[if (Integer.parseInt(StringDecoder.decode(-1106667767, 1193354479, 304740005, byteArrayOf(), 488000851, false)) > 1) 1 else 0] = context
        args[if (Integer.parseInt(StringDecoder.decode(-67511047, byteArrayOf(-112), 1092958618, 1685277817, 638177815, false)) > 0) 1 else 0] = ServiceHandle::class.java
        // A null result throws NullPointerException and any other type throws ClassCastException,
        // because the cast is to a non-null ServiceHandle.
        return CallDispatcher4.dispatch(
            null,
            CallDispatcher4.CAST_ID,
            args
        ) as ServiceHandle
    }

    /**
     * Like every accessor below, this only calls the ParamSource default, so its behaviour on
     * missing or wrongly typed keys is whatever that default does; subclasses can override it
     * again.
     */
    override fun getString(params: Map<String, Any?>, key: String): String =
        super.getString(params, key)

    override fun getStringOrEmpty(params: Map<String, Any?>, key: String): String? =
        super.getStringOrEmpty(params, key)

    override fun getBoolean(params: Map<String, Any?>, key: String): Boolean? =
        super.getBoolean(params, key)

    override fun getInteger(params: Map<String, Any?>, key: String): Int? =
        super.getInteger(params, key)

    override fun getContext(params: Map<String, Any?>): Context? =
        super.getContext(params)

    override fun getJsonObject(params: Map<String, Any?>, key: String): JSONObject? =
        super.getJsonObject(params, key)

    override fun getActivity(params: Map<String, Any?>): FragmentActivity? =
        super.getActivity(params)

    override fun getJsonOrEmpty(params: Map<String, Any?>): JSONObject? =
        super.getJsonOrEmpty(params)

    override fun getJsonData(params: Map<String, Any?>): JSONObject? =
        super.getJsonData(params)

    override fun getIntent(params: Map<String, Any?>): Intent =
        super.getIntent(params)
}
