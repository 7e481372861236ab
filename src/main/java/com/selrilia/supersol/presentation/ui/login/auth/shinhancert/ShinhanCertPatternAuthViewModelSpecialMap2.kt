/*
 * Maps each ShinhanCertAuthActionType received from the upstream flow to one Boolean and emits it
 * to the wrapped downstream collector. Emission suspends until the downstream accepts the value.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringDecoder

class ShinhanCertPatternAuthViewModelSpecialMap2(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<ShinhanCertAuthActionType> {
    override suspend fun emit(value: ShinhanCertAuthActionType): Unit {
        // results intentionally discarded
        StringDecoder.decodeE(-707873496, 501661568, byteArrayOf(-38), 358676431, -1948302607, false).toInt()
        StringDecoder.decodeE(-707873496, 501661568, byteArrayOf(-38), 358676431, -1948302607, false).toInt()
        // LOGIN yields whether one decoded value is above 0. Every other action type yields
        // whether a second decoded value is above 1, and that second value comes from the same
        // call made twice just before.
        collector.emit((if ((value == ShinhanCertAuthActionType.LOGIN)) { (StringDecoder.decodeE(396270154, -1274988329, byteArrayOf(100), 2071683793, -376449141, false).toInt() > 0) } else { (StringDecoder.decodeE(-707873496, 501661568, byteArrayOf(-38), 358676431, -1948302607, false).toInt() > 1) }))
    }
}
