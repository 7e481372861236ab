package com.selrilia.supersol.presentation.ui.intro.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.BaseViewHolder
import com.selrilia.supersol.presentation.base.recycerview.Displayable
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import unnamed.ItemPermissionGuideRequiredDescriptionBinding

@LayoutRes
private val LAYOUT_ID = R.layout.item_permission_guide_required_description

/**
 * The note under the required permissions of the permission guide; its layout holds the image and the text, so the
 * item carries no data.
 */
class PermissionGuideRequiredDescriptionItem : Displayable(LAYOUT_ID)

class PermissionGuideRequiredDescriptionViewHolder(
    val binding: ItemPermissionGuideRequiredDescriptionBinding
) : BaseViewHolder<PermissionGuideRequiredDescriptionItem>(binding) {
    override fun bind(item: PermissionGuideRequiredDescriptionItem) = Unit
}

class PermissionGuideRequiredDescriptionViewHolderProvider :
    ViewHolderProvider<PermissionGuideRequiredDescriptionViewHolder> {
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): PermissionGuideRequiredDescriptionViewHolder {
        return PermissionGuideRequiredDescriptionViewHolder(
            inflateBinding<ItemPermissionGuideRequiredDescriptionBinding>(parent)
        )
    }
}
