/*
 * When the entered length becomes positive, emits a text built from a decoded string to the view
 * model's error message flow.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import unnamed.StringDecoder
import unnamed.TextFactory

internal suspend fun SAuthPatternLoginViewModel.emitInputChanged(length: Int) {
    // A length of zero emits nothing, so the current message is left as it was.
    if (length > 0) _errorMessage.emit(
        TextFactory.ofOrEmpty(
            StringDecoder.decode(1903841228, byteArrayOf(), -1360313291, -20792093, -1749457171, false)
        )
    )
}
