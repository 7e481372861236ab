/*
 * Defines the closed set of UI actions: four argument-free actions as singleton objects, plus
 * three that carry a callback or a presentation model.
 */
package unnamed

import com.selrilia.supersol.presentation.model.NoticeUiModel
import com.selrilia.supersol.presentation.model.UpdateUiModel

sealed class UiAction {
    data object Back : UiAction()
    data object Retry : UiAction()
    data object Idle : UiAction()
    data object Dismiss : UiAction()

    /**
     * The chosen mode comes back as a Boolean through the callback, not as a value stored in the
     * action.
     */
    data class SelectTestSupportMode(val onSelected: (Boolean) -> Unit) : UiAction()
    data class ShowNotice(val model: NoticeUiModel) : UiAction()
    data class UpdateApp(val model: UpdateUiModel) : UiAction()
}
