/*
 * Supplies the not-found holder under its own layout id, so BaseAdapter can both register it and
 * call it directly for unmatched viewTypes.
 */
package com.selrilia.supersol.presentation.base.recycerview.holder

import android.view.ViewGroup
import com.selrilia.supersol.presentation.base.recycerview.ViewHolderProvider
import com.selrilia.supersol.presentation.databinding.ItemNotFoundViewTypeBinding

internal class NotFoundViewHolderProvider : ViewHolderProvider<NotFoundViewHolder> {
    override val viewType = LAYOUT_ID

    override fun get(parent: ViewGroup): NotFoundViewHolder {
        return NotFoundViewHolder(inflateBinding<ItemNotFoundViewTypeBinding>(parent))
    }
}
