/*
 * Exposes a Flow of action types as a Flow<Boolean>: collect sends every source item through
 * SpecialMapCollector to the caller's collector. The trailing ENTER_ID dispatch runs only after
 * the source completes, and it is skipped if collection throws.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallDispatcher
import unnamed.StringDecoder

class SpecialMapFlow(
    private val source: Flow<ShinhanCertAuthActionType>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Computed before collection starts; the result is discarded.
        StringDecoder.decode(
            -116154367,
            byteArrayOf(-38),
            574294117,
            false
        ).toInt()
        source.collect(SpecialMapCollector(collector))

        CallDispatcher.dispatch(
            null,
            CallDispatcher.ENTER_ID,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(
                        -116154367,
                        byteArrayOf(-38),
                        574294117,
                        false
                    ).toInt() <= 1
                ) 0 else 1
            )
        )
    }
}
