package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object EventDispatcher {
    const val ADD: Int = 1
    const val ADD_RESULT_OP: Int = 2
    const val BUNDLE_FROM_PAIRS_ID: Int = 3
    const val CHECK_NOT_NULL: Int = 4
    const val CHECK_NOT_NULL_VALUE: Int = 5
    const val CHECK_RESULT_ID: Int = 6
    const val CREATE_BUNDLE_ID: Int = 7
    const val CREATE_INTENT_ID: Int = 8
    const val EQUALS_ID: Int = 9
    const val EQUALS_OP: Int = 10
    const val EVENT_TRACE_TAG: Int = 11
    const val FUNCTION_INVOKE_ID: Int = 12
    const val GET_PARCELABLE_ID: Int = 13
    const val HASH_CODE_ID: Int = 14
    const val HASH_CODE_OP: Int = 15
    const val HASH_MAP_PUT_OP: Int = 16
    const val HAS_NEXT: Int = 17
    const val ITERATOR: Int = 18
    const val JSON_GET_ID: Int = 19
    const val LAUNCH_OP: Int = 20
    const val LOG_TAG: Int = 21
    const val MAP_PUT_ID: Int = 22
    const val MAP_PUT_OP: Int = 23
    const val NEXT: Int = 24
    const val OP_CHECK: Int = 25
    const val PairFactoryTag: Int = 26

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        ADD -> (receiver as MutableCollection<Any?>).add(args[0])
        ADD_RESULT_OP -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        BUNDLE_FROM_PAIRS_ID -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        CHECK_NOT_NULL -> checkParameter(args[0], args.getOrNull(1))
        CHECK_NOT_NULL_VALUE -> checkParameter(args[0], args[1])
        CHECK_RESULT_ID -> { throwOnFailure(args[0]); null }
        CREATE_BUNDLE_ID -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        CREATE_INTENT_ID -> (receiver as Intent).putExtras(args[0] as Bundle)
        EQUALS_ID -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EQUALS_OP -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        FUNCTION_INVOKE_ID -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        GET_PARCELABLE_ID -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        HASH_CODE_ID -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_CODE_OP -> (if (receiver == null && args.isNotEmpty()) args[0] else receiver).hashCode()
        HASH_MAP_PUT_OP -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        HAS_NEXT -> (receiver as Iterator<*>).hasNext()
        ITERATOR -> (receiver as Iterable<*>).iterator()
        JSON_GET_ID -> (receiver as JSONObject).optString(args[0] as String)
        LAUNCH_OP -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        LOG_TAG -> { (receiver as Timber.Forest? ?: Timber.Forest).d(args[0] as String?, *(args.getOrNull(1) as Array<out Any?>? ?: emptyArray())); null }
        MAP_PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        MAP_PUT_OP -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        NEXT -> (receiver as Iterator<*>).next()
        OP_CHECK -> args[0] == args[1]
        PairFactoryTag -> Pair(args[0], args[1])
        else -> null
    }

    // A failed kotlin.Result as a coroutine hands it on: its exception is thrown.
    private fun throwOnFailure(value: Any?) {
        if (value != null && value.javaClass.name == "kotlin.Result\$Failure") throw value.javaClass.getField("exception").get(value) as Throwable
    }

    // A non-null parameter or value check: a null value is refused with its name.
    private fun checkParameter(value: Any?, name: Any?): Any? {
        if (value == null) throw NullPointerException(name as String?)
        return null
    }
}
