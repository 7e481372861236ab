/*
 * Prepares a WebView for the given activity. On API 28 and above it first compares a process name
 * with the activity's package name and, when they differ, runs a data-directory-suffix step with
 * that process name. Only after that does it build the WebView, adjust its settings and a flag,
 * load a decoded string and finally release the view, all in one call.
 */
package unnamed

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

/**
 * The injected activity serves as the WebView's context and as the source of the package name.
 */
class WebViewHelper @Inject constructor(
	val activity: FragmentActivity
) {
	fun setupWebView() {
		try {
			// API 28 이상에서만 수행
			if (Build.VERSION.SDK_INT >= 28) {
				// When the process-name lookup yields null, ?: return exits the whole method, so
				// no WebView is built or loaded either.
				val packageInfo = CallDispatcher3.dispatch(null, CallDispatcher3.PROCESS_NAME_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-273987040, byteArrayOf(-60), -2132740331, -522252051, false).toInt() > 1) 1 else 0)) as String? ?: return
				val userAgent = ApiCallDispatcher.dispatch(activity, ApiCallDispatcher.PACKAGE_NAME_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-273987040, byteArrayOf(-60), -2132740331, -522252051, false).toInt() > 1) 1 else 0)) as String

				// The suffix step runs only when the package-name and process-name strings differ.
				if (!(CallDispatcher2.dispatch(null, CallDispatcher2.EQUALS_OP, arrayOfNulls<Any>(if (StringDecoder.decode(813475643, 967053578, -576769113, byteArrayOf(), -1977183582, false).toInt() <= 3) 2 else 3).also { it[if (StringDecoder.decode(-273987040, byteArrayOf(-60), -2132740331, -522252051, false).toInt() > 1) 1 else 0] = userAgent; it[if (StringDecoder.decode(-650637294, -1790178965, 674184528, -1059140547, byteArrayOf(-64), false).toInt() > 0) 1 else 0] = packageInfo }) as Boolean)) {
					CallDispatcher5.dispatch(null, CallDispatcher5.DATA_DIRECTORY_SUFFIX_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-650637294, -1790178965, 674184528, -1059140547, byteArrayOf(-64), false).toInt() > 0) 1 else 0).also { it[if (StringDecoder.decode(-273987040, byteArrayOf(-60), -2132740331, -522252051, false).toInt() > 1) 1 else 0] = packageInfo })
				}
			}

			// Built only after the suffix step above, so that step always comes before this
			// WebView exists.
			val view = WebView(activity)
			val settings = CallDispatcher4.dispatch(view, CallDispatcher4.SETTINGS_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-273987040, byteArrayOf(-60), -2132740331, -522252051, false).toInt() > 1) 1 else 0)) as WebSettings
			// The cache mode is 2 or 1, depending on whether the decoded number exceeds 1.
			val cacheMode = if (StringDecoder.decode(813475643, 967053578, -576769113, byteArrayOf(), -1977183582, false).toInt() > 1) 2 else 1
			CallDispatcher4.dispatch(settings, CallDispatcher4.CACHE_MODE_OP, arrayOfNulls<Any>(if (StringDecoder.decode(-650637294, -1790178965, 674184528, -1059140547, byteArrayOf(-64), false).toInt() > 0) 1 else 0).also { it[0] = cacheMode })

			CallDispatcher5.dispatch(view, CallDispatcher5.SET_FLAG_OP, arrayOf<Any?>(true))

			val value = StringDecoder.decode(-660242022, -482863051, -1141530030, byteArrayOf(), -557687823, false)
			CallDispatcher5.dispatch(view, CallDispatcher5.LOAD_OP, arrayOf<Any?>(value))

			// RELEASE_OP runs last, right after the load request, and the view is not kept after
			// this method returns.
			CallDispatcher5.dispatch(view, CallDispatcher5.RELEASE_OP, arrayOfNulls<Any>(0))
		} catch (e: Throwable) {
			throw e
		}
	}
}
