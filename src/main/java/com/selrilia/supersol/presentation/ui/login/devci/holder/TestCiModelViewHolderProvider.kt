/*
 * Creates TestCiModelViewHolder rows. viewType is the same LAYOUT_ID that TestCiModelUiState
 * passes to Displayable, and get wraps a binding made by inflateBinding(parent).
 */
package com.selrilia.supersol.presentation.ui.login.devci.holder

import android.view.ViewGroup

import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemDevCiItemBinding

class TestCiModelViewHolderProvider : ViewHolderProvider<TestCiModelViewHolder> {

    override val viewType: Int = LAYOUT_ID

    override fun get(parent: ViewGroup): TestCiModelViewHolder {
        return TestCiModelViewHolder(inflateBinding(parent))
    }

}
