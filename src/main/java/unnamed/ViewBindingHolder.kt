/*
 * Holds an ItemViewBinding and passes each bound BindingItem to its bindItem.
 */
package unnamed

class ViewBindingHolder(
    val binding3: ItemViewBinding
) : BaseViewDataBindingHolder<BindingItem>(binding3) {

    override fun bind(item: BindingItem) {
        binding3.bindItem(item)
    }

}
