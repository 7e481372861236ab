/*
 * Binds a VerticalDividerUiState by handing the whole state, color and height in dp, to the
 * generated data binding.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemVerticalDividerBinding

class VerticalDividerViewHolder(
    val binding: ItemVerticalDividerBinding
): BaseViewHolder<VerticalDividerUiState>(binding) {

    override fun bind(item: VerticalDividerUiState) {
        binding.setItem(item)
    }
}
