/*
 * Creates NoDataViewHolder instances around an inflated ItemNoDataBinding. Its viewType is the
 * same ID that NoDataUiState gives Displayable, which pairs each state with this provider.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class NoDataViewHolderProvider : ViewHolderProvider<NoDataViewHolder> {
    override val viewType: Int
        get() = NO_DATA_LAYOUT_ID

    override fun get(parent: ViewGroup): NoDataViewHolder {
        return NoDataViewHolder(inflateBinding(parent))
    }

}
