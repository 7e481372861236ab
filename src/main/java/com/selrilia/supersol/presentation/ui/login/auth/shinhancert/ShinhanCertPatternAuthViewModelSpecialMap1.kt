/*
 * Turns a flow of certificate auth action types into a flow of Booleans. Each collect call first
 * makes one StringDecoder call, then collects the upstream and passes every value through
 * ShinhanCertPatternAuthViewModelSpecialMap2.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StringDecoder

class ShinhanCertPatternAuthViewModelSpecialMap1(
    private val upstream: Flow<ShinhanCertAuthActionType>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        // result intentionally discarded
        StringDecoder.decodeG(-1280703911, -1681064718, -1180735797, -541751451, byteArrayOf(41), false).toInt()
        // The flow is cold, so every collect call collects the upstream again from the start.
        this.upstream.collect(ShinhanCertPatternAuthViewModelSpecialMap2(collector))
        return Unit
    }
}
