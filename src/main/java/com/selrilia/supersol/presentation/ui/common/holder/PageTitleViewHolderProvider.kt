/*
 * Creates PageTitleViewHolder instances from an inflated binding. Its viewType equals the layout
 * ID that PageTitleUiState passes to Displayable, which links the two.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class PageTitleViewHolderProvider : ViewHolderProvider<PageTitleViewHolder> {
    override val viewType: Int
        get() = PAGE_TITLE_LAYOUT_ID

    override fun get(parent: ViewGroup): PageTitleViewHolder {
        return PageTitleViewHolder(inflateBinding(parent))
    }

}
