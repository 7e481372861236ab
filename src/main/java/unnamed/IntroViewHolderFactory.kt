/*
 * Gives its layout id and builds DefaultRedViewHolder instances from a binding made for the
 * parent.
 */
package unnamed

import android.view.ViewGroup

class IntroViewHolderFactory : HolderFactory<DefaultRedViewHolder> {
    override fun getLayoutRes(): Int = layoutId

    override fun createViewHolder(parent: ViewGroup): DefaultRedViewHolder {
        return DefaultRedViewHolder(createBinding(parent))
    }

    private val layoutId: Int = LayoutIds.getId()
}
