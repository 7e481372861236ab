/*
 * Shows a notice in a frameless, non-cancelable dialog whose body is a WebView. show() puts the
 * notice model into the fragment arguments and stores the callback in the companion. onInitView
 * reads the model back, sets up the WebView and buttons, then asks the view model to load the
 * notice. The view model answers with a LoadUrl event, which onCollectUiEvent passes to the
 * WebView.
 */
package com.selrilia.supersol.presentation.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import com.selrilia.supersol.presentation.databinding.FragmentNoticeFullWebDialogBinding
import com.selrilia.supersol.presentation.model.NoticeUiModel
import unnamed.NoticeWebViewEvent
import unnamed.StringDecoder
import unnamed.collectWith

@AndroidEntryPoint
class NoticeFullWebDialogFragment :
    Hilt_NoticeFullWebDialogFragment<FragmentNoticeFullWebDialogBinding>() {

    private val viewModel by viewModels<NoticeWebViewModel>()

    private fun initWebView(webView: WebView) {
        // Remote debugging of web contents stays off
        WebView.setWebContentsDebuggingEnabled(false)

        // JavaScript is on for page scripts, and textZoom is fixed at 100 so the system font size
        // does not rescale the page.
        webView.settings.apply {
            javaScriptEnabled = true
            textZoom = 100
        }

        // An empty WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        webView.webViewClient = object : WebViewClient() {}

        webView.webChromeClient = WebChromeClient()
    }

    override fun getBaseViewModels(): Array<BaseViewModel> = emptyArray()

    companion object {
        @JvmField
        val defaultTag: String = StringDecoder.decode(1847277926, -1240084824, byteArrayOf(), -989991541, false)

        @JvmField
        val defaultKey: String = StringDecoder.decode(-347692428, byteArrayOf(), -1735555070, false)

        // Because it lives in the companion, all instances share it and each call to show replaces
        // it; it is not kept in the arguments.
        var onConfirm: (() -> Unit)? = null

        fun show(
            fragmentManager: FragmentManager,
            data: NoticeUiModel,
            callback: () -> Unit,
            tag: String = StringDecoder.decode(9895001, -1359705214, byteArrayOf(), -410810868, false)
        ) {
            val fragment = NoticeFullWebDialogFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decode(1182359212, -573979523, -1888743546, 694151778, byteArrayOf(), false) to data
                )
                onConfirm = callback
            }

            fragment.show(fragmentManager, tag)
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentNoticeFullWebDialogBinding {
        return FragmentNoticeFullWebDialogBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate; the theme
        // supplies the full-screen look.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_SuperSol_WebFullDialog)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close the dialog; only the buttons do.
        isCancelable = false

        // Missing arguments throw at once rather than showing an empty dialog.
        val data = arguments?.getParcelable<NoticeUiModel>(defaultKey)
            ?: throw IllegalStateException(
                StringDecoder.decode(byteArrayOf(), -1697999760, 1586798909, 668976724, false)
            )

        with(binding) {
            doNotSeeButton.text = resources.getString(data.doNotSeeType.caption)

            webView.apply {
                initWebView(this)
                // The close, confirm and do-not-see buttons all run the same callback and then
                // dismiss.
                header.closeButton.setOnClickListener {
                    onConfirm?.invoke()
                    dismiss()
                }
            }

            confirmButton.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }

            doNotSeeButton.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
        }

        // Runs after initWebView so settings and clients are in place before the URL event
        // arrives.
        viewModel.load(data)
    }

    override fun onCollectUiEvent() {
        viewModel.uiEvent.collectWith(this) { ev ->
            Timber.d("uiEvent $ev")
            when (ev) {
                is NoticeWebViewEvent.LoadUrl -> binding.webView.loadUrl(ev.url)
            }
        }
    }

    /**
     * No UI state is observed; all output arrives as events.
     */
    override fun onCollectUiState() {}
}
