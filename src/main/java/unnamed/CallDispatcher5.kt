package unnamed

import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.garvarel.bigcore.BigScrapApi
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import com.selrilia.shared_platform.core.SHSPNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// Call table: each named code stands for one call, made by dispatch(receiver, code, args).
// dispatchKey* codes whose call sites name no call (StringHelper, SecurityMediaModel, SetValueCoroutine, ShowNoticeIsAppExitLambda) have no entry.
object CallDispatcher5 {
    const val AS_STATE_FLOW_ID: Int = 1
    const val DATA_DIRECTORY_SUFFIX_OP: Int = 2
    const val GET_INSTANCE: Int = 3
    const val LOAD_OP: Int = 4
    const val NAVIGATOR_GETTER: Int = 5
    const val NAVIGATOR_OPEN: Int = 6
    const val PAD_START: Int = 7
    const val RELEASE_OP: Int = 8
    const val SET_CONTENT_ID: Int = 9
    const val SET_FLAG_OP: Int = 10
    const val SET_STATE: Int = 11
    const val SHOW_NOTICE: Int = 12
    const val dispatchKey109: Int = 13
    const val dispatchKey125: Int = 14
    const val dispatchKey151: Int = 15
    const val dispatchKey162: Int = 16
    const val dispatchKey24: Int = 17
    const val dispatchKey28: Int = 18
    const val dispatchKey40: Int = 19
    const val dispatchKey68: Int = 20
    const val dispatchKey71: Int = 21
    const val dispatchKey81: Int = 22
    const val encodePattern: Int = 23

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(receiver: Any?, code: Int, vararg arguments: Any?): Any? {
        // Called both with an argument array and with spread arguments.
        val args = if (arguments.size == 1 && arguments[0] is Array<*>) arguments[0] as Array<out Any?> else arguments
        return when (code) {
            AS_STATE_FLOW_ID -> (args[0] as MutableStateFlow<Any?>).asStateFlow()
            DATA_DIRECTORY_SUFFIX_OP -> { WebView.setDataDirectorySuffix(args[0] as String); null }
            LOAD_OP -> { (receiver as WebView).loadUrl(args[0] as String); null }
            NAVIGATOR_GETTER -> (receiver as SHSPNavigator.Companion).instance()
            PAD_START -> (args[0] as String).padStart(args[1] as Int, args[2] as Char)
            RELEASE_OP -> { (receiver as WebView).destroy(); null }
            SET_CONTENT_ID -> { (receiver as WebViewState).content = args[0] as WebContent; null }
            SET_FLAG_OP -> { (receiver as WebView).settings.javaScriptEnabled = args[0] as Boolean; null }
            dispatchKey125 -> BigScrapApi.encrypt(args[0] as ByteArray)
            dispatchKey162 -> (receiver as AlertDialog.Builder).show()
            dispatchKey24 -> (receiver as AlertDialog.Builder).setMessage(args[0] as CharSequence?)
            dispatchKey28 -> (receiver as AlertDialog.Builder).setCancelable(args[0] as Boolean)
            dispatchKey40 -> (receiver as AlertDialog.Builder).setPositiveButton(args[0] as CharSequence?, args[1] as DialogInterface.OnClickListener?)
            dispatchKey71 -> (receiver as AlertDialog.Builder).setNegativeButton(args[0] as CharSequence?, args[1] as DialogInterface.OnClickListener?)
            dispatchKey81 -> { (receiver as MutablePreferences)[args[0] as Preferences.Key<Any>] = args[1] as Any; null }
            else -> null
        }
    }

    @JvmStatic
    fun handle(receiver: Any?, code: Int, vararg arguments: Any?): Any? = dispatch(receiver, code, *arguments)
}
