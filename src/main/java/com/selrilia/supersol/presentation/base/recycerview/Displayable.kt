/*
 * Base for list items. viewType is a layout resource id that selects the holder provider.
 */
package com.selrilia.supersol.presentation.base.recycerview

import androidx.annotation.LayoutRes

abstract class Displayable(
    @LayoutRes val viewType: Int
)
