/*
 * Creates LoginMethodViewHolder rows. viewType is this package's LAYOUT_ID, the id
 * LoginMethodUiState passes to Displayable, which pairs the two, and get wraps a binding from
 * inflateBinding(parent).
 */
package com.selrilia.supersol.presentation.ui.login.holder

import android.view.ViewGroup

import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemLoginMethodBinding

class LoginMethodViewHolderProvider :
    ViewHolderProvider<LoginMethodViewHolder> {

    override val viewType: Int = LAYOUT_ID

    override fun get(parent: ViewGroup): LoginMethodViewHolder {
        return LoginMethodViewHolder(inflateBinding(parent))
    }

}
