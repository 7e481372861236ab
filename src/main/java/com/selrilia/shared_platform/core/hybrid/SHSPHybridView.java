/*
 * Sets up a WebView for hybrid pages. Every constructor runs initialize(), which enables
 * JavaScript, DOM storage, zoom and wide viewport, installs SHSPWebChromeClient and binds ten
 * plugin objects under fixed JavaScript names. Each plugin gets this view as its owner, so its
 * callbacks run back into this page. When isScroll has been turned on through
 * setScrollInScrollView, onTouchEvent compares each move with the touch-down point and tells the
 * parent whether it may take the gesture. This lets the page share drags with an enclosing scroll
 * container, and isBottom feeds that decision but is only read here.
 */
package com.selrilia.shared_platform.core.hybrid;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPlugInAddress;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPlugin;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginCertificate;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginDevice;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginGlobalStorage;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginMobileChat;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginNavigator;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginOpenAPI;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginPreference;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginSecureKey;
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginUser;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;

// HybridView
public class SHSPHybridView extends WebView {

    public SHSPEventPopupFragment.OnEventPopupListener eventPopupListener;
    public boolean isEventPopupCall = false;
    public boolean disabledEventClose = false;
    public boolean isDestoryParent = false;
    /**
     * Gate for onTouchEvent's parent-intercept logic; while false, touch handling is left entirely
     * to WebView.
     */
    public boolean isScroll = false;
    /**
     * Last decision passed to requestDisallowInterceptTouchEvent: true keeps the drag in this
     * view, false lets the parent take it.
     */
    public boolean isScrollInScrollView = false;
    /**
     * Y of the latest ACTION_DOWN; every move is compared with this point, not with the previous
     * move.
     */
    private Float oldY = 0f;
    /**
     * Read by onTouchEvent for upward drags; nothing in this class changes it.
     */
    public boolean isBottom = false;

    public SHSPHybridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPHybridView(Context context) {
        super(context);
        initialize();
    }

    public SHSPHybridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public SHSPHybridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * Called from every constructor after super(), so settings and bridges exist before any page
     * is loaded.
     */
    protected void initialize() {
        WebSettings webSettings = getSettings();

        // [S] WebView Setting
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSavePassword(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote debugging of page content is switched on only on KitKat and later, and only when
        // the platform's "logging" property is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && SHSharedPlatform.instance().booleanProperty("logging")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // [E] WebView Setting

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // The chrome client keeps this view's context and uses it for geolocation prompts, which
        // receive no view.
        setWebChromeClient(new SHSPWebChromeClient(getContext()));

        // PlugIn
        addJavascriptInterface(new SHSPPluginCertificate(this), "SHSPCertificateJSNI");
        addJavascriptInterface(new SHSPPluginDevice(this), "SHSPDeviceJSNI");
        addJavascriptInterface(new SHSPPluginGlobalStorage(this), "SHSPGlobalStorageJSNI");
        addJavascriptInterface(new SHSPPluginNavigator(this), "SHSPNavigatorJSNI");
        addJavascriptInterface(new SHSPPluginOpenAPI(this), "SHSPOpenAPIJSNI");
        addJavascriptInterface(new SHSPPluginUser(this), "SHSPUserJSNI");
        addJavascriptInterface(new SHSPPluginSecureKey(this), "SHSPSecureKeyJSNI");
        addJavascriptInterface(new SHSPPluginPreference(this), "SHSPPreferenceJSNI");
        addJavascriptInterface(new SHSPPluginMobileChat(this), "SHSPMobileChatJSNI");
        addJavascriptInterface(new SHSPPlugInAddress(this), "SHSPAddressJSNI");
    }

    public void setWebviewOverScrollMode(int mode){
        setOverScrollMode(mode);
    }

    public void onPluginComplete(SHSPPlugin plugIn, String callType, String callID ) {

    }

    /**
     * Sets isScroll, the switch for onTouchEvent's logic; isScrollInScrollView itself is computed
     * per move there.
     */
    public void setScrollInScrollView(boolean isScroll){
        this.isScroll = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With touch-down at y=500, a move to y=520 while scrollY is 0 (pulling down at the top)
        // lets the parent intercept. A move to y=480 keeps the gesture only when isBottom is true.
        // A move to y=520 below the top, or any move at y=500, keeps it in this view.
        if(isScroll) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                oldY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (event.getY() > oldY && this.getScrollY() == 0) {
                    isScrollInScrollView = false;
                } else if (event.getY() < oldY) {
                    if (isBottom) {
                        isScrollInScrollView = true;
                    } else {
                        isScrollInScrollView = false;
                    }
                } else {
                    isScrollInScrollView = true;
                }
            }
            // Called for every event while isScroll is on, so ACTION_DOWN and ACTION_UP reuse the
            // previous decision.
            requestDisallowInterceptTouchEvent(isScrollInScrollView);
        }


        // The WebView still processes each event, whatever the parent was told.
        return super.onTouchEvent(event);
    }



}
