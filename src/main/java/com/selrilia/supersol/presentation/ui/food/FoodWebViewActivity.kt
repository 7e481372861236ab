/*
 * Hosts a web page in a Compose WebView built on Accompanist and links it to native features: back
 * navigation, file picking, a permission prompt, session extension and JavaScript callbacks into
 * the page. initView builds the start URL from the server-specific domain and an optional intent
 * extra, then stores it in FoodWebViewModel; the composable reads it from there when it creates
 * the WebView state. The chrome client keeps the page's file callback in filePathCallback, and
 * getContent later answers it with the chosen URIs, or with null on cancellation. For permissions,
 * showCameraPermissionAlert stores a callback in permissionCallback before opening app settings,
 * and appSettingsLauncher runs it when the user comes back.
 */
package com.selrilia.supersol.presentation.ui.food

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.bottomsheet.AlertBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AppSettingsContract
import com.selrilia.supersol.presentation.ui.main.ui.theme.CommonTheme
import unnamed.FoodWebBridge
import unnamed.PermissionGuide
import unnamed.ResourceStrings
import unnamed.STLnwi
import unnamed.ServerConfig
import com.selrilia.supersol.presentation.di.SessionTimerEntryPoint

@AndroidEntryPoint
class FoodWebViewActivity : Hilt_FoodWebViewActivity() {
    /**
     * lateinit, so it must be assigned before processBack reaches one of its first two branches;
     * otherwise that access throws UninitializedPropertyAccessException.
     */
    internal lateinit var webViewBridge: FoodWebBridge
    /**
     * Pending reply for the page's file input. onShowFileChooser sets it, and getContent answers
     * it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds at most one pending action. setPermissionCallback replaces it, and appSettingsLauncher
     * runs it after the settings screen returns.
     */
    private var permissionCallback: (() -> Unit)? = null
    val viewModel: FoodWebViewModel by viewModels()
    /**
     * Evaluated once while the activity is constructed, from ServerConfig.serverType at that
     * moment. It serves as the start URL prefix in initView and as the first match in processBack.
     */
    internal val domain: String = getDomain()

    companion object {
        @JvmField
        val EXTRA_KEY: String = STLnwi.STLnxg(-1405512851, 375996464, -1075317789, 1673412766, byteArrayOf(), false)
        const val TAG = "FoodWebViewActivity"
    }

    /**
     * Wraps the Accompanist WebView with fixed settings and installs a BackHandler. The default
     * scope comes from rememberCoroutineScope, so it is tied to this composition.
     */
    @Composable
    fun WebView(
        client: AccompanistWebViewClient,
        chromeClient: AccompanistWebChromeClient,
        state: WebViewState,
        navigator: WebViewNavigator,
        scope: CoroutineScope = rememberCoroutineScope(),
    ) {
        com.google.accompanist.web.WebView(
            state = state,
            // back presses are handled by the BackHandler below
            captureBackPresses = false,
            navigator = navigator,
            onCreated = { rawWebView ->
                rawWebView.settings.run {
                    // JavaScript and DOM storage are turned on so the page's scripts and web
                    // storage can run.
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    // With multiple windows off, links that ask for a new window load in this same
                    // WebView instead of going through onCreateWindow.
                    setSupportMultipleWindows(false)
                    cacheMode = WebSettings.LOAD_DEFAULT
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    // Keeps page text at exactly 100 percent zoom.
                    textZoom = 100
                }
                WebViewSetup(scope, this@FoodWebViewActivity)(rawWebView)
            },
            client = client,
            chromeClient = chromeClient,
        )
        // While this composable is shown, it takes every system back press. The activity is
        // therefore never closed by back from here, and processBack decides what happens.
        BackHandler {
            Timber.tag(STLnwi.STLnxg(559865828, -467445688, 1584482493, 938605756, byteArrayOf(), false))
                .d(STLnwi.STLnwv(byteArrayOf(), -1777897921, 1034866393, false))
            processBack(state, navigator)
        }
    }

    /*
    * 웹에서 백버튼 동작밖에서 처리해야하는 경우 그 때 필요한 고유 경로 입력
    * @param webViewState
    * @param webViewNavigator
    * */
    private fun processBack(
        webViewState: WebViewState,
        webViewNavigator: WebViewNavigator,
    ) {
        // The order of checks matters. Pages under the own domain get a back event sent to the web
        // first, and then URLs containing the second marker. Only after that is WebView history
        // used. If lastLoadedUrl is null, each safe call gives null, which is not true, so control
        // falls through to canGoBack.
        if (webViewState.lastLoadedUrl?.startsWith(domain) == true) {
            Timber.tag(STLnwi.STLnxc(byteArrayOf(), 81771165, 1283179807, -2007137022, -1265777023, false))
                .d(STLnwi.STLnxf(-791855697, -1037466398, -314155058, byteArrayOf(), -262066836, false))
            webViewBridge.sendEventToWeb(STLnwi.STLnxf(-791855697, -1037466398, -314155058, byteArrayOf(), -262066836, false))
        } else if (webViewState.lastLoadedUrl?.contains(STLnwi.STLnwz(1490965317, byteArrayOf(), 1759440620, 384196217, false)) == true) {
            Timber.tag(STLnwi.STLnxc(byteArrayOf(), 81771165, 1283179807, -2007137022, -1265777023, false))
                .d(STLnwi.STLnxf(-1141759369, 553115296, 1585910480, byteArrayOf(), -1627643090, false))
            webViewBridge.sendEventToWeb(STLnwi.STLnxf(-1141759369, 553115296, 1585910480, byteArrayOf(), -1627643090, false))
        } else if (webViewNavigator.canGoBack) {
            Timber.tag(STLnwi.STLnxc(byteArrayOf(), 81771165, 1283179807, -2007137022, -1265777023, false))
                .d(STLnwi.STLnxf(509001350, 1535889806, -750979971, byteArrayOf(), -536523054, false))
            webViewNavigator.navigateBack()
        } else {
            Timber.tag(STLnwi.STLnxc(byteArrayOf(), 81771165, 1283179807, -2007137022, -1265777023, false))
                .d(STLnwi.STLnxd(335818178, byteArrayOf(), 1997994003, -766115595, -808888137, false))
        }
    }

    /**
     * Builds a call of the form callJs('id','status','args','message','keep') and runs it in the
     * page. The status text is one of two fixed strings chosen by isSuccess.
     */
    fun sendJavaScript(
        webView: WebView,
        callJs: String,
        callbackID: String,
        isSuccess: Boolean,
        strArgs: String,
        strMessage: String,
        keepCallback: String,
    ) {
        try {
            var params: String = "'$callbackID'"
            params += "," + "'" + (
                if (isSuccess) {
                    STLnwi.STLnxc(byteArrayOf(), 1676351126, 1060018848, -1822644770, 2450452, false)
                } else {
                    STLnwi.STLnxg(36044459, -118528687, 409757251, -930932880, byteArrayOf(), false)
                }
            ) + "'"
            // Backslashes must be doubled before quotes are escaped. For example, a'b\ becomes
            // a\'b\\. In the reverse order, the backslash added before the quote would itself be
            // doubled, giving a\\'b, which ends the string early.
            params += "," + "'${strArgs.replace("\\", "\\\\").replace("'", "\\'")}'"
            params += "," + "'${strMessage.replace("\\", "\\\\").replace("'", "\\'")}'"
            params += "," + "'$keepCallback'"
            val script = "$callJs($params)"
            // lifecycleScope runs on the main dispatcher, so evaluateJavascript is called on the
            // UI thread, and the call is skipped once the lifecycle is destroyed.
            lifecycleScope.launch {
                webView.evaluateJavascript(script, null)
            }
        } catch (e: Exception) {
            // Only failures while building the string reach this handler. An exception inside the
            // launched coroutine is not caught here.
            Toast.makeText(this@FoodWebViewActivity, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks up the session-extension use case through a Hilt entry point at call time and invokes
     * it without using any result.
     */
    fun refreshLogin() {
        lifecycleScope.launch {
            val esuc = EntryPointAccessors.fromApplication(applicationContext, SessionTimerEntryPoint::class.java).provideExtendSessionUseCase()
            esuc.invoke()
        }
    }

    /**
     * Any server type other than DEV or PROD gets the third domain.
     */
    private fun getDomain(): String =
        when (ServerConfig.serverType) {
            ServerType.DEV -> STLnwi.STLnww(1228476638, byteArrayOf(), -741855589, false)
            ServerType.PROD -> STLnwi.STLnxa(460989821, -1785522278, byteArrayOf(), 1383399865, false)
            else -> STLnwi.STLnxg(1489797565, 1131352129, 1124320589, -1282861543, byteArrayOf(), false)
        }

    /**
     * Overwrites any earlier callback, so only the most recent prompt's action runs.
     */
    private fun setPermissionCallback(callback: () -> Unit) {
        this.permissionCallback = callback
    }

    override fun setCollector() { }

    /**
     * setContent is registered before the URL is computed below. The composable reads
     * initUrlStateFlow.value directly instead of collecting the flow.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContent {
            CommonTheme {
                val state = rememberWebViewState(url = viewModel.initUrlStateFlow.value)
                val navigator = rememberWebViewNavigator()
                val chromeClient =
                    remember {
                        object : AccompanistWebChromeClient() {
                            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = consoleMessage?.let { Timber.tag(TAG).i(it.lineNumber().toString(), it.message()) }?.let { super.onConsoleMessage(consoleMessage) } ?: false

                            override fun onShowFileChooser(
                                mWebView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri>>?,
                                fileChooserParams: WebChromeClient.FileChooserParams?,
                            ): Boolean {
                                // Saved so that getContent can answer this exact request after the
                                // picker returns.
                                this@FoodWebViewActivity.filePathCallback = filePathCallback
                                val input = fileChooserParams?.createIntent()
                                val intent =
                                    if (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                                        Intent(Intent.ACTION_GET_CONTENT).apply {
                                            this.addCategory(Intent.CATEGORY_OPENABLE)
                                            this.type = "*/*"
                                            this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                            this.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                                        }
                                    } else {
                                        input
                                    }
                                if (intent != null) {
                                    getContent.launch(intent)
                                } else {
                                    // When there is no intent to launch, the page is answered with
                                    // null right away, because returning true below promises the
                                    // WebView a reply.
                                    filePathCallback?.onReceiveValue(null)
                                }

                                // Returning true tells the WebView that this client handles the
                                // chooser and will call filePathCallback.
                                return true
                            }
                        }
                    }
                val webClient = remember { AccompanistWebViewClient() }
                WebView(webClient, chromeClient, state, navigator)
            }
        }

        // For example, an extra of a=1 gives domain + "/sup_main.html?a=1". A missing or empty
        // extra leaves the plain page URL.
        var url = domain + "/sup_main.html"
        val keepCallback = intent.getStringExtra(STLnwi.STLnww(-1497857393, byteArrayOf(), 1851629210, false))
        if (!keepCallback.isNullOrEmpty()) {
            url = "$url?$keepCallback"
        }

        viewModel.setInitUrlState(url)
    }

    // [파일선택 resultCall] 동작 처리
    val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val pathCall = filePathCallback
                if (pathCall != null) {
                    // A multi-select picker returns its items in clipData, and each item's URI is
                    // passed to the page in order. A single pick is parsed from the intent data.
                    if (data?.clipData != null) {
                        val clipData = data.clipData ?: return@registerForActivityResult
                        val count = clipData.itemCount
                        val pathUris = Array<Uri>(count) { idx -> clipData.getItemAt(idx).uri }
                        pathCall.onReceiveValue(pathUris)
                    } else if (data != null) {
                        pathCall.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, data))
                    }
                }
                // On success, the field is not cleared here; the next onShowFileChooser overwrites
                // it.
                return@registerForActivityResult
            }
            // A cancelled or failed pick answers the page with null and then drops the stored
            // callback.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkSelfPermission(STLnwi.STLnxf(1334744608, -149204969, -1922587445, byteArrayOf(), 1286906706, false))
        }

    /**
     * AppSettingsContract is launched with the package name. Its result is ignored, and the stored
     * permission action runs on every return.
     */
    private val appSettingsLauncher =
        registerForActivityResult(AppSettingsContract()) {
            permissionCallback?.invoke()
        }

    /**
     * Built during construction with this activity as its argument.
     */
    val permissionModule: PermissionModule = PermissionModule(this)

    /**
     * Explains the permission with a bottom sheet. Confirming opens app settings and, on return,
     * reports whether the permission is granted; cancelling reports false. Because the sheet can
     * be neither cancelled nor dismissed, one of the two buttons decides the result.
     */
    fun showCameraPermissionAlert(onResult: (Boolean) -> Unit) {
        val permission = STLnwi.STLnxc(byteArrayOf(), 1524527455, -488631327, 1160680078, -812646215, false)
        try {
            AlertBottomSheetDialogFragment.Builder(supportFragmentManager)
                .setTitle(ResourceStrings.ofText(R.string.feature_permission_guide_title))
                .setMessage(ResourceStrings.ofString(PermissionGuide.buildPermissionGuide(resources, arrayOf(permission)).toString()))
                .setPositiveButton(ResourceStrings.ofText(R.string.feature_permission_ok_label)) {
                    setPermissionCallback {
                        onResult(checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                    }
                    appSettingsLauncher.launch(packageName)
                }.setNegativeButton(ResourceStrings.ofText(R.string.feature_permission_cancel_label)) {
                    onResult(false)
                }.setCancelable(false)
                .setDismissible(false) // the builder's "touch outside does not close"
                .show()
        } catch (e: IllegalStateException) {
            // If showing the sheet throws IllegalStateException, the error is only logged and
            // onResult is never called.
            Timber.tag(TAG).e(STLnwi.STLnwy(byteArrayOf(), -1386331503, -215107126, 329652062, false))
        }
    }
}
