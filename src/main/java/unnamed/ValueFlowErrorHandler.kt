/*
 * Handles a failure in a Preferences flow, and its signature matches the handler block taken by
 * the catch operator of kotlinx flows. An IOException is answered with a Preferences value
 * obtained from DispatchTable. That value and the coroutine continuation are then passed to
 * ApiCallDispatcher against the collector. Any other throwable is rethrown.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class ValueFlowErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Preferences>, exception: Throwable) {

        val error = exception

        if (error is IOException) {

            // The MUT_CODE dispatch gets a null receiver and an all-null argument array of length
            // 1 or 0, chosen by whether the decoded number exceeds 1. The result is cast to
            // Preferences, so a result of any other type throws ClassCastException here.
            val empty = DispatchTable

                .invokeDispatch(

                    null,

                    DispatchTable.MUT_CODE,

                    arrayOfNulls<Any>(

                        if (StringDecoder

                                .decode(

                                    -1700530351,

                                    -691692102,

                                    2036829315,

                                    byteArrayOf(4),

                                    84788870,

                                    false

                                )

                                .toInt() > 1

                        ) 1 else 0

                    )

                ) as Preferences

            // the continuation is handed to the dispatched call, which may suspend
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->

                val args = arrayOfNulls<Any>(

                    if (StringDecoder

                            .decode(

                                798312881,

                                -359954479,

                                byteArrayOf(-85),

                                1542327030,

                                false

                            )

                            .toInt() > 1

                    ) 2 else 1

                )

                // This index test repeats the decode used a few lines above, so the slot is 1 or 0
                // by the same rule. The index must fall inside the array sized just before, or the
                // store throws ArrayIndexOutOfBoundsException.
                args[if (StringDecoder

                        .decode(

                            -1700530351,

                            -691692102,

                            2036829315,

                            byteArrayOf(4),

                            84788870,

                            false

                        )

                        .toInt() > 1

                ) 1 else 0] = empty

                // The continuation goes in slot 0 when this decoded number is at most 0, and in
                // slot 1 otherwise. If both stores land on one slot, the later one replaces the
                // earlier value.
                args[if (StringDecoder

                        .decode(

                            byteArrayOf(84),

                            -1909991923,

                            -193015545,

                            false

                        )

                        .toInt() <= 0

                ) 0 else 1] = continuation

                // Whatever this dispatch returns becomes the block's result. A suspension marker
                // therefore suspends the handler until the continuation is resumed, and any other
                // value finishes the handler at once.
                ApiCallDispatcher.dispatch(

                    collector,

                    ApiCallDispatcher.CALL_ID,

                    args

                )

            }

        } else {

            // Only IOException is absorbed, so cancellation and every other error reaches the
            // caller unchanged.
            throw error

        }

    }

}
