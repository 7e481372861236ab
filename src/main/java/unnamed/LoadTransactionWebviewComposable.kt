/*
 * Holds a URL, a JSON payload, an index and a HomeScreenState, and passes them unchanged to
 * LoadTransactionWebview whenever content() is composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import org.json.JSONObject

class LoadTransactionWebviewComposable(
    private val url: String,
    private val json: JSONObject,
    private val index: Int,
    private val state: HomeScreenState
) {

    @Composable
    fun content() {
        LoadTransactionWebview(
            url = url,
            json = json,
            index = index,
            state = state
        )
    }
}
