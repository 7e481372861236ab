/*
 * Builds view holders that wrap a binding created for the given parent group, and reports the
 * event layout as its layout resource.
 */
package unnamed

import android.view.ViewGroup

class EventViewFactory : ViewFactory<ViewBindingHolder> {

    override val layoutRes = EventLayouts.layoutId()

    override fun createViewHolder(group: ViewGroup) = ViewBindingHolder(createBinding(group))
}
