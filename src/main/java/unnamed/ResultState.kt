/*
 * A result is a success holding a LoginResult.Success, loading, or empty.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class ResultState {
    data class Success(val result: LoginResult.Success) : ResultState()

    object LoadingState : ResultState()
    object EmptyState : ResultState()
}
