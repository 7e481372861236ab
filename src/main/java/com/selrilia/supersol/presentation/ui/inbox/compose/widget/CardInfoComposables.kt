/*
 * Holds a composable that shows the share pop-up menu for an empty JSONObject.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.runtime.Composable

import org.json.JSONObject

import unnamed.PopUpMenuComponents

/**
 * The caller's selected callback is handed to sharePopUpMenu unchanged.
 */
val cardInfoMenu = @Composable { selected: (Boolean) -> Unit ->
    PopUpMenuComponents.sharePopUpMenu(JSONObject(), selected)
}
