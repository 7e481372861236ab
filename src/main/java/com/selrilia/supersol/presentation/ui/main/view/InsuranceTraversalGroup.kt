/*
 * Semantics block that sets isTraversalGroup on the receiver when a decoded number exceeds 0, so
 * accessibility traversal then treats the node's children as one group.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import unnamed.StringDecoder

private object InsuranceTraversalGroup : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup =
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(-77), -55763502, -2002808066, false).toInt() > 0
    }
}
