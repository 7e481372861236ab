package unnamed

import androidx.compose.runtime.Composable

private class ShowLoadingContent {
    /**
     * Stateless wrapper whose content() composes ShowLoading with no arguments.
     */
    @Composable
    fun content() = ShowLoading()
}
