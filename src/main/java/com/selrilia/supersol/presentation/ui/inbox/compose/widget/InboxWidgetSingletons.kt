package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.selrilia.supersol.presentation.R

/**
 * The texts of the inbox cards' menu items (`PopUpMenuComponents` reads them through [INSTANCE]): the memo item is
 * the memo sheet's title; the code gives no text for the share and page items, so they show none.
 */
class `ComposableSingletons$InboxWidgetKt` {
    val shareItemText: @Composable () -> Unit = { Text(text = "") }
    val memoItemText: @Composable () -> Unit = { Text(text = stringResource(R.string.inbox_memo_title)) }
    val openPageItemText: @Composable () -> Unit = { Text(text = "") }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$InboxWidgetKt`()
    }
}
