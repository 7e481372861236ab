/*
 * Implements a one-step suspend lambda that records an enter event and an exit event through
 * EventTracker and then completes with Unit. invoke builds a fresh instance through create and
 * runs invokeSuspend on it with a success result, so each call starts at label 0. invokeSuspend
 * dispatches the enter event before it checks the state, and throws for any label other than 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class ExitAppCoroutine(continuation: Continuation<ExitAppCoroutine>?) :
    SuspendLambda(
        1,
        continuation as Continuation<Any?>?
    ), Function1<Continuation<Unit>, Any?> {

    /**
     * Resume position checked by invokeSuspend; nothing in this class changes it, so only a fresh
     * instance gets past the check.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(continuation: Continuation<Unit>): Any? {
        return (create(continuation) as ExitAppCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return ExitAppCoroutine(continuation as Continuation<ExitAppCoroutine>)
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val enterId = EventTracker.ENTER_ID
        var i = 1
        EventTracker.dispatch(
            null, enterId,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(1), -995015122, -955307439, 988969638, false).toInt() > 1) 1 else 0
            )
        )
        if (this.label != 0) {
            throw IllegalStateException(
                StringDecoder.decode(
                    -29782208,
                    -999987533,
                    -834950325,
                    byteArrayOf(),
                    -436662678,
                    false
                )
            )
        }
        val exitId = EventTracker.EXIT_ID
        // The array length is 0 or 1 from one decoded comparison, and i stays 1 or drops to 0 from
        // another, which fixes the slot that receives the result value.
        val objArr = arrayOfNulls<Any>(
            if (StringDecoder.decode(-322433032, byteArrayOf(19), 76565934, -1235227305, -1249566493, false).toInt() > 0) {
                1
            } else {
                0
            }
        )
        if (StringDecoder.decode(byteArrayOf(1), -995015122, -955307439, 988969638, false).toInt() <= 1) {
            i = 0
        }
        // The raw result object is handed on, not a boxed Result.
        objArr[i] = obj.value
        EventTracker.dispatch(null, exitId, objArr)
        return Unit
    }
}
