/*
 * Pushes an error message into the pattern-auth view model's error flow when input has failed.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import unnamed.StringDecoder
import unnamed.TextFactory

private suspend fun SAuthPatternAuthViewModel.setInputChangedAction(failedCount: Int) {
    // A count of zero or less emits nothing.
    if (failedCount > 0) {
        _errorMessage.emit(
            TextFactory.ofText(
                StringDecoder.decode(-833189657, byteArrayOf(), -203570634, -973984390, false)
            )
        )
    }
}
