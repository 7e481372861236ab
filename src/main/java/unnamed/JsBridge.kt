/*
 * Receives JSON messages from a WebView's JavaScript, decodes each into a JSCommand with
 * kotlinx.serialization, and runs it through a new JsCommandHandler built from the host's state
 * when its serviceName matches a decoded name. Each call is traced through CallDispatcher before
 * parsing. Any exception from parsing or execution is logged through Timber and does not reach the
 * page.
 */
package unnamed

import android.content.Context
import android.webkit.JavascriptInterface

import com.selrilia.supersol.presentation.web.param.JSCommand

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import timber.log.Timber

import kotlin.reflect.typeOf

/**
 * host supplies the state handed to each executed command.
 */
class JsBridge(
    @JvmField val context: Context,
    @JvmField val host: StateHolder
) {

    /**
     * One Json instance serves every message; ignoreUnknownKeys comes from a decoded comparison
     * and decides whether extra fields in a message make decoding fail.
     */
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = Integer.parseInt(StringDecoder.decode(byteArrayOf(47), 260957604, 1636604040, false)) > 0
    }

    @JavascriptInterface
    fun postMessage(param: String) {
        val tag = StringDecoder.decode(2132592870, 106796770, -1227114800, byteArrayOf(), -1662688881, false)
        val traceArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-104), 832618514, 941199635, 985002615, false)) > 3) 3 else 2)
        traceArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false)) > 1) 1 else 0] = param
        traceArgs[if (Integer.parseInt(StringDecoder.decode(-1670976816, 634637547, -2006032710, byteArrayOf(-52), false)) > 0) 1 else 0] = tag
        CallDispatcher.dispatch(null, CallDispatcher.EVENT_TRACE_TAG, traceArgs)

        try {
            val format: StringFormat = json
            Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false))
            val serializersModule = format.serializersModule
            Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false))
            // The serializer is looked up from the format's module by the runtime type JSCommand;
            // malformed JSON or missing required fields throw during decoding and go to the catch.
            val serializer = serializersModule.serializer(typeOf<JSCommand>())
            Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false))
            val command = format.decodeFromString(serializer, param) as JSCommand

            // Commands for any other serviceName are dropped with no reply and no log.
            if (command.serviceName == StringDecoder.decode(713092714, -94786678, byteArrayOf(), -499820419, false)) {
                // A fresh handler is built per message from host.state as read at that moment.
                JsCommandHandler(host.state).execute(command)
            }
        } catch (e: Exception) {
            // The exception, a decoded message and a format-argument array are passed to
            // Timber.Forest through LOG_ERROR.
            val message = StringDecoder.decode(-348909957, 299002218, byteArrayOf(), 340084673, -2069743418, false)
            val formatArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false)) > 1) 1 else 0)
            val logArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-48), -111699868, -1297533459, 1358736207, -239836467, false)) > 2) 3 else 2)
            logArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(22), -1775412035, -34185821, false)) > 1) 1 else 0] = e
            logArgs[if (Integer.parseInt(StringDecoder.decode(-1670976816, 634637547, -2006032710, byteArrayOf(-52), false)) <= 0) 0 else 1] = message
            logArgs[2] = formatArgs
            CallDispatcher4.dispatch(Timber.Forest, CallDispatcher4.LOG_ERROR, logArgs)
        }
    }
}
