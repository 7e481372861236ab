/*
 * Builds login-method item view holders. Each instance takes its view type from ViewTypeProvider
 * once, and getLayoutRes returns that same value as the layout resource.
 */
package unnamed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.selrilia.supersol.presentation.databinding.ItemLoginMethodBinding

class ItemBindingFactory : ItemBinding<ItemViewHolder> {
    private val viewType: Int = ViewTypeProvider.nextViewType()

    override fun getLayoutRes(): Int = viewType

    override fun <T : ViewDataBinding> createBinding(parent: ViewGroup): T = super.createBinding<T>(parent)

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The binding itself comes from ItemBinding's default createBinding.
        return ItemViewHolder(createBinding<ItemLoginMethodBinding>(parent))
    }
}
