/*
 * Binds a VerticalSpaceItem by passing the whole item, which carries only its height in dp, to the
 * generated data binding.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemVerticalSpaceBinding

class VerticalSpaceViewHolder(
    val binding: ItemVerticalSpaceBinding
): BaseViewHolder<VerticalSpaceItem>(binding) {

    override fun bind(item: VerticalSpaceItem) {
        binding.setItem(item)
    }
}
