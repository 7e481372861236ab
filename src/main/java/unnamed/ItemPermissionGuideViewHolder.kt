/*
 * Binds an ItemPermissionGuide to its data-binding layout by setting it as the binding's model.
 */
package unnamed

class ItemPermissionGuideViewHolder(val binding: ItemPermissionGuideRequiredDescriptionBinding ) : ItemBindingViewHolder<ItemPermissionGuide>(binding) {
    override fun bind(item: ItemPermissionGuide) {
        binding.model = item
    }
}
