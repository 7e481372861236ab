/*
 * Runs a two-state suspend lambda that logs through EventTracker, calls onExit, then releases the
 * navigator's resources and schedules a delayed exit on a Handler. At label 0 it records an exit
 * event, sets label from a decoded comparison, and invokes onExit through EventTracker with itself
 * as an argument; if that call returns the same object the enter dispatch returned, it returns
 * that object at once. Resumed at label 1 it records the exit event again and goes on to cleanup;
 * any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ExitAppDelayedCoroutine(
    @JvmField val onExit: Function1<Continuation<Unit>, Any?>?,
    @JvmField val navigator: SPlusNavigator,
    continuation: Continuation<ExitAppDelayedCoroutine>?
) :
    SuspendLambda(
        2,
        continuation as Continuation<Any?>?
    ), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume position read by invokeSuspend: 0 starts the first pass, 1 continues after onExit,
     * and any other value throws.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(
        coroutineScope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any? {
        return (create(coroutineScope, continuation) as ExitAppDelayedCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies onExit and navigator into the new instance and ignores the scope argument, so the new
     * coroutine starts at label 0.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ExitAppDelayedCoroutine(
            onExit,
            navigator,
            continuation as Continuation<ExitAppDelayedCoroutine>
        )
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val enterId = EventTracker.ENTER_ID
        var i: Int
        // The value returned here is kept as the marker that the onExit result is compared against
        // further down.
        val dispatch = EventTracker.dispatch(
            null, enterId,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() > 1) 1 else 0
            )
        )
        if (label == 0) {
            val exitId = EventTracker.EXIT_ID
            val objArr = arrayOfNulls<Any>(
                if (StringDecoder.decode(919200565, 1068337154, byteArrayOf(-89), false).toInt() > 0) 1 else 0
            )
            i = if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() > 1) 1 else 0
            objArr[i] = obj.value
            EventTracker.dispatch(null, exitId, objArr)
            label = if (StringDecoder.decode(919200565, 1068337154, byteArrayOf(-89), false).toInt() > 0) 1 else 0
            val callId = EventTracker.CALL_ID
            val objArr2 = arrayOfNulls<Any>(
                if (StringDecoder.decode(919200565, 1068337154, byteArrayOf(-89), false).toInt() > 0) 1 else 0
            )
            i = if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() > 1) 1 else 0
            // The coroutine itself is placed in the argument slot handed to onExit.
            objArr2[i] = this
            val dispatch2 = EventTracker.dispatch(
                onExit, callId, objArr2
            )
            // A match ends this call early with the marker, so release and the delayed exit run
            // only on a later call that reaches the label 1 branch.
            if (dispatch2 === dispatch) {
                return dispatch
            }
        } else if (label != 1) {
            throw IllegalStateException(
                StringDecoder.decode(
                    1251729107,
                    424793355,
                    byteArrayOf(),
                    483917085,
                    593556206,
                    false
                )
            )
        } else {
            val exitId = EventTracker.EXIT_ID
            val objArr = arrayOfNulls<Any>(
                if (StringDecoder.decode(919200565, 1068337154, byteArrayOf(-89), false).toInt() > 0) 1 else 0
            )
            i = if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() > 1) 1 else 0
            objArr[i] = obj.value
            EventTracker.dispatch(null, exitId, objArr)
        }
        // Reached when the first pass gets no match, or after a resume at label 1.
        navigator.releaseResources()
        // Runs the final exit step after a short delay.
        Handler(
            LooperDispatcher.dispatch(
                null, LooperDispatcher.LOOPER_ID,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() <= 1) 0 else 1
                )
            ) as Looper
        ).postDelayed(
            { delayedExit() },
            300L
        )
        return Unit
    }

    companion object {
        /**
         * Runs 300 ms after cleanup: it dispatches MENU_ID with an array whose length, slot and
         * stored value all come from decoded comparisons, then throws a RuntimeException, so it
         * never returns normally.
         */
        private fun delayedExit() {
            val code = if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() > 1) 1 else 0
            val menuId = CallDispatcher.MENU_ID
            val arrayOfNulls = arrayOfNulls<Any>(
                if (StringDecoder.decode(919200565, 1068337154, byteArrayOf(-89), false).toInt() > 0) 1 else 0
            )
            arrayOfNulls[if (StringDecoder.decode(-1195777891, byteArrayOf(), -27937126, false).toInt() <= 1
            ) 0 else 1] = code
            CallDispatcher.dispatch(null, menuId, arrayOfNulls)
            throw RuntimeException(
                StringDecoder.decode(
                    1002670818,
                    byteArrayOf(),
                    640930805,
                    false
                )
            )
        }
    }
}
