/*
 * Builds data-binding ViewHolders: each implementer supplies a layout resource and a ViewHolder
 * factory, and createBinding inflates that layout into a binding of whatever type the caller asks
 * for.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * ViewDataBinding 기반 ViewHolder 팩토리
 * */
interface ViewBindingFactory<H : ItemBindingViewHolder<*>> {
    /**
     * parent 의 context 로 [getLayoutRes] 레이아웃을 inflate
     */
    fun <T : ViewDataBinding> createBinding(parent: ViewGroup): T {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves the view unattached; parent only supplies its layout params.
        return DataBindingUtil.inflate<T>(
            layoutInflater,
            getLayoutRes(),
            parent,
            false
        )
    }
    fun getLayoutRes(): Int
    fun createViewHolder(parent: ViewGroup): H
}
