/*
 * Hosts a web page in a hybrid web view inside a fragment and relays native lifecycle and result
 * events to the page's JavaScript. Callers set flags, the URL, and an optional plugin before the
 * view is created; initialize then builds the view once, applies those settings and loads the
 * page. The inner web client marks page start and finish, and the first finish after a start,
 * while the _ready flag is set, pushes the ready and bridge payloads into the page. Each event to
 * the page is a script run on the UI thread that does nothing once the view has been destroyed in
 * onDetach.
 */
package com.selrilia.shared_platform.core.hybrid;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseFragment;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPDevice;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.network.ajax.SHSPOneEventPopupData;
import com.selrilia.shared_platform.network.ajax.SHSPOneNoticeData;
import com.selrilia.shared_platform.presentation.hybrid.SHPCommonWebViewClient;
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPlugin;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.utils.SHSPCaptureUtil;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent;
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;

import java.util.Objects;

import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class SHSPHybridFragment extends SHSPBaseFragment {

    /**
     * Used in one of three ways: as a path under the local asset html folder, as a full URL when
     * _isEmptyCate is set, or as a path appended to the category's domain.
     */
    protected String _url;
    protected String _menuID;
    protected String _pluginName;
    /**
     * Exposed to page JavaScript under _pluginName. It is registered only during initialize, so it
     * must be set before the view is created.
     */
    protected SHPPlugin _plugin;

    protected SHSPNavigator.Style _style;
    protected EventListener _listener;
    protected View.OnScrollChangeListener _scrollListener;
    protected SHSPEventPopupFragment.OnEventPopupListener _eventPopupListener;
    protected SHPHybridView _hydridView;

    /**
     * -1 selects the default hybrid layout. _lowPerformance overrides any custom ID and selects
     * the trading layout.
     */
    protected int _layoutID;
    protected boolean _lowPerformance;
    /**
     * Gates the ready dispatch in onPageFinished together with _start. It starts true; doWait
     * clears it and doReady sets it again.
     */
    protected boolean _ready;
    /**
     * Set on every page start and cleared once ready has been dispatched. Further finish callbacks
     * without a new start therefore do not repeat onSHSPReady.
     */
    protected boolean _start;
    protected boolean _backButtonEnabled;
    protected boolean _closeButtonEnabled;
    protected boolean _totalMenuEnabled;
    protected boolean _captureEnabled;
    protected String _category;
    /**
     * When non-empty, takes precedence over _category when the domain is chosen for the URL.
     */
    protected String _contentsWas;
    /**
     * Selects a hardware or software layer for the web view. setTransparent forces it to false.
     */
    protected boolean _hwAccerlator;
    protected boolean _titleBar;
    protected boolean _toolBar;
    protected boolean _titleReload;
    protected boolean _titleChange;
    protected String _titleChangeText;
    protected boolean _isEventPopupCall;
    protected boolean _disabledEventClose;
    protected boolean _isEmptyCate;
    protected boolean _cacheEnabled;
    /**
     * Becomes true on the first page finish in event-popup mode and is never reset here.
     */
    protected boolean _invocationLoadComplete;
    protected boolean _transparent;
    protected boolean _disabledZoom;
    /**
     * Appended after a "?" to the domain URL. It is ignored for local and empty-category loads.
     */
    protected String _getParameter;

    protected FrameLayout _container;

    protected boolean isScroll;

    /**
     * The query key whose value becomes the page title in injectJs. An empty value means "code".
     */
    protected String findTitleKey;
    /**
     * A JSON object of regex-to-replacement pairs applied to the title. An empty value means a
     * single default pattern is stripped.
     */
    protected String findTitleConvert;

    /**
     * All settings below are read only when the view is first built, so setters must run before
     * onCreateView.
     */
    public SHSPHybridFragment() {
        _url = "";
        _style = SHSPNavigator.Style.DEFAULT;

        _hydridView = null;

        _layoutID = -1;

        _ready = true;
        _start = false;

        _backButtonEnabled = true;
        _closeButtonEnabled = true;
        _totalMenuEnabled = true;
        _captureEnabled = true;

        _category = "";
        _contentsWas = "";

        _hwAccerlator = true;
        _titleBar = true;
        _toolBar = false;
        _titleReload = false;
        _titleChange = false;
        _titleChangeText = "";

        _isEventPopupCall = false;
        _disabledEventClose = false;
        _isEmptyCate = false;
        _cacheEnabled = true;
        _invocationLoadComplete = false;
        _transparent = false;
        _disabledZoom = false;

        _getParameter = "";

        isScroll = false;

        findTitleKey = "";
        findTitleConvert = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        SHSPLog.d("DKLog", "[SHSPHybridFragment] onCreateView: 1 " + getMenuID());
        // _rootView is kept across view recreation, so the web view and its loaded page survive.
        // Settings changed after the first build are not reapplied.
        if (_rootView == null) {
            SHSPLog.d("DKLog", "[SHSPHybridFragment] onCreateView: 2");
            initialize(inflater, container, savedInstanceState);
        }

        return _rootView;
    }

    /**
     * Picks the layout, finds or creates the web view, applies settings in a fixed order, and
     * starts loading. The listener and plugin must already be set, because they are attached only
     * here.
     */
    protected void initialize(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A low-performance fragment always uses the trading layout, even if a custom layout ID
        // was set.
        if (_lowPerformance) {
            _rootView = inflater.inflate(R.layout.shsp_fragment_hybrid_trading, container, false);
        } else {
            if (_layoutID == -1) {
                _rootView = inflater.inflate(R.layout.shsp_fragment_hybrid, container, false);
            } else {
                _rootView = inflater.inflate(_layoutID, container, false);
            }
        }

        _hydridView = _rootView.findViewById(R.id.shsp_hybridview);
        // If the layout has no hybrid view, one is created in code and added to the shsp_container
        // frame. Such a layout must contain that container, and the created view always starts
        // with no cache and low render priority.
        if (_hydridView == null) {
            _container = _rootView.findViewById(R.id.shsp_container);
            _hydridView = new SHPHybridView(getContext());
            _container.addView(_hydridView);
            _hydridView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            _hydridView.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);
        }
        if (!_cacheEnabled) {
            _hydridView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (_transparent) {
            // Fully transparent ARGB, so content behind the fragment shows through. setTransparent
            // also switched to a software layer.
            _hydridView.setBackgroundColor(0x00000000);
        }

        if (_disabledZoom) {
            _hydridView.getSettings().setDisplayZoomControls(false);
        }

        _hydridView.setScrollInScrollView(isScroll);
        // The client writes _start, _ready and _invocationLoadComplete back into this fragment.
        _hydridView.setWebViewClient(new SHSPWebViewClient(false));
        _hydridView.setLayerType(_hwAccerlator ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
        _hydridView.setEventPopupCall(_isEventPopupCall);
        _hydridView.setDisabledEventClose(_disabledEventClose);
        if (_plugin != null) {
            _plugin.setHybridView(_hydridView);
            // A null plugin name is registered as an empty string rather than skipped.
            _hydridView.addJavascriptInterface(_plugin, _pluginName == null ? "" : _pluginName);
        }
        if (_scrollListener != null) {
            _hydridView.setOnScrollChangeListener(_scrollListener);
        }

        if (_eventPopupListener != null) {
            _hydridView.eventPopupListener = _eventPopupListener;
        }


        // Closes the init timer and opens the load timer on the shared profiler, so the load
        // interval begins just before loadUrl.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("SHSPHybridActivity init");

        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("Hybrid loadUrl");
        // For example, with _category "abc", an empty _contentsWas, _url "main.html" and
        // _getParameter "a=1", the page loads SHSPConstants.domain("abc") + "/main.html?a=1". With
        // LOCATION set to LOCAL, it loads the asset page html/main.html instead.
        if ("LOCAL".equals(staticValue().optString("LOCATION"))) {
            _hydridView.loadUrl("file:///android_asset/html/" + _url, getWebviewHeader());
        } else {
            if (_isEmptyCate) {
                _hydridView.loadUrl(_url, getWebviewHeader());
            } else {
                if (TextUtils.isEmpty(_getParameter)) {
                    // Logs the header entry stored for the domain URL; it is diagnostic only.
                    SHSPLog.d("DKLog", "[] initialize: " + getWebviewHeader().get(SHSPConstants.domain(TextUtils.isEmpty(_contentsWas) ? _category : _contentsWas) + "/" + _url));

                    _hydridView.loadUrl(SHSPConstants.domain(TextUtils.isEmpty(_contentsWas) ? _category : _contentsWas) + "/" + _url, getWebviewHeader());
                } else {
                    _hydridView.loadUrl(SHSPConstants.domain(TextUtils.isEmpty(_contentsWas) ? _category : _contentsWas) + "/" + _url + "?" + _getParameter, getWebviewHeader());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 포그라운드 상태가 되면 foreground를 호출하도록 함.
        onForeground();

        // The layout is resized on each resume from the aspectRatio parameter; an empty value
        // leaves it unchanged.
        String ratio = parameter().optString("aspectRatio");
        resizeView(_hydridView, ratio);

        // Registers this web view as the capture target only when the platform-wide captureEnabled
        // property is set, independent of the fragment's own _captureEnabled.
        if (SHSharedPlatform.instance().booleanProperty("captureEnabled")) {
            SHSPCaptureUtil.instance().setWebView(_hydridView);
        }
    }

    /**
     * Does nothing when the menu has no JSON or its settings say no notice. Both listener outcomes
     * clear the showing flag, and onFinish also closes the activity.
     */
    public void showNotice(SHSPHybridActivity activity) {

        JSONObject staticValue = SHSPNavigator.instance().menuJson(getMenuID());
        if (staticValue == null) {
            return;
        }
        if (!SHSPOneNoticeData.instance().showNoticeFromParam(staticValue)) {
            return;
        }

        String category = staticValue.optString("category");
        SHSPOneNoticeData.instance().showNotice(getMenuID(), category, false, activity, new SHSPOneNoticeFragment.Listener() {
            @Override
            public void onContinue() {
                SHSPOneNoticeData.instance().setShowingPopup(false);
            }

            @Override
            public void onFinish() {
                SHSPOneNoticeData.instance().setShowingPopup(false);
                activity.close();
            }
        });
    }

    /**
     * Unlike showNotice, this needs only the menu JSON to exist. It closes the activity on finish
     * and ignores continue.
     */
    public void showEventPopup(SHSPHybridActivity activity) {

        JSONObject staticValue = SHSPNavigator.instance().menuJson(getMenuID());
        if (staticValue == null) {
            return;
        }

        SHSPOneEventPopupData.instance().showEventPopup(getMenuID(), activity, new SHSPOneNoticeFragment.Listener() {
            @Override
            public void onContinue() {
            }

            @Override
            public void onFinish() {
                activity.close();
            }
        });
    }

    public void showLaunchEvent(SHSPHybridActivity activity) {
        SHSPLaunchEvent.instance().showLaunchEvent(activity, getMenuID());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so each pause sends onSHSPBackground to the page.
        onBackground();
    }

    public void setEventListener(EventListener listener) {
        this._listener = listener;
    }

    public void setLayoutID(int layoutID) {
        this._layoutID = layoutID;
    }

    public void setStyle(SHSPNavigator.Style style) {
        this._style = style;
    }

    public SHSPNavigator.Style style() {
        return _style;
    }

    public void setURL(String url) {
        this._url = url;
    }

    public void setMenuID(String menuID) {
        this._menuID = menuID;
    }

    public String getMenuID() {
        return _menuID;
    }

    public void setPerformance(boolean lowPerformance) {
        this._lowPerformance = lowPerformance;
    }

    public boolean getLowPerformance() {
        return _lowPerformance;
    }

    public void setBackButtonEnabled(boolean enabled) {
        this._backButtonEnabled = enabled;
    }

    public boolean backButtonEnabled() {
        return _backButtonEnabled;
    }

    public void setCloseButtonEnabled(boolean enabled) {
        this._closeButtonEnabled = enabled;
    }

    public boolean closeButtonEnabled() {
        return _closeButtonEnabled;
    }

    public void setTotalMenuEnabled(boolean enabled) {
        this._totalMenuEnabled = enabled;
    }

    public void setCaptureEnabled(boolean enabled) {
        this._captureEnabled = enabled;
    }

    public boolean captureEnabled() {
        return _captureEnabled;
    }

    public void setCategory(String category) {
        this._category = category;
    }

    public void setContentsWas(String contentsWas) {
        this._contentsWas = contentsWas;
    }

    public boolean totalMenuEnabled() {
        return _totalMenuEnabled;
    }

    public void setHwAccerlator(boolean b) {
        this._hwAccerlator = b;
    }

    public void setTitleBar(boolean titleBar) {
        this._titleBar = titleBar;
    }

    public boolean titleBar() {
        return _titleBar;
    }

    public void setToolBar(boolean toolBar) {
        this._toolBar = toolBar;
    }

    public boolean toolBar() {
        return _toolBar;
    }

    public void setTitleReload(boolean titleReload) {
        this._titleReload = titleReload;
    }

    public boolean titleReload() {
        return _titleReload;
    }

    public void setTitleChange(boolean titleChange, String titleChangeText) {
        this._titleChange = titleChange;
        this._titleChangeText = titleChangeText;
    }

    public boolean titleChange() {
        return _titleChange;
    }

    public String titleChangeText() {
        return _titleChangeText;
    }

    public void setPlugin(SHPPlugin plugin) {
        this._plugin = plugin;
    }

    public void setPluginName(String pluginName) {
        this._pluginName = pluginName;
    }

    public void setOnScrollChangeListener(View.OnScrollChangeListener scrollListener) {
        this._scrollListener = scrollListener;
    }

    public void setEventPopupCall(boolean eventPopupCall) {
        _isEventPopupCall = eventPopupCall;
    }

    public void setDisabledEventClose(boolean disabledEventClose) {
        _disabledEventClose = disabledEventClose;
    }

    public void setEventPopupListener(SHSPEventPopupFragment.OnEventPopupListener eventPopupListener) {
        _eventPopupListener = eventPopupListener;
    }

    public void setEmptyCate(boolean b) {
        _isEmptyCate = b;
    }

    public void setCacheEnabled(boolean enabled) {
        _cacheEnabled = enabled;
    }

    /**
     * Also switches to a software layer. Calling setHwAccerlator(true) afterwards would undo that,
     * so the order of calls matters.
     */
    public void setTransparent(boolean enabled) {
        _transparent = enabled;
        _hwAccerlator = false;
    }

    public void setDisabledZoom(boolean enabled) {
        _disabledZoom = enabled;
    }

    public void setGetParameter(String getParameter) {
        _getParameter = getParameter;
    }

    /**
     * Called on the UI thread right after the onSHSPReady script has been queued.
     */
    public interface EventListener {
        void onHybridReady(SHSPHybridFragment fragment);
    }

    /**
     * The JSON is inlined into the script. The try/catch makes a page without onSHSPReady-style
     * handlers ignore the call silently.
     */
    public void onSMSReceived(JSONObject jo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hydridView == null) {
                    return;
                }
                String script = "try{ onSMSReceived(" + jo.toString() + "); } catch(e) {}";
                _hydridView.evaluateJavascript(script, null);
            }
        });
    }

    public boolean isReady() {
        return _ready;
    }

    /**
     * Sends the same staticValue/parameter payload as doReady but to onSHSPReload. It neither
     * touches _ready nor notifies the listener.
     */
    public void doReload() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hydridView == null) {
                    return;
                }
                JSONObject jo = new JSONObject();
                try {
                    jo.put("staticValue", staticValue());
                    jo.put("parameter", parameter());
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
                String script = "try{ onSHSPReload(" + jo.toString() + "); } catch(e) { console.log( 'onSHSPReload excetion : ' + e); }";
                _hydridView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Sets _ready only when attached to an activity. When detached, neither the flag nor the
     * script nor the listener is touched.
     */
    public void doReady() {
        if(getActivity() != null) {
            _ready = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_hydridView == null) {
                        return;
                    }
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("staticValue", staticValue());
                        jo.put("parameter", parameter());
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                    String script = "try{ onSHSPReady(" + jo.toString() + "); } catch(e) { console.log( 'onSHSPReady excetion : ' + e); }";
                    _hydridView.evaluateJavascript(script, null);
                    if (_listener != null) {
                        _listener.onHybridReady(SHSPHybridFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Sends the menu ID as bridgeNextPid. bridgeNextCategory is included only when the menu JSON
     * exists, and it defaults to "" when serviceBridge is missing.
     */
    public void doBridge() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_hydridView == null) {
                        return;
                    }
                    JSONObject jo = new JSONObject();
                    try {
                        JSONObject staticValue = SHSPNavigator.instance().menuJson(getMenuID());
                        jo.put("bridgeNextPid", getMenuID());			//해당 페이지의 pid
                        if(staticValue != null){
                            jo.put("bridgeNextCategory", staticValue.optString("serviceBridge", ""));	//다음 페이지의 category
                        }
                    } catch (Exception e) {
                        SHSPLog.trace(e);
                    }
                    String script = "try{ onSHSPCheckBridge(" + jo.toString() + "); } catch(e) { console.log( 'onSHSPCheckBridge excetion : ' + e); }";
                    _hydridView.evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * Clears _ready so the next page finish skips onSHSPReady and onSHSPCheckBridge. The caller
     * must later call doReady, which does not call doBridge.
     */
    public void doWait() {
        _ready = false;
    }

    public void onResult(JSONObject jo) {
        // A null result becomes an empty object, so the page always receives an object. The script
        // is built on the caller's thread.
        final String script = jo == null
            ? "try { onSHSPResult({}); } catch(e) {}"
            : "try { onSHSPResult(" + jo.toString() + "); } catch(e) {}";
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hydridView == null) {
                    return;
                }
                _hydridView.evaluateJavascript(script, null);
            }
        });
    }

    public void onClose() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hydridView == null) {
                    return;
                }
                _hydridView.evaluateJavascript("try { onSHSPClose({}); } catch(e) {}", null);
            }
        });
    }

    public void onForeground() {
        SHSPLog.d("Status", "try { onSHSPForeground({}); } catch(e) {}");

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hydridView == null) {
                    return;
                }
                _hydridView.evaluateJavascript("try { onSHSPForeground({}); } catch(e) {}", null);
            }
        });
    }

    public void onRefresh() {
        SHSPLog.d("Status", "try { onSHSPRefresh({}); } catch(e) {}");

        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_hydridView == null) {
                        return;
                    }
                    _hydridView.evaluateJavascript("try { onSHSPRefresh({}); } catch(e) {}", null);
                }
            });
        }
    }

    public void onBackground() {
        SHSPLog.d("Status", "try { onSHSPBackground({}); } catch(e) {}");

        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_hydridView == null) {
                        return;
                    }
                    _hydridView.evaluateJavascript("try { onSHSPBackground({}); } catch(e) {}", null);
                }
            });
        }
    }

    /**
     * Sets the height to the screen width times the ratio. For example, a width of 1080 px and
     * "0.5625" give 607.5, which rounds to 608. The view is made unfocusable while its size
     * changes and focusable again afterwards.
     */
    public void resizeView(final View view, String aspectRatio) {

        if(SHSStringUtil.isEmptyString(aspectRatio)) {
            return;
        }

        view.setFocusable(false);

        // Parses the raw parameter text as a float.
        Float inputAspectRatio = Float.parseFloat(aspectRatio);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int widthPixel = displaymetrics.widthPixels;
        int h = Math.round(widthPixel * inputAspectRatio);

        view.measure(widthPixel, h);

        // Replaces the view's layout params with LinearLayout params: parent width, computed
        // height.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
        view.setFocusable(true);
    }

    public SHPHybridView getHydridView() {
        return _hydridView;
    }

    /**
     * An inner class, so it reads and writes the enclosing fragment's load flags and listeners
     * directly.
     */
    @SuppressWarnings("unused")
    public class SHSPWebViewClient extends SHPCommonWebViewClient {

        private String INTENT_PROTOCOL_START = "intent:";
        private String INTENT_PROTOCOL_INTENT = "#Intent;";
        private String INTENT_PROTOCOL_PACKAGE = "package=";
        private String INTENT_PROTOCOL_END = ";end;";
        private String GOOGLE_PLAY_STORE_PREFIX = "market://details?id=";
        private String DOMAIN_FACEBOOK = "facebook.com";
        private String DOMAIN_TWITTER = "twitter.com";

        private String screenId = "";
        private String prdCode = "";

        public SHSPWebViewClient(boolean useAutoDetect) {
            super(useAutoDetect);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Marks that a load has begun, which arms the ready dispatch in onPageFinished.
            _start = true;
            SHSPLog.e("HybridFragment", "PageStarted : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SHSPLog.e("HybridFragment", "PageFinished : " + url);

            // Fires once per started load while ready. For example, after doWait, a finish leaves
            // _start true, so the ready pair is skipped; a later finish, once _ready is true
            // again, would dispatch it.
            if(_start && _ready) {
                _start = false;
                SHSPLog.e("HybridFragment", "PageFinished _ready true");

                doReady();
                doBridge();
            }

            // In event-popup mode, every finish reports success, even one that follows an error
            // callback.
            if(_isEventPopupCall && _eventPopupListener != null){
                _invocationLoadComplete = true;

                _eventPopupListener.onSuccess();
            }

            // For one specific coin-list page, installs the script that turns URL changes into
            // title updates.
            if (url.contains("web.upbit.com/coin_list")) {
                SHSPLog.d("HybridFragment", "injectJs : " + url);
                injectJs(view);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Proceeds past the certificate error only under the debugging property or the test
            // server. The event-popup listener receives onError in every case, even when loading
            // proceeds.
            if (SHSharedPlatform.instance().booleanProperty("debugging") || SHSPConstants.TEST_SERVER) {
                handler.proceed();
            }
            SHSPLog.e("HybridFragment", "onReceivedSslError : " + error);
            onEventPopupError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The status code is logged only from API 24 up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SHSPLog.e("HybridFragment", "onReceivedHttpError : " + errorResponse.getStatusCode());
            }
        }

        /**
         * The older overload, used for main-frame errors on earlier platforms; it reports an
         * event-popup error like the newer one.
         */
        @Override
        public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {
            SHSPLog.e("HybridFragment", "onReceivedError : " + description + "[CODE:" + errCode + "]");
            onEventPopupError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The description is logged only from API 24 up, but the event-popup error is reported
            // on every version.
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SHSPLog.e("HybridFragment", "onReceivedError : " + error.getDescription() + "[CODE:" + error.getErrorCode() + "]");
            }
            onEventPopupError();
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SHSPLog.d("HybridFragment", "shouldOverrideUrlLoading : " + url);

            //web브라우저로 직접 링크(SNS 공유 기능)에서 닫기 버튼 누를 시 호출
            if ((url.startsWith("http://") || url.startsWith("https://"))
                    && ((url.contains(DOMAIN_TWITTER) && url.contains("tweet/complete")) || (url.contains(DOMAIN_FACEBOOK) && url.contains("return/close")))) {
                SHSPNavigator.instance().close(getActivity(), null);
            }

            JSONObject param = parameter();
            // LINK_STYLE "EXTERNAL" opens the system browser and "INTERNAL" opens the in-app
            // browser with the current title. Both consume the navigation, while any other value,
            // or no key at all, falls through to the shared client.
            if(param != null && param.has("LINK_STYLE")){
                String linkStyle = param.optString("LINK_STYLE", "DEFAULT");
                switch (linkStyle) {
                    case "EXTERNAL":
                        SHSPDevice.instance().openBrowser(getContext(), url);
                        return true;

                    case "INTERNAL":
                        SHSPDevice.instance().openInternalBrowser(getContext(), _title, url);
                        return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Lets the popup host tell whether the page finished before deciding how to present it.
     */
    public boolean isInvocationLoadComplete() {
        return _invocationLoadComplete;
    }

    /**
     * Reports an error only in event-popup mode with a listener attached, and may do so several
     * times for one load.
     */
    public void onEventPopupError() {

        if(_isEventPopupCall && _eventPopupListener != null)
            _eventPopupListener.onError();
    }

    /**
     * Destroys the web view and nulls the field, so runnables posted afterwards return early.
     * Failures during teardown are logged and swallowed.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            SHSPLog.d("DKLog", "[SHSPHybridFragment] onDetach: ");
            if (_hydridView != null) {
                _hydridView.setDestoryParent(true);
                _hydridView.removeAllViews();
                _hydridView.destroy();
                _hydridView = null;
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Does no teardown, because _rootView and the web view are kept until detach.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            SHSPLog.d("DKLog", "[SHSPHybridFragment] onDestroyView: " + getMenuID());

        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Builds and runs a page script that wraps pushState and replaceState and listens for
     * popstate, so that every in-page navigation raises a locationchange event. On each such
     * event, the text after the key and "=" in the URL is taken, rewritten by the configured
     * patterns, URI-decoded, and sent as a title through a shspinterface navigation.
     */
    @SuppressWarnings("deprecation")
    private void injectJs(WebView view) {
        try {
            // The default key is chosen here. For example, for ".../list?code=A-B" with key
            // "code", the script takes "A-B", which is everything after the first "code=",
            // including any later parameters.
            if(findTitleKey.isEmpty()) {

                findTitleKey = "code";
            }

            StringBuilder convertItem = new StringBuilder();

            if(findTitleConvert.isEmpty()) {

                convertItem.append("codeName = codeName.replace(/CRIX./gi, '');");

            }else{

                // Each non-empty key is inserted as a case-insensitive global regex and its value
                // as the replacement, both unescaped. For example, {"-":" "} produces
                // codeName.replace(/-/gi, ' ').
                JSONObject obj = new JSONObject(findTitleConvert);
                for (int i = 0; i < obj.length(); i++) {
                    final String key = Objects.requireNonNull(obj.names()).getString(i);
                    if(!key.isEmpty()) {

                        convertItem.append(String.format("codeName = codeName.replace(/%s/gi, '%s');", key, obj.getString(Objects.requireNonNull(obj.names()).getString(i))));
                    }
                }
            }


            final String javascript = "javascript:(function() { " +
                    "var pushState = history.pushState;" +
                    "var replaceState = history.replaceState;" +
                    "history.pushState = function() {" +
                    "    pushState.apply(history, arguments);" +
                    "    window.dispatchEvent(new Event('pushstate'));" +
                    "    window.dispatchEvent(new Event('locationchange'));" +
                    "};" +
                    "history.replaceState = function() {" +
                    "    replaceState.apply(history, arguments);" +
                    "    window.dispatchEvent(new Event('pushstate'));" +
                    "    window.dispatchEvent(new Event('locationchange'));" +
                    "};" +
                    "window.addEventListener('popstate', function() {" +
                    "    window.dispatchEvent(new Event('locationchange'));" +
                    "});" +
                    "window.addEventListener('locationchange', function() {" +
                    "    var url = window.location.href;" +
                    String.format("    var code = url.split(\"%s=\")[1];", findTitleKey) +
                    "    var codeName = code;" +
                    convertItem +
                    "    codeName = decodeURI(codeName);" +
                    "    location.href = 'shspinterface://MultiWebView.setTitle?title='+codeName; " +
                    "});" +
                    "})()";
            // A javascript: URL runs the script in the currently loaded page without navigating
            // away.
            view.loadUrl(javascript);
        } catch (Exception e) {

        SHSPLog.d("DKLog", "[] injectJs: " + e.getMessage());
        }
    }

    /**
     * Read only in initialize, so this must be called before the view is created.
     */
    public void useScroll(boolean use){
        isScroll = use;
    }

    /**
     * Sets the values injectJs reads on the next qualifying page finish. Empty strings restore the
     * defaults.
     */
    public void setFindTitleCode(String key, String convert){
        findTitleKey = key;
        findTitleConvert = convert;
    }
}
