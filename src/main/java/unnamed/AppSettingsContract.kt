/*
 * Turns a package name into an Intent for an activity-result launch. createIntent has
 * ApiCallDispatcher apply SET_ACTION to a fresh Intent, then adds a package URI and a category;
 * parseResult passes everything to handleResult, which does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class AppSettingsContract : ActivityResultContract<String, Unit>() {
    override fun createIntent(context: Context, input: String): Intent {
        return (ApiCallDispatcher.dispatch(Intent(), ApiCallDispatcher.SET_ACTION, arrayOf(STLnwi.STLnxe(
            2017168201,
            795013604,
            byteArrayOf(),
            453924002,
            1668003457,
            false
        ))) as Intent).apply {
            // Input com.example.app yields the URI package:com.example.app.
            data = Uri.parse("package:" + input)
            addCategory(STLnwi.STLnwx(1600208898, -949200691, byteArrayOf(), false))
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        handleResult(resultCode, intent)
    }

    fun handleResult(resultCode: Int, intent: Intent?) {}

    companion object {
        const val CODE = 0
    }
}
