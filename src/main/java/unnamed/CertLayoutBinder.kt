/*
 * Binds the layout id taken from PermissionGuideLayout to ItemViewHolder3, building each holder's
 * binding from the parent group.
 */
package unnamed

import android.view.ViewGroup

class CertLayoutBinder: ItemViewHolderBinding<ItemViewHolder3>  {
    private val layoutId = PermissionGuideLayout.layoutId()

    override val layoutRes: Int
        get() = layoutId

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder3 {
        return ItemViewHolder3(createBinding(parent))
    }
}
