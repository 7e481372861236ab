/*
 * Represents the description row of the permission guide, an item with no data of its own. The
 * provider wraps a binding inflated for the parent in a holder, and bind passes the item to that
 * binding. The item and the provider share one file-private layout id, used as the Displayable
 * argument and as viewType.
 */
package com.selrilia.supersol.presentation.ui.intro.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideDescriptionBinding

@LayoutRes
private val LAYOUT_ID = R.layout.item_permission_guide_description

/**
 * The item has no fields, so every instance gives the layout the same content.
 */
class PermissionGuideDescriptionItem() : Displayable(LAYOUT_ID) {
}

class PermissionGuideDescriptionViewHolder(
    val binding: ItemPermissionGuideDescriptionBinding
) : BaseViewHolder<PermissionGuideDescriptionItem>(binding) {
    override fun bind(item: PermissionGuideDescriptionItem) {
        // The item goes into a binding variable named viewModel, even though it is not a view
        // model, and that name must match the variable declared in the layout.
        binding.viewModel = item
    }
}

class PermissionGuideDescriptionViewHolderProvider :
    ViewHolderProvider<PermissionGuideDescriptionViewHolder> {
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): PermissionGuideDescriptionViewHolder {
        return PermissionGuideDescriptionViewHolder(
            inflateBinding<ItemPermissionGuideDescriptionBinding>(parent)
        )
    }
}
