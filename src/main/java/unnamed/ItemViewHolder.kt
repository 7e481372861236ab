/*
 * Binds an IntroScreen item by setting it as the model of the
 * ItemPermissionGuideDescriptionBinding.
 */
package unnamed

import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideDescriptionBinding

class ItemViewHolder(
    val presenter: ItemPermissionGuideDescriptionBinding
) :
    ItemBindingViewHolder<IntroScreen>(presenter) {

    override fun bind(item: IntroScreen) {
        // presenter is also the base binding, whose lifecycle owner follows view attach and
        // detach.
        presenter.model = item
    }
}
