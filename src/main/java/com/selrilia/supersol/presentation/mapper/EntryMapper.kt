/*
 * Turns a deep link into the event the entry screen acts on. Page and message box links either go
 * straight to a menu when the app is running or go through the intro with a GoEntryModel when it
 * is not, while store and SOL app links always become launch-and-finish events.
 */
package com.selrilia.supersol.presentation.mapper

import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.extension.toJsonObjectOrNull
import com.selrilia.supersol.presentation.model.GoEntryModel
import com.selrilia.supersol.presentation.ui.deeplink.EntryUiEvent
import org.json.JSONObject

fun DeepLinkModel.toEntryUiEvent(
    isRunning: Boolean,
    isPreviewEnabled: Boolean
): EntryUiEvent {
    return when (this) {
        is DeepLinkModel.GoPage -> {
            if (isRunning) {
                EntryUiEvent.GoDeepLink(menuId = menuId, params = params?.toJsonObjectOrNull())
            } else {
                EntryUiEvent.GoIntro(GoEntryModel(menuId, params))
            }
        }

        is DeepLinkModel.GoMsgBox -> {
            val menuId = if (isPreviewEnabled) "ACXIN01010010" else "ACXIN05010010"
            // A null params string starts from an empty JSON object, and the message box fields
            // are then added on top of any keys the link already carried.
            val params = JSONObject(this.params ?: "{}").apply {
                // The tab key is written only when preview is disabled. The sub tab and push
                // fields are always written.
                if (!isPreviewEnabled) putString("tab", this@toEntryUiEvent.msgBoxTab.value)
                putString("subTab", this@toEntryUiEvent.msgBoxSubTab.value)
                putString("push_code", this@toEntryUiEvent.msgBoxParam.pushCode)
                putString("com_cd", this@toEntryUiEvent.msgBoxParam.comCd)
                putString("type", this@toEntryUiEvent.msgBoxParam.type)
                putString("title", this@toEntryUiEvent.msgBoxParam.title)
            }

            if (isRunning) {
                EntryUiEvent.GoDeepLink(menuId = menuId, params = params)
            } else {
                // The intro path receives the merged JSON serialized back to a string, because
                // GoEntryModel carries params as text.
                EntryUiEvent.GoIntro(GoEntryModel(menuId = menuId, params = params.toString()))
            }
        }

        is DeepLinkModel.LaunchSolApp -> {
            EntryUiEvent.LaunchSolAppAndFinish(url = url)
        }

        is DeepLinkModel.GoAppStore -> {
            EntryUiEvent.GoAppStoreAndFinish(url = url)
        }
    }
}
