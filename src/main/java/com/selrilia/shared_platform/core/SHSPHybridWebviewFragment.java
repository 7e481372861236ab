/*
 * Builds the hybrid web view for a fragment and starts its first load from values the host set
 * beforehand. initialize inflates the layout and creates a view inside the container when the
 * layout has none. It wires the client, layer type, plugin bridge, and scroll and popup listeners
 * from inherited state. It then either POSTs the body or GETs the url with the headers from
 * getWebviewHeader. The setters only store values, so they have effect only if called before
 * initialize runs.
 */
package com.selrilia.shared_platform.core;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.utils.SHSPProfiler;

/**
 * WebViewFragment
 *
 *
 * 하이브리드 WebView를 포함하는 Fragment
 *
 */
public class SHSPHybridWebviewFragment extends SHSPHybridFragment {

    public String mUrl;
    public String mPost;
    public String mAgent;
    public boolean mIndicatorEnabled;

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPost(String post) {
        mPost = post;
    }

    public void setAgent(String agent) {
        mAgent = agent;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        mIndicatorEnabled = indicatorEnabled;
    }

    @Override
    protected void initialize(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = inflater.inflate(R.layout.shsp_fragment_hybrid, container, false);
        _hydridView = (SHPHybridView) _rootView.findViewById(R.id.shsp_hybridview);

        // The no-cache mode and low render priority apply only to a view created here, not to one
        // found in the layout.
        if (_hydridView == null) {
            _container = (FrameLayout) _rootView.findViewById(R.id.shsp_container);
            _hydridView = new SHPHybridView(getContext());
            _container.addView(_hydridView);

            _hydridView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            _hydridView.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);
        }

        // The indicator flag is passed when the client is built, so changing mIndicatorEnabled
        // later does not affect this client.
        _hydridView.setWebViewClient(new SHSPWebViewClient(mIndicatorEnabled));

        _hydridView.setLayerType(_hwAccerlator ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);

        _hydridView.setEventPopupCall(_isEventPopupCall);
        _hydridView.setDisabledEventClose(_disabledEventClose);

        if (_plugin != null) {
            _plugin.setHybridView(_hydridView);
            // When no plugin name is set, the bridge is registered under an empty name instead of
            // failing.
            _hydridView.addJavascriptInterface(_plugin, _pluginName == null ? "" : _pluginName);
        }

        if (_scrollListener != null) {
            // View.setOnScrollChangeListener exists only from API 23, so older devices get no
            // scroll callbacks even when a listener is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                _hydridView.setOnScrollChangeListener(_scrollListener);
        }

        if (_eventPopupListener != null) {
            _hydridView.eventPopupListener = _eventPopupListener;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Web contents debugging is process-wide, and it is switched on only when the
            // platform's "logging" property is true.
            if (SHSharedPlatform.instance().booleanProperty("logging"))
                SHPHybridView.setWebContentsDebuggingEnabled(true);
        }

        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("SHSPHybridActivity init");
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("Hybrid loadUrl");

        SHSPLog.d("T_T", "load url : " + mUrl);

        // The agent is appended after a semicolon: agent "X" turns the default agent string "UA"
        // into "UA;X". The load that follows is the same as in the branch without an agent.
        if (mAgent != null && mAgent.length() > 0) {
            WebSettings settings = _hydridView.getSettings();
            String customAgent = settings.getUserAgentString();
            customAgent = new StringBuffer(customAgent).append(";" + mAgent).toString();
            settings.setUserAgentString(customAgent);

            // A non-empty post body takes priority over a GET. getBytes uses the platform default
            // charset, and the extra headers are sent only with loadUrl.
            if (mPost != null && mPost.length() > 0) {
                _hydridView.postUrl(mUrl, mPost.getBytes());
            } else {
                _hydridView.loadUrl(mUrl, getWebviewHeader());
            }
        } else {
            if (mPost != null && mPost.length() > 0) {
                _hydridView.postUrl(mUrl, mPost.getBytes());
            } else {
                _hydridView.loadUrl(mUrl, getWebviewHeader());
            }
        }
    }

    @Override
    public SHPHybridView getHydridView() {
        return _hydridView;
    }
}
