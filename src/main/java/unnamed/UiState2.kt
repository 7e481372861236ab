/*
 * A closed set of three UI states, none carrying data.
 */
package unnamed

sealed class UiState2 {

    data object Idle : UiState2()

    data object Empty : UiState2()

    data object Hidden: UiState2()
}
