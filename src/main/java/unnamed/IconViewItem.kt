/*
 * Holds an icon resource, an observable label resource and a click action for a view item of the
 * default type.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IconViewItem(
    @DrawableRes val icon: Int,
    val label: StateFlow<Int>,
    val onClick: () -> Unit
) : ViewItem(ViewItemTypes.defaultType()) {

    /**
     * Wraps a fixed label in a flow whose value never changes.
     */
    constructor(@DrawableRes icon: Int, @StringRes label: Int, onClick: () -> Unit) : this(
        icon, MutableStateFlow(label), onClick
    )
}
