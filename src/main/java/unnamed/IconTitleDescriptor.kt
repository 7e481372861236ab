/*
 * Bundles drawable and string resource IDs for icon, title and description into a view item whose
 * ID comes from generateViewItemId.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class IconTitleDescriptor(

    @DrawableRes
    val icon: Int,

    @StringRes
    val title: Int,

    @StringRes
    val description: Int
) : ViewItem(generateViewItemId())
