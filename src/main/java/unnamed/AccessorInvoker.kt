package unnamed

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.domain.model.JsonObjectString
import org.json.JSONObject

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object AccessorInvoker {
    const val ACCESSOR_CODE: Int = 1
    const val ACCESSOR_ID: Int = 2
    const val CODE_DECODE_TOKEN: Int = 3
    const val CODE_READ_FIELD: Int = 4
    const val COLLECT_ID: Int = 5
    const val GET_LOOPER: Int = 6
    const val REPEAT_ON_LIFECYCLE_ID: Int = 7
    const val RESUME_ID: Int = 8
    const val SET_TEXT_CODE: Int = 9

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            // JsonObjectString's inline constructor: the login answer's raw JSON text, as the value it wraps.
            CODE_DECODE_TOKEN -> JsonObjectString(args[0] as String).json
            CODE_READ_FIELD -> (receiver as JSONObject).optString(args[0] as String, args[1] as String)
            COLLECT_ID -> suspendCall(args[1]) { (receiver as Flow<Any?>).collect(args[0] as FlowCollector<Any?>) }
            GET_LOOPER -> Looper.getMainLooper()
            REPEAT_ON_LIFECYCLE_ID -> suspendCall(args[3]) { (args[0] as LifecycleOwner).repeatOnLifecycle(args[1] as Lifecycle.State, args[2] as suspend CoroutineScope.() -> Unit) }
            RESUME_ID -> (receiver as Continuation<Any?>).resumeWith(kotlin.Result.success(args[0]))
            SET_TEXT_CODE -> { (receiver as TextView).text = args[0] as CharSequence?; null }
            else -> null
        }
    }

    @JvmStatic
    fun invokeAccessor(receiver: Any?, code: Int, vararg arguments: Any?): Any? = dispatch(receiver, code, *arguments)

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
