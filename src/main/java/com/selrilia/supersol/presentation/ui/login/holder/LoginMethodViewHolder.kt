/*
 * Binds a LoginMethodUiState row by passing it to the generated loginMethod variable setter, so
 * the layout's expressions can read its fields.
 */
package com.selrilia.supersol.presentation.ui.login.holder

import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.databinding.ItemLoginMethodBinding

class LoginMethodViewHolder(
    val binding: ItemLoginMethodBinding
) : BaseViewHolder<LoginMethodUiState>(binding) {

    override fun bind(item: LoginMethodUiState) {
        binding.setLoginMethod(item)
    }

}
