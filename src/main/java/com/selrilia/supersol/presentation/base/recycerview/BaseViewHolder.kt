/*
 * Base holder that links a data-binding root view to the lifecycle owner found in its view tree
 * while attached. Subclasses only implement bind.
 */
package com.selrilia.supersol.presentation.base.recycerview

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<ITEM : Displayable>(
    private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    protected val context: Context
        get() = itemView.context

    /**
     * The owner comes from the view tree, which can be reached only once itemView is attached.
     * When the view is not yet attached, the lookup waits for the first attach, and the listener
     * removes itself.
     */
    init {
        if (ViewCompat.isAttachedToWindow(itemView)) {
            binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        // A detach listener that clears the owner is added only when the view is already attached
        // at construction. Otherwise the owner is just reset to null here.
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            binding.lifecycleOwner = null
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    binding.lifecycleOwner = null
                }
            })
        }
    }

    abstract fun bind(item: ITEM)
}
