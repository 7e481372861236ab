/*
 * Handles navigation for the transaction webview: if HomeScreenState reports the webview is not
 * ready, it opens a native screen named by a decoded string and finishes the activity; otherwise
 * it runs a decoded script in the fragment's hybrid view.
 */
package unnamed

import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.supersol.presentation.base.app.BaseActivity

class LoadTransactionWebviewNavigateAction(
    private val state: HomeScreenState,
    private val activity: BaseActivity<*>,
    private val fragment: SHPHybridFragment,
) : () -> Unit {

    override fun invoke() {
        if (!state.isWebviewReady()) {
            activity.navigateToNative(
                screenName = StringDecoder.decodeFourKeysBytesFirst(
                    byteArrayOf(), 1677579278, 562295305, 1467998944, -2140217473, false
                ),
            )
            activity.finish()
        } else {
            // Does nothing when _hybridView is null, and the script's result is discarded because
            // the callback argument is null.
            fragment._hybridView?.evaluateJavascript(
                StringDecoder.decodeFourKeysBytesThird(
                    -2048379012, -1078354470, byteArrayOf(), -27068550, 732432945, false
                ),
                null
            )
        }
    }
}
