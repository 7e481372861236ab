/*
 * Creates holders for one viewType, which also serves as the layout resource that inflateBinding
 * inflates.
 */
package com.selrilia.supersol.presentation.base.recycerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

interface ViewHolderProvider<H : BaseViewHolder<*>> {
    val viewType: Int

    fun get(parent: ViewGroup): H

    /**
     * Inflates without attaching to parent, since RecyclerView attaches rows itself. T is inferred
     * at the call site.
     */
    fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup): T {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
    }
}
