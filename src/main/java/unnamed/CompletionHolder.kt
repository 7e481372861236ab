/*
 * Pairs a UiText target with a completion callback as a list item using the text-link layout.
 */
package unnamed

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText

class CompletionHolder(
    val target: UiText,
    val onComplete: () -> Unit
) : ViewItem(R.layout.item_text_link) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
