/*
 * Semantics lambda that sets isTraversalGroup to true only when a decoded string parses to a
 * positive integer.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import unnamed.StringDecoder

val BannerInputContentItemTraversal = object : (SemanticsPropertyReceiver) -> Unit {

    // Integer.parseInt throws NumberFormatException if the decoded string is not numeric.
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.isTraversalGroup = Integer.parseInt(StringDecoder.decodeThreeKeysBytes(597057815, -1267532674, 1158042572, byteArrayOf(112), false)) > 0 }
}
