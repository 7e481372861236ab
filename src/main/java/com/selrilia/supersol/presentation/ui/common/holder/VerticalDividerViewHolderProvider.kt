/*
 * Creates VerticalDividerViewHolder instances around an inflated binding. Its viewType equals the
 * layout ID that VerticalDividerUiState passes to Displayable, so state and holder share one key.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class VerticalDividerViewHolderProvider : ViewHolderProvider<VerticalDividerViewHolder> {
    override val viewType: Int
        get() = VERTICAL_DIVIDER_LAYOUT_ID

    override fun get(parent: ViewGroup): VerticalDividerViewHolder {
        return VerticalDividerViewHolder(inflateBinding(parent))
    }

}
