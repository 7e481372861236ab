/*
 * Shows Displayable items in a RecyclerView, choosing each row's holder by the item's layout-id
 * viewType. Providers are registered with unary plus, and unknown viewTypes fall back to the
 * not-found holder.
 */
package com.selrilia.supersol.presentation.base.recycerview

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrilia.supersol.presentation.base.recycerview.holder.NotFoundViewHolderProvider

class BaseAdapter : RecyclerView.Adapter<BaseViewHolder<Displayable>>() {

    /**
     * Keyed by viewType, so a later provider with the same viewType replaces the earlier one.
     */
    private val providers = SparseArrayCompat<ViewHolderProvider<BaseViewHolder<Displayable>>>()
    private val notFoundProvider = NotFoundViewHolderProvider()

    init {
        +notFoundProvider
    }

    private val items: MutableList<Displayable> = mutableListOf()

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Displayable> {
        return providers[viewType]?.get(parent)
            ?: notFoundProvider.get(parent)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<Displayable>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The cast is unchecked, so a provider's holder must accept every item that carries its
     * viewType, or bind fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun addHolderProvider(provider: ViewHolderProvider<*>) {
        providers.put(
            provider.viewType,
            (provider as ViewHolderProvider<BaseViewHolder<Displayable>>)
        )
    }

    operator fun ViewHolderProvider<*>.unaryPlus() = addHolderProvider(this)

    operator fun List<ViewHolderProvider<*>>.unaryPlus() {
        forEach { addHolderProvider(it) }
    }

    fun setItems(items: List<Displayable>) {
        // Copies the items into the adapter's own list, then rebinds every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
