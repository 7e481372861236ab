/*
 * Same menu as cardInfoMenu, but null is passed where that passes an empty JSONObject.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.runtime.Composable

import unnamed.PopUpMenuComponents

val popUpMenu = @Composable { selected: (Boolean) -> Unit ->
    PopUpMenuComponents.sharePopUpMenu(null, selected)
}
