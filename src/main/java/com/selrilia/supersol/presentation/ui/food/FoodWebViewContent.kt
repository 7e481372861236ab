/*
 * Shows the food web page once the view model supplies a starting URL. The URL flow is collected
 * as lifecycle-aware Compose state. While that value is non-empty, it is pushed into the view
 * model's web-view URL state and the activity's WebView is drawn.
 */
package com.selrilia.supersol.presentation.ui.food

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import unnamed.StringDecoder

class FoodWebViewContent(private val activity: FoodWebViewActivity) {

    @Composable
    fun WebViewContent() {
        val initUrlState = activity.viewModel.initUrlStateFlow.collectAsStateWithLifecycle(
            initialValue = StringDecoder.STLnxd(609156982, ByteArray(0), -807907023, 744883281, 1191301357, false)
        )
        val initUrl = getStateString(initUrlState)

        if (initUrl.isNotEmpty()) {
            activity.viewModel.setWebViewUrlState(initUrl)

            // remember keeps the same client objects across recompositions instead of building new
            // ones.
            val client = remember { FoodWebViewClient(activity) }
            val chromeClient = remember { FoodWebChromeClient(activity) }
            val state = activity.viewModel.webViewState
            val navigator = activity.viewModel.webViewNavigator

            activity.WebView(
                client,
                chromeClient,
                state,
                navigator
            )
        }
    }

    private fun getStateString(state: State<String>): String {
        return state.value
    }
}
