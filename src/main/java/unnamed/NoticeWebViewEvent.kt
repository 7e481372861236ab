package unnamed

/** What the web notice screen does for its view model (`NoticeWebViewModel` -> `NoticeFullWebDialogFragment`). */
sealed class NoticeWebViewEvent {
    /** Show the notice page at [url]. */
    data class LoadUrl(val url: String) : NoticeWebViewEvent()
}
