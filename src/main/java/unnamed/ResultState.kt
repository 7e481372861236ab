package unnamed

sealed class ResultState {
    data class Success(val result: AuthState.AuthSuccess) : ResultState()

    object LoadingState : ResultState()
    object EmptyState : ResultState()
}
