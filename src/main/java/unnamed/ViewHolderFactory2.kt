/*
 * Builds ItemViewHolder4 from an inflated ItemBinding; each factory instance takes a fresh
 * ViewTypeIds id.
 */
package unnamed

import android.view.ViewGroup

class ViewHolderFactory2 : ViewBindingFactory<ItemViewHolder4> {
    private val viewType = ViewTypeIds.nextId()

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Returns that generated id, not a layout resource.
     */
    override fun getLayoutRes(): Int = viewType

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder4 {
        return ItemViewHolder4(createBinding<ItemBinding>(parent))
    }
}
