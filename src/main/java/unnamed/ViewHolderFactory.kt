/*
 * Builds view holders for the permission-guide description item by inflating its data binding
 * through the inherited createBinding and wrapping it in ItemViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideDescriptionBinding

class ViewHolderFactory : ViewBindingFactory<ItemViewHolder> {
    /**
     * Computed once per factory instance and reported as the layout resource.
     */
    private val viewType = nextViewType() // 类型区分

    override fun getLayoutRes(): Int {
            return viewType
        }

    override fun <T : ViewDataBinding> createBinding(parent: ViewGroup): T { // 初始化ViewBinding
        var binding = super.createBinding<T>(parent)
        return binding
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder {
        val binding = createBinding<ItemPermissionGuideDescriptionBinding>(parent)
        return ItemViewHolder(binding)
    }
}
