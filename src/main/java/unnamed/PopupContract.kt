package unnamed

class PopupContract {
    sealed class PopupEvent {
        data class ShowEventPopup(val isShow: Boolean) : PopupEvent()
        data class ShowNoticePopup(val isShow: Boolean) : PopupEvent()
        object HidePopup : PopupEvent()
    }

    data class PopupUiState(
        val isPopupVisible: Boolean = false,
        val isEventPopupVisible: Boolean = false,
        val isNoticePopupVisible: Boolean = false
    ) : Tag
}
