/*
 * Pushes two messages to the pattern-auth view model when some input has been entered: a common
 * message from a string resource and an error message built from decoded text.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.CoroutineScope
import unnamed.StringDecoder
import unnamed.TextFactory

class ShinhanCertPatternAuthViewModelSetInputChanged1(
    private val inputLength: Int,
    private val model: ShinhanCertPatternAuthViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // A length of zero or less emits nothing to either flow.
        if (inputLength > 0) {
            // The spread array holds either one null format argument or none, depending on whether
            // a decoded value is greater than 1.
            model._commonMessage.emit(TextFactory.fromResource(R.string.login_sauth_pattern_desc, *(arrayOfNulls<String>(if ((StringDecoder.decodeB(652643778, 712005782, 1055434677, byteArrayOf(-42), false).toInt() > 1)) { 1 } else { 0 }))))
            model._errorMessage.emit(TextFactory.fromText(StringDecoder.decodeA(339116151, 219477532, byteArrayOf(), -1023780474, false)))
        }
    }
}
