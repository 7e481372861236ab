/*
 * Enumerates a screen's events: six singletons with no payload, and one guide request that carries
 * a callback.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

sealed class ScreenEvent {
    data object FirstScreenEvent : ScreenEvent()
    data object SecondScreenEvent : ScreenEvent()
    data object ThirdScreenEvent : ScreenEvent()
    data object FourthScreenEvent : ScreenEvent()
    data object FifthScreenEvent : ScreenEvent()
    data object SixthScreenEvent : ScreenEvent()
    /**
     * Because onResult is a lambda, two instances are equal only when they hold the same function
     * object.
     */
    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit,
    ) : ScreenEvent()
}
