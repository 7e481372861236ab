/*
 * Sealed two-state hierarchy whose singleton objects mark a screen as active or inactive.
 */
package unnamed

// 화면 상태
sealed class ScreenState {
    object Inactive : ScreenState()
    object Active : ScreenState()
}
