package com.selrilia.supersol.presentation.ui.notice

// 뷰로 전달할 웹뷰 로드 명령 정의
sealed class NoticeWebUi {
    /**
     * Holds only the URL; the view performs the actual load.
     */
    data class LoadUrl(val url: String) : NoticeWebUi()
}
