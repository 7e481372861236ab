package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult

sealed class CredentialResult {


    data class Success(val result: AuthResult.AuthSuccess) : CredentialResult()


    data class InvalidCredential(
        val message: CredentialMessage, val onResult: (AlertDialogResult) -> Unit
    ) : CredentialResult()

    data object None : CredentialResult()
}
