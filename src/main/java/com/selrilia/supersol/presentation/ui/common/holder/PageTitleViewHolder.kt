/*
 * Binds a PageTitleUiState into the page-title layout. Unlike the sibling holders, it does not
 * bind the state itself: it wraps the resource ID in a TextState.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemPageTitleBinding
import unnamed.TextState

class PageTitleViewHolder(
    val binding: ItemPageTitleBinding
): BaseViewHolder<PageTitleUiState>(binding) {

    override fun bind(item: PageTitleUiState) {
        // A new TextState is built on every bind, so the model always reflects the item currently
        // shown.
        binding.setModel(TextState(item.text))
    }
}
