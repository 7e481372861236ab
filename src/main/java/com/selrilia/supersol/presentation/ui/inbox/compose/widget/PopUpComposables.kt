/*
 * Holds a composable that takes an expand callback, emits no UI and never calls expand.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.runtime.Composable

val popUpContent = @Composable { expand: (Boolean) -> Unit ->
}
