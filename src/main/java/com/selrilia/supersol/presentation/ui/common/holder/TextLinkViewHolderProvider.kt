/*
 * Builds a TextLinkViewHolder from an inflated binding. Its viewType is the layout ID that
 * TextLinkUiState gives Displayable, so state and holder line up.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class TextLinkViewHolderProvider : ViewHolderProvider<TextLinkViewHolder> {
    override val viewType: Int
        get() = TEXT_LINK_LAYOUT_ID

    override fun get(parent: ViewGroup): TextLinkViewHolder {
        return TextLinkViewHolder(inflateBinding(parent))
    }

}
