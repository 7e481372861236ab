package com.selrilia.supersol.presentation.ui.deeplink

import com.selrilia.supersol.presentation.model.GoEntryModel
import org.json.JSONObject

sealed class EntryUiEvent {
    /**
     * SOL App 실행하기
     */
    data class LaunchSolAppAndFinish(val url: String? = null) : EntryUiEvent()
    /**
     * SOL App 다운받는 앱스토어로 이동하기
     * @property url 앱스토어 url
     */
    data class GoAppStoreAndFinish(val url: String) : EntryUiEvent()

    data object Finish : EntryUiEvent()

    data class GoIntro(val model: GoEntryModel) : EntryUiEvent()
    /**
     * params defaults to null, so a menu can be opened with menuId alone.
     */
    data class GoDeepLink(val menuId: String, val params: JSONObject? = null) : EntryUiEvent()
}
