/*
 * Scrolls the all-menu list so the section for the chosen one-depth entry sits at the top.
 */
package com.selrilia.shared_platform.presentation.menu.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.selrilia.shared_platform.databinding.ShpActivityMenuBinding
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

fun SHPMenuActivity.scrollOneDepthItem(position: Int, oneDepthItem: ArrayList<ResponseMenuListItem>) {
    // Position 0 scrolls to the very start of the list.
    if (position == 0) {
        ((viewDataBinding as ShpActivityMenuBinding).shpMenuAllMenu.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(0, 0)
    } else {
        // Otherwise the target index is the previous entry's count, so position 3 scrolls to
        // oneDepthItem[2].count; a null count leaves the list where it is.
        oneDepthItem[position - 1].count?.also {
            ((viewDataBinding as ShpActivityMenuBinding).shpMenuAllMenu.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(it, 0)
        }
    }
}
