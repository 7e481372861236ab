/*
 * Maps each incoming action type to a Boolean and passes it to a wrapped collector. Each emit
 * sends ENTER_ID and EXIT_ID dispatches, computes the mapped value, and sends it in a RETURN_ID
 * dispatch. The dispatch result, cast to Boolean, is what reaches downstream.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallDispatcher
import unnamed.StringDecoder

/** Maps each action type to a Boolean and forwards it downstream. */
class SpecialMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ShinhanCertAuthActionType> {
    override suspend fun emit(value: ShinhanCertAuthActionType) {
        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTER_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        372650920,
                        207015753,
                        byteArrayOf(18),
                        947851549,
                        false
                    ).toInt() > 1
                ) 1 else 0
            )
        )
        // The EXIT_ID array carries null in the slot chosen by a second decoded value.
        CallDispatcher.dispatch(null, CallDispatcher.EXIT_ID, arrayOfNulls<Any>(
            if (StringDecoder.decode(
                    2083636900,
                    135870104,
                    byteArrayOf(55),
                    false
                ).toInt() > 0
            ) 1 else 0
        ).also {
            it[if (StringDecoder.decode(
                    372650920,
                    207015753,
                    byteArrayOf(18),
                    947851549,
                    false
                ).toInt() > 1
            ) 1 else 0] = null
        })
        // Both return values are dropped, so these calls matter only through what decode itself
        // does.
        StringDecoder.decode(372650920, 207015753, byteArrayOf(18), 947851549, false).toInt()
        StringDecoder.decode(372650920, 207015753, byteArrayOf(18), 947851549, false).toInt()
        // VERIFICATION is compared with a threshold of 1, and every other action type with a
        // threshold of 0, using different decode arguments for each.
        val mapped = if (value != ShinhanCertAuthActionType.VERIFICATION) {
            StringDecoder.decode(2083636900, 135870104, byteArrayOf(55), false).toInt() > 0
        } else {
            StringDecoder.decode(372650920, 207015753, byteArrayOf(18), 947851549, false).toInt() > 1
        }
        // it[0] needs the 1-slot branch; a 0-slot array has no index 0.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.RETURN_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        2083636900,
                        135870104,
                        byteArrayOf(55),
                        false
                    ).toInt() > 0
                ) 1 else 0
            ).also { it[0] = mapped }
        ).also { downstream.emit(it as Boolean) }
    }
}
