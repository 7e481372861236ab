package unnamed

import android.content.Intent
import android.os.Parcelable
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object InvokeDispatcher {
    const val HASH_INT: Int = 1
    const val HASH_LIST: Int = 2
    const val HASH_STRING: Int = 3
    const val INTENT_PUT_EXTRA: Int = 4
    const val SET_CERT_PATTERN_ENABLED: Int = 5

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        HASH_INT -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_LIST -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_STRING -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        INTENT_PUT_EXTRA -> (receiver as Intent).putExtra(args[0] as String?, args[1] as Parcelable?)
        SET_CERT_PATTERN_ENABLED -> suspendCall(args[1]) { (receiver as SetShinhanCertPatternEnabledBooleanUseCase).invoke(args[0] as Boolean) }
        else -> null
    }

    private fun suspendCall(continuation: Any?, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
