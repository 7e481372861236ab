/*
 * Represents a permission-guide entry row whose icon, title and description are all resource ids,
 * and renders it. The provider inflates the entry binding for a parent and wraps it in a holder,
 * and bind then passes the item to that binding. One layout id serves both as the item's
 * Displayable argument and as the provider's viewType.
 */
package com.selrilia.supersol.presentation.ui.intro.holder

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideEntryBinding

@LayoutRes
private val LAYOUT_ID = R.layout.item_permission_guide_entry

/**
 * The fields hold resource ids, not the drawable or the text itself, and the annotations let lint
 * flag an id of the wrong resource type.
 */
class PermissionGuideEntryItem(
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
) : Displayable(LAYOUT_ID) {
}

class PermissionGuideEntryViewHolder(
    val binding: ItemPermissionGuideEntryBinding
) : BaseViewHolder<PermissionGuideEntryItem>(binding) {
    override fun bind(item: PermissionGuideEntryItem) {
        // Assigns the item to the layout's item variable, and the holder keeps no state of its own
        // besides the binding.
        binding.item = item
    }
}

class PermissionGuideEntryViewHolderProvider : ViewHolderProvider<PermissionGuideEntryViewHolder> {
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): PermissionGuideEntryViewHolder {
        return PermissionGuideEntryViewHolder(
            inflateBinding<ItemPermissionGuideEntryBinding>(parent)
        )
    }
}
