/*
 * Builds view holders for the permission guide's required-description item, giving its layout
 * resource and wrapping a binding that createBinding makes from the parent.
 */
package unnamed

import android.view.ViewGroup

internal class PermissionGuideRequiredDescriptionCreator : ItemViewHolderFactory<PermissionGuideRequiredDescriptionViewHolder> {
    override val layoutRes: Int = LayoutIds.permissionGuideRequiredDescription()

    override fun createViewHolder(parent: ViewGroup): PermissionGuideRequiredDescriptionViewHolder {
        return PermissionGuideRequiredDescriptionViewHolder(
            createBinding<ItemPermissionGuideRequiredDescriptionBinding>(parent)
        )
    }
}
