package unnamed

import android.content.Context
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder template for [ViewItem], that is backed by data binding object.
 *
 * Ties the binding's lifecycle owner to the [ViewTreeLifecycleOwner] of the item view.
 */
abstract class ItemBindingViewHolder<ITEM : ViewItem>(
    /**
     * The [ViewDataBinding] backing this holder.
     */
    open val binding: ViewDataBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The context of the item view.
     */
    val itemContext: Context get() = itemView.context

    init {
        // Use the view tree's lifecycle owner once the item view is attached
        itemView.doOnAttach {
            binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
        }
        // Release the lifecycle owner once the item view is detached
        itemView.doOnDetach {
            binding.lifecycleOwner = null
        }
    }

    /**
     * Bind the [item] into this holder view and/or binding object.
     */
    abstract fun bind(item: ITEM)
}
