package unnamed

class AccountItemViewHolder(private val binding: ItemViewBinding) :
    ItemBindingViewHolder<AccountItem>(binding) {
    override fun bind(item: AccountItem) {
        binding.setViewModel(item)
    }
}
