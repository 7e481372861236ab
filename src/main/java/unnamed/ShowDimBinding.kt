/*
 * Binds a TextState to a page title row by setting it as the layout's model.
 */
package unnamed

import com.selrilia.supersol.presentation.databinding.ItemPageTitleBinding

class ShowDimBinding(
    val binding: ItemPageTitleBinding
) : ItemBindingViewHolder<TextState>(binding) {
    override fun bind(item: TextState) {
        binding.apply {
            model = item
        }
    }
}
