/*
 * Keeps web view state for a screen: a WebViewState, a WebViewNavigator bound to viewModelScope,
 * and a separate initial URL exposed as a read-only StateFlow. setInitUrlState logs a URL and
 * stores it in that flow. setWebViewUrlState swaps webViewState's content for that URL with an
 * empty header map. Neither setter changes the other's state.
 */
package com.selrilia.supersol.presentation.ui.food

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher4
import unnamed.CallDispatcher5
import unnamed.StringDecoder

class FoodWebViewModel @Inject constructor() : ViewModel() {
    /**
     * The web view's start URL and the flow's first value come from identical decode calls, so
     * they match until a setter runs.
     */
    val webViewState = WebViewState(WebContent.Url(StringDecoder.decodeAmidThreeKeys(536691248, 82800812, ByteArray(0), 5892063, false), emptyMap()))
    /**
     * Navigator work runs in viewModelScope and is cancelled when the view model is cleared.
     */
    val webViewNavigator = WebViewNavigator(viewModelScope)
    @JvmField
    val _initUrlStateFlow = MutableStateFlow(StringDecoder.decodeAmidThreeKeys(536691248, 82800812, ByteArray(0), 5892063, false))
    val initUrlStateFlow: StateFlow<String>
        get() {
            // Every read dispatches again with a new array, so the StateFlow is fetched on each
            // access rather than cached.
            val flowArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBetweenKeyPairs(-58234027, 200598430, byteArrayOf(96), -1563726170, 1794168801, false).toInt() > 0) 1 else 0)
            flowArgs[if (StringDecoder.decodeBetweenKeyPairs(1215520026, -1433839028, byteArrayOf(-80), 494741933, 1866869154, false).toInt() <= 1) 0 else 1] = _initUrlStateFlow
            @Suppress("UNCHECKED_CAST")
            return CallDispatcher5.dispatch(null, CallDispatcher5.AS_STATE_FLOW_ID, flowArgs) as StateFlow<String>
        }

    fun setInitUrlState(url: String) {
        val tagArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBetweenKeyPairs(-58234027, 200598430, byteArrayOf(96), -1563726170, 1794168801, false).toInt() > 0) 1 else 0)
        // The Timber tree comes from dispatching TAG_ID on Timber.Forest with one decoded
        // argument. The message then gets a vararg array of zero or one nulls.
        tagArgs[if (StringDecoder.decodeBetweenKeyPairs(1215520026, -1433839028, byteArrayOf(-80), 494741933, 1866869154, false).toInt() > 1) 1 else 0] =
            StringDecoder.decodeAmidFourKeys(255123310, -1416961230, -428959636, ByteArray(0), -983938542, false)
        (CallDispatcher4.dispatch(Timber.Forest, CallDispatcher4.TAG_ID, tagArgs) as Timber.Tree)
            .d("FoodWebViewModel, setInitUrlState(), url = $url", *arrayOfNulls<Any>(if (StringDecoder.decodeBetweenKeyPairs(1215520026, -1433839028, byteArrayOf(-80), 494741933, 1866869154, false).toInt() > 1) 1 else 0))
        // MutableStateFlow drops a value equal to the current one, so setting the same url twice
        // notifies collectors once.
        _initUrlStateFlow.value = url
    }

    /**
     * The cast checks only that the header result is a Map, so its key and value types are never
     * verified.
     */
    fun setWebViewUrlState(url: String) {
        @Suppress("UNCHECKED_CAST")
        val content = WebContent.Url(
            url = url,
            additionalHttpHeaders = ApiCallDispatcher.dispatch(
                null,
                ApiCallDispatcher.EMPTY_MAP_ID,
                arrayOfNulls<Any>(if (StringDecoder.decodeBetweenKeyPairs(1215520026, -1433839028, byteArrayOf(-80), 494741933, 1866869154, false).toInt() > 1) 1 else 0)
            ) as Map<String, String>
        )
        val contentArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBetweenKeyPairs(-58234027, 200598430, byteArrayOf(96), -1563726170, 1794168801, false).toInt() > 0) 1 else 0)
        contentArgs[if (StringDecoder.decodeBetweenKeyPairs(1215520026, -1433839028, byteArrayOf(-80), 494741933, 1866869154, false).toInt() > 1) 1 else 0] = content
        CallDispatcher5.dispatch(webViewState, CallDispatcher5.SET_CONTENT_ID, contentArgs)
    }
}
