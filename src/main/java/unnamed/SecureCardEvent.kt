/*
 * Sealed event type whose one case, Result, carries a SecureCardResult.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.securitymedia.securecard.SecureCardResult

internal sealed class SecureCardEvent {
    data class Result(val result: SecureCardResult): SecureCardEvent()
}
