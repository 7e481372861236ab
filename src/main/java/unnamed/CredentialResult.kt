/*
 * Represents a credential outcome as a login success, an invalid credential with a message and
 * dialog callback, or none.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class CredentialResult {


    data class Success(val result: LoginResult.Success) : CredentialResult()


    /**
     * Data-class equality compares onResult by reference, so equal messages with different lambdas
     * are unequal.
     */
    data class InvalidCredential(
        val message: UiText, val onResult: (AlertDialogResult) -> Unit
    ) : CredentialResult()

    data object None : CredentialResult()
}
