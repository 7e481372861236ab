/*
 * Builds permission guide entry view holders, each wrapping a binding created for the given parent
 * group.
 */
package unnamed

import android.view.ViewGroup

class BindingFactory : ViewBindingFactory<PermissionGuideEntryAdapter.ItemViewHolder> {
    /**
     * Resolved once per factory instance, so every getLayoutRes call returns the same value.
     */
    private val layoutId = PermissionGuideEntryLayout.resolveLayoutRes()

    override fun getLayoutRes(): Int = layoutId

    override fun createViewHolder(group: ViewGroup): PermissionGuideEntryAdapter.ItemViewHolder {
        return PermissionGuideEntryAdapter.ItemViewHolder(this.createBinding(group))
    }
}
