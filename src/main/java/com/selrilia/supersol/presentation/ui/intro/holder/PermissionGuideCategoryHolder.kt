/*
 * Represents a category-title row of the permission guide and turns it into a view. The item
 * carries a string resource id. The provider wraps a binding inflated for the parent in a holder,
 * and bind hands the item to that binding. The same layout id is both the item's Displayable
 * argument and the provider's viewType.
 */
package com.selrilia.supersol.presentation.ui.intro.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideCategoryBinding

/**
 * This constant is private at top level, so it is visible only inside this file, and each sibling
 * holder file can declare its own LAYOUT_ID without clashing.
 */
@LayoutRes
private val LAYOUT_ID = R.layout.item_permission_guide_category

class PermissionGuideCategoryItem(
    @StringRes
    val title: Int,
) : Displayable(LAYOUT_ID)

class PermissionGuideCategoryViewHolder(
    val binding: ItemPermissionGuideCategoryBinding
) : BaseViewHolder<PermissionGuideCategoryItem>(binding) {
    /**
     * Assigns the whole item to the layout's titledItem data-binding variable, so renaming that
     * variable in the XML also means changing this setter.
     */
    override fun bind(item: PermissionGuideCategoryItem) {
        binding.titledItem = item
    }
}

class PermissionGuideCategoryViewHolderProvider :
    ViewHolderProvider<PermissionGuideCategoryViewHolder> {
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): PermissionGuideCategoryViewHolder {
        return PermissionGuideCategoryViewHolder(
            inflateBinding<ItemPermissionGuideCategoryBinding>(parent)
        )
    }
}
