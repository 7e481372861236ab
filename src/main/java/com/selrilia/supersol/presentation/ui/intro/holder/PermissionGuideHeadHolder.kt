/*
 * Represents the header row of the permission guide, a field-less item paired with a holder that
 * hands the item to its binding. The provider creates these holders from a binding inflated for
 * the parent. The item's Displayable argument and the provider's viewType are the same layout id.
 */
package com.selrilia.supersol.presentation.ui.intro.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideHeadBinding

@LayoutRes
private val LAYOUT_ID = R.layout.item_permission_guide_head

class PermissionGuideHeadItem() : Displayable(LAYOUT_ID) {
}

class PermissionGuideHeadViewHolder(
    val binding: ItemPermissionGuideHeadBinding
) : BaseViewHolder<PermissionGuideHeadItem>(binding) {
    override fun bind(item: PermissionGuideHeadItem) {
        binding.item = item
    }
}

class PermissionGuideHeadViewHolderProvider : ViewHolderProvider<PermissionGuideHeadViewHolder> {
    /**
     * Reports the file-private layout id, the same value that PermissionGuideHeadItem passes to
     * Displayable.
     */
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): PermissionGuideHeadViewHolder {
        return PermissionGuideHeadViewHolder(
            inflateBinding<ItemPermissionGuideHeadBinding>(parent)
        )
    }
}
