/*
 * Wraps a binding built for the given parent in a BindingViewHolder and reports one fixed layout
 * resource.
 */
package unnamed

import android.view.ViewGroup

class AlertBottomSheetDialogBindingFactory() : ViewBindingFactory<BindingViewHolder> {
    /**
     * Read once at construction, so every getLayoutRes call returns this same value.
     */
    private val layoutId: Int = ItemVerticalSpaceLayout.getLayoutRes()

    override fun createViewHolder(group: ViewGroup): BindingViewHolder {
        return BindingViewHolder(createBinding(group))
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }
}
