/*
 * Exposes a Preferences flow as a flow of nullable values for one key. The constructor only stores
 * fields, so nothing runs until collect. Each collect wraps the downstream collector and key in a
 * new ValueFlowMapCollector. It then hands that wrapper and the continuation to AccessorInvoker
 * against the source flow.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueFlowMapFlow<T>(

    @JvmField val flow: Flow<Preferences>,

    @JvmField val key: Preferences.Key<T>

) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {

        // the parsed value is not used
        StringDecoder

            .decode(

                968469054,

                494922422,

                byteArrayOf(-4),

                -1517242749,

                -841117762,

                false

            )

            .toInt()

        // A fresh wrapper per collect means separate collections never share a downstream
        // collector.
        val actualCollector = ValueFlowMapCollector(

            collector,

            key

        )

        // the continuation is handed to the dispatched call, which may suspend
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->

            val args = arrayOfNulls<Any>(

                if (StringDecoder

                        .decode(

                            -185959605,

                            byteArrayOf(-92),

                            -141752371,

                            -233874911,

                            653718880,

                            false

                        )

                        .toInt() <= 3

                ) 2 else 3

            )

            // The array built just above has length 2 or 3 by its own decoded test. The wrapper
            // goes in slot 1 if this decoded number exceeds 1, and in slot 0 otherwise.
            args[if (StringDecoder

                    .decode(

                        968469054,

                        494922422,

                        byteArrayOf(-4),

                        -1517242749,

                        -841117762,

                        false

                    )

                    .toInt() > 1

            ) 1 else 0] = actualCollector

            // The continuation takes slot 1 when its decoded number is positive, and slot 0
            // otherwise. With a length-3 array, slot 2 stays null.
            args[if (StringDecoder

                    .decode(

                        byteArrayOf(-6),

                        359010169,

                        -1392532058,

                        false

                    )

                    .toInt() > 0

            ) 1 else 0] = continuation

            // The dispatch result is the suspend block's result. Collect therefore either finishes
            // at once or suspends until the continuation is resumed, and an exception thrown by
            // the dispatch propagates out of collect.
            AccessorInvoker.invokeAccessor(

                flow,

                AccessorInvoker.ACCESSOR_ID,

                args

            )

        }

    }

}
