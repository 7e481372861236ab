package unnamed

class LoginMethodViewHolder(
    val loginBinding: ItemLoginMethodBinding
) : ItemBindingViewHolder<LoginMethod>(loginBinding) {

    override fun bind(loginMethod: LoginMethod) {
        loginBinding.loginMethod = loginMethod
    }
}
