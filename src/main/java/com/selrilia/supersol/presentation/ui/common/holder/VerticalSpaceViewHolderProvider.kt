/*
 * Builds a VerticalSpaceViewHolder from an inflated binding. Its viewType matches the layout ID
 * that VerticalSpaceItem passes to Displayable, which pairs the item with this provider.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class VerticalSpaceViewHolderProvider : ViewHolderProvider<VerticalSpaceViewHolder> {
    override val viewType: Int
        get() = VERTICAL_SPACE_LAYOUT_ID

    override fun get(parent: ViewGroup): VerticalSpaceViewHolder {
        return VerticalSpaceViewHolder(inflateBinding(parent))
    }

}
