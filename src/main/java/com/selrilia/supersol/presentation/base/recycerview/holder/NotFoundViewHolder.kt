/*
 * Fallback row shown when no provider matches an item's viewType. It prints the item's class and
 * layout name.
 */
package com.selrilia.supersol.presentation.base.recycerview.holder

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.databinding.ItemNotFoundViewTypeBinding

internal val LAYOUT_ID = R.layout.item_not_found_view_type

internal class NotFoundViewHolder(private val binding: ItemNotFoundViewTypeBinding) :
    BaseViewHolder<Displayable>(binding) {
    init {
        // Kept out of the recycle pool, so each unmatched item gets a fresh holder instead of a
        // reused one.
        setIsRecyclable(false)
    }

    override fun bind(item: Displayable) {
        // getResourceName throws if viewType is not a valid resource id.
        binding.text =
            "Not found view holder provider.\n" +
                    "Item ${item::class.java.simpleName}\n" +
                    "Layout ${context.resources.getResourceName(item.viewType)}"
    }
}
