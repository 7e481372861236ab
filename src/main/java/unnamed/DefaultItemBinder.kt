/*
 * Supplies the default item layout and wraps a binding created in the parent into an
 * ItemViewHolder.
 */
package unnamed

import android.view.ViewGroup

class DefaultItemBinder : ItemBinder<ItemViewHolder> {
    override fun getLayoutRes(): Int {
        return viewType
    }

    /**
     * The layout resource also serves as the view type.
     */
    val viewType: Int = LayoutIds.defaultLayoutRes()

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(this.createBinding<ItemBinding>(parent))
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
