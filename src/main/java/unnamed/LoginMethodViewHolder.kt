/*
 * Binds a LoginMethod into a list row by setting it on the ItemLoginMethodBinding data-binding
 * variable.
 */
package unnamed

import com.selrilia.supersol.presentation.databinding.ItemLoginMethodBinding
import com.selrilia.domain.model.LoginMethod

class LoginMethodViewHolder(
    val loginBinding: ItemLoginMethodBinding
) : ItemBindingViewHolder<LoginMethod>(loginBinding) {

    override fun bind(loginMethod: LoginMethod) {
        loginBinding.loginMethod = loginMethod
    }
}
