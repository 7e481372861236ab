package unnamed

internal sealed class ResultState {
	object LoadingState : ResultState()
	object EmptyState : ResultState()
}
