package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.selrilia.domain.model.MobileOtp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import timber.log.Timber

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
object TraceDispatcher {
    const val BOOLEAN_CHECK_CODE: Int = 1
    const val BOX_BOOLEAN: Int = 2
    const val BUNDLE_CODE: Int = 3
    const val BUNDLE_PARCELABLE_CODE: Int = 4
    const val CHAR_SEQUENCE_LENGTH: Int = 5
    const val CHECK_RESULT: Int = 6
    const val CODE_ACTION_ID: Int = 7
    const val CODE_CONTAINS: Int = 8
    const val EMPTY_LIST_ID: Int = 9
    const val EQUALS_CODE: Int = 10
    const val EVENT_TRACE_TAG: Int = 11
    const val EXPRESSION_CHECK: Int = 12
    const val FUNCTION_INVOKE: Int = 13
    const val GET_PARCELABLE: Int = 14
    const val INT_VALUE_ID: Int = 15
    const val INVOKE: Int = 16
    const val INVOKE_ID: Int = 17
    const val LAUNCH_ID: Int = 18
    const val LENGTH_CODE: Int = 19
    const val LENGTH_ID: Int = 20
    const val LOG_ACTION_ID: Int = 21
    const val LOG_ID: Int = 22
    const val MAP_PUT: Int = 23
    const val MAP_STORE: Int = 24
    const val OTP_EXTRA_TEXT_GETTER: Int = 25
    const val OTP_FLAG_GETTER: Int = 26
    const val OTP_TEXT_GETTER: Int = 27
    const val PAIR_FACTORY_TAG: Int = 28
    const val PARAMETER_CHECK: Int = 29
    const val PUT_EXTRAS_CODE: Int = 30
    const val PUT_ID: Int = 31
    const val RESULT_EXTRA_TAG: Int = 32
    const val SUSPENDED_MARKER: Int = 33
    const val TEXT_LENGTH: Int = 34
    const val Timber_i: Int = 35
    const val hashMapOf: Int = 36
    const val invokeFunction: Int = 37
    const val launchJob: Int = 38
    const val listSize: Int = 39
    const val logText: Int = 40
    const val makePair: Int = 41
    const val textLength: Int = 42

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, args: Array<out Any?>): Any? = when (code) {
        BOOLEAN_CHECK_CODE -> args[0] == args[1]
        BOX_BOOLEAN -> args[0] as Boolean
        BUNDLE_CODE -> bundleOf(*(args[0] as Array<out Pair<String, Any?>>))
        BUNDLE_PARCELABLE_CODE -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        CHAR_SEQUENCE_LENGTH -> (receiver as CharSequence).length
        CHECK_RESULT -> { throwOnFailure(args[0]); null }
        CODE_ACTION_ID -> receiver.hashCode()
        CODE_CONTAINS -> (receiver as CharSequence).contains(args[0] as CharSequence)
        EMPTY_LIST_ID -> emptyList<Any?>()
        EQUALS_CODE -> if (args.size >= 2) args[0] == args[1] else receiver == args[0]
        EVENT_TRACE_TAG -> checkParameter(args[0], args.getOrNull(1))
        EXPRESSION_CHECK -> checkParameter(args[0], args.getOrNull(1))
        FUNCTION_INVOKE -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        GET_PARCELABLE -> (receiver as Bundle).getParcelable<Parcelable>(args[0] as String?)
        INT_VALUE_ID -> (receiver as Number).toInt()
        INVOKE -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        INVOKE_ID -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        LAUNCH_ID -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        LENGTH_CODE -> (receiver as CharSequence).length
        LENGTH_ID -> (receiver as CharSequence).length
        LOG_ACTION_ID -> checkParameter(args[0], args[1])
        LOG_ID -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        MAP_PUT -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        MAP_STORE -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        OTP_EXTRA_TEXT_GETTER -> (receiver as MobileOtp).resultMsg
        OTP_FLAG_GETTER -> (receiver as MobileOtp).isSuccess
        OTP_TEXT_GETTER -> (receiver as MobileOtp).resultCode
        PAIR_FACTORY_TAG -> Pair(args[0], args[1])
        PARAMETER_CHECK -> checkParameter(args[0], args.getOrNull(1))
        PUT_EXTRAS_CODE -> (receiver as Intent).putExtras(args[0] as Bundle)
        PUT_ID -> (receiver as MutableMap<Any?, Any?>).put(args[0], args[1])
        RESULT_EXTRA_TAG -> (receiver as Intent).getParcelableExtra<Parcelable>(args[0] as String?)
        SUSPENDED_MARKER -> COROUTINE_SUSPENDED
        TEXT_LENGTH -> (receiver as CharSequence).length
        Timber_i -> { (receiver as Timber.Forest).d(args[0] as String?, *(args[1] as Array<out Any?>)); null }
        hashMapOf -> hashMapOf(*(args[0] as Array<out Pair<Any?, Any?>>))
        invokeFunction -> when (args.size) {
            0 -> (receiver as Function0<Any?>).invoke()
            1 -> (receiver as Function1<Any?, Any?>).invoke(args[0])
            else -> (receiver as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
        }
        launchJob -> (args[0] as CoroutineScope).launch((args[1] as CoroutineContext?) ?: EmptyCoroutineContext, (args[2] as CoroutineStart?) ?: CoroutineStart.DEFAULT, args[3] as suspend CoroutineScope.() -> Unit)
        listSize -> (receiver as Collection<*>).size
        logText -> { Timber.d(args[0] as String?); null }
        makePair -> Pair(args[0], args[1])
        textLength -> (receiver as CharSequence).length
        else -> null
    }

    @JvmStatic
    fun handle(receiver: Any?, code: Int, args: Array<out Any?>): Any? = dispatch(receiver, code, args)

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
