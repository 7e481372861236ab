/*
 * Holds two separate popup models, each pairing flag-carrying messages with a state of booleans
 * that all default to false, so a freshly built state shows nothing. PopupEvent goes with
 * PopupUiState and Intent with UiPopupState; nothing here maps one onto the other.
 */
package unnamed

class PopupContract {
    sealed class PopupEvent {
        data class ShowEventPopup(val isShow: Boolean) : PopupEvent()
        data class ShowNoticePopup(val isShow: Boolean) : PopupEvent()
        /**
         * Unlike the two Show events, HidePopup takes no flag.
         */
        object HidePopup : PopupEvent()
    }

    data class PopupUiState(
        val isPopupVisible: Boolean = false,
        val isEventPopupVisible: Boolean = false,
        val isNoticePopupVisible: Boolean = false
    ) : Tag

    // The popup intents and state of the super app's screens (BaseViewModel.handleIntent, BaseActivity's popups).
    sealed class Intent {
        data object ShowWelcome : Intent()
        data class SetDream(val isVisible: Boolean) : Intent()
        data class SetPilot(val isVisible: Boolean) : Intent()
        data object NoticeReceived : Intent()
        data class UpdateNoticeState(val isShown: Boolean) : Intent()
        data class UpdateEventState(val isShown: Boolean) : Intent()
    }

    /**
     * Only isEventShown and isNoticeShown feed isDimVisible; the welcome, dream, pilot and
     * notice-received flags leave the dim unchanged.
     */
    data class UiPopupState(
        val isWelcome: Boolean = false,
        val isDream: Boolean = false,
        val isPilot: Boolean = false,
        val isNoticeReceived: Boolean = false,
        val isNoticeShown: Boolean = false,
        val isEventShown: Boolean = false,
    ) {
        /** The screen is dimmed while an event or notice popup is shown. */
        val isDimVisible: Boolean get() = isEventShown || isNoticeShown
    }
}
