/*
 * Lists the steps the intro flow asks its screen to run before a goal is reached: permission
 * checks, the permission guide, test support mode, app updates and notices.
 */
package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.supersol.presentation.model.NoticeUiModel
import com.selrilia.supersol.presentation.model.UpdateUiModel

sealed class IntroProgressEvent {
    data object CheckMandatoryPermission : IntroProgressEvent()

    data object CheckOptionalPermission : IntroProgressEvent()

    data object ShowPermissionGuide : IntroProgressEvent()

    data object HidePermissionGuide : IntroProgressEvent()

    /**
     * The choice comes back through the onSelected callback, not through a separate event.
     */
    data class SelectTestSupportMode(
        val onSelected: (isTestSupportMode: Boolean) -> Unit
    ) : IntroProgressEvent()

    data class UpdateApp(
        val model: UpdateUiModel
    ) : IntroProgressEvent()

    data class ShowNotice(
        val model: NoticeUiModel
    ) : IntroProgressEvent()
}
