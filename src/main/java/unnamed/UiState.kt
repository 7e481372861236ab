package unnamed

sealed class UiState {
    // 초기 상태
    object Idle : UiState()
    // 로딩
    object Loading : UiState()
    // 성공
    object Done : UiState()
    // 에러
    data class Failure(val errorCode: Int) : UiState()
}
