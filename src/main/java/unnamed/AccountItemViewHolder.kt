/*
 * Binds an AccountItem by passing it to the binding as its view model.
 */
package unnamed

class AccountItemViewHolder(override val binding: ItemViewBinding) :
    ItemBindingViewHolder<AccountItem>(binding) {
    override fun bind(item: AccountItem) {
        binding.setViewModel(item)
    }
}
