/*
 * Builds a NoticeNormalViewHolder from an inflated binding. Its viewType matches the layout ID
 * that NoticeNormalUiState passes to Displayable, so state and provider share one key.
 */
package com.selrilia.supersol.presentation.ui.common.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider

class NoticeNormalViewHolderProvider : ViewHolderProvider<NoticeNormalViewHolder> {
    override val viewType: Int
        get() = NOTICE_NORMAL_LAYOUT_ID

    override fun get(parent: ViewGroup): NoticeNormalViewHolder {
        return NoticeNormalViewHolder(inflateBinding(parent))
    }

}
