/*
 * Binds a TextLinkUiState by giving the whole state, including its onClick lambda, to the
 * generated data binding.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemTextLinkBinding

class TextLinkViewHolder(
    val binding: ItemTextLinkBinding
): BaseViewHolder<TextLinkUiState>(binding) {

    override fun bind(item: TextLinkUiState) {
        binding.setItem(item)
    }
}
