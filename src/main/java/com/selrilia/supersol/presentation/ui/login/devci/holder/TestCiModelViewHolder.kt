/*
 * Binds a TestCiModelUiState row by setting the whole state as the layout's item variable, so the
 * layout's bindings read its fields.
 */
package com.selrilia.supersol.presentation.ui.login.devci.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemDevCiItemBinding

class TestCiModelViewHolder(private val binding: ItemDevCiItemBinding) :
    BaseViewHolder<TestCiModelUiState>(binding) {

    override fun bind(item: TestCiModelUiState) {
        binding.item = item
    }

}
