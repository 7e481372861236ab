/*
 * Handles navigation for the info webview: if HomeScreenState reports the webview is not ready, it
 * opens a native screen named by a decoded string and finishes the activity; otherwise it runs a
 * decoded script in the fragment's hybrid view.
 */
package unnamed

import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.supersol.presentation.base.app.BaseActivity

class LoadInfoWebviewNavigateAction(
    private val state: HomeScreenState,
    private val activity: BaseActivity<*>,
    private val fragment: SHPHybridFragment,
) : () -> Unit {

    override fun invoke() {
        if (!state.isWebviewReady()) {
            activity.navigateToNative(
                screenName = StringDecoder.decodeFourKeysBytesLast(
                    -821593754, -357811759, -463728582, -2098273504, byteArrayOf(), false
                ),
            )
            activity.finish()
        } else {
            // Does nothing when _hybridView is null, and the script's result is discarded because
            // no callback is passed.
            fragment._hybridView?.evaluateJavascript(
                StringDecoder.decodeThreeKeysBytesThird(1049788013, -1906765491, byteArrayOf(), -1209239563, false),
                null
            )
        }
    }
}
