/*
 * Binds a NoDataUiState by handing the whole state object to the generated data binding. The
 * holder stores nothing beyond that binding.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemNoDataBinding

class NoDataViewHolder(
    private val binding: ItemNoDataBinding
) : BaseViewHolder<NoDataUiState>(binding) {

    override fun bind(item: NoDataUiState) {
        binding.setItem(item)
    }
}
