/*
 * Binds a NoticeNormalUiState by passing the whole state to the generated data binding. Any
 * reading of its UiText happens inside the binding.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemNoticeNormalBinding

class NoticeNormalViewHolder(
    private val binding: ItemNoticeNormalBinding
) : BaseViewHolder<NoticeNormalUiState>(binding) {

    override fun bind(item: NoticeNormalUiState) {
        binding.setItem(item)
    }
}
