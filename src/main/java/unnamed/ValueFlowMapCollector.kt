/*
 * Adapts a downstream collector of key values into a collector of Preferences snapshots. Each
 * emitted snapshot is passed with the key to CallDispatcher2. The result goes to the downstream
 * collector through ApiCallDispatcher, together with the continuation. ValueFlowMapFlow creates
 * one of these on every collect.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class ValueFlowMapCollector<T>(

    @JvmField val collector: FlowCollector<T?>,

    @JvmField val key: Preferences.Key<T>

) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        // the parsed values are not used
        StringDecoder

            .decode(

                -903143682,

                -319186162,

                -1413762885,

                byteArrayOf(105),

                -735549362,

                false

            )

            .toInt()

        StringDecoder

            .decode(

                -903143682,

                -319186162,

                -1413762885,

                byteArrayOf(105),

                -735549362,

                false

            )

            .toInt()

        // The args array has length 1 when the decoded number is positive, and length 0 otherwise.
        // With length 0, the key store below throws ArrayIndexOutOfBoundsException.
        val args = arrayOfNulls<Any>(

            if (StringDecoder

                    .decode(

                        byteArrayOf(82),

                        2123184811,

                        -135901664,

                        1047611597,

                        -2018067826,

                        false

                    )

                    .toInt() > 0

            ) 1 else 0

        )

        // The key goes in slot 1 if the decoded number exceeds 1, and in slot 0 otherwise. The
        // slot must lie inside the array built above.
        args[if (StringDecoder

                .decode(

                    -903143682,

                    -319186162,

                    -1413762885,

                    byteArrayOf(105),

                    -735549362,

                    false

                )

                .toInt() > 1

        ) 1 else 0] = key

        // The lookupCode171 dispatch runs against the snapshot. Its Any? result is passed
        // downstream with no cast or null check, which fits the nullable T? collector. The
        // dispatch's return value then decides whether emit suspends.
        val x = CallDispatcher2.dispatch(

            value,

            CallDispatcher2.lookupCode171,

            args

        )

        // the continuation is handed to the dispatched call, which may suspend
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->

            ApiCallDispatcher.dispatch(

                collector,

                ApiCallDispatcher.CALL_ID,

                arrayOf<Any?>(

                    x,

                    continuation

                )

            )

        }

    }

}
