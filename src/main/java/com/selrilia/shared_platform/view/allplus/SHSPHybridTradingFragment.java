/*
 * Builds the trading screen's web content inside a fragment: it inflates a layout, adds a new
 * hybrid view to that layout's container, sets the view's layer type and caching, and then loads a
 * page either from bundled assets or from a remote domain. The inherited fields _layoutID,
 * _hwAccerlator, _lowPerformance, _url, _category and _contentsWas have to be set before
 * initialize runs, because they choose the layout, the layer type, the cache mode and the URL.
 * onDetach destroys the hybrid view, and initialize always creates a fresh one.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.utils.SHSPProfiler;

public class SHSPHybridTradingFragment extends SHSPHybridFragment {
    @Override
    protected void initialize(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A value of -1 means no custom layout was given, so the default trading layout is used. A
        // custom layout must still contain shsp_container, or the lookup below returns null.
        if (_layoutID == -1) {
            _rootView = inflater.inflate(R.layout.shsp_fragment_hybrid_trading, container, false);
        } else {
            _rootView = inflater.inflate(_layoutID, container, false);
        }

        _container = _rootView.findViewById(R.id.shsp_container);

        _hydridView = new SHPHybridView(getContext());
        _container.addView(_hydridView);

        // The view gets its client before any load starts, so the first page is also handled by
        // it.
        _hydridView.setWebViewClient(new SHSPWebViewClient(false));

        // The layer type is hardware when _hwAccerlator is set and software otherwise. The null
        // argument means the layer uses no custom Paint.
        _hydridView.setLayerType(_hwAccerlator ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);

        // In low-performance mode the cache is bypassed and the render priority is lowered.
        // Otherwise the view keeps its default settings.
        if (_lowPerformance) {
            _hydridView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            _hydridView.getSettings().setRenderPriority(WebSettings.RenderPriority.LOW);
        }

        // Closes the init span and opens the load span, both on the same shared profiler key.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("SHSPHybridActivity init");

        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("Hybrid loadUrl");
        // LOCATION이 LOCAL이면 asset의 HTML을 불러온다
        if ("LOCAL".equals(staticValue().optString("LOCATION"))) {
            _hydridView.loadUrl("file:///android_asset/html/" + _url, getWebviewHeader());
        } else {
            // For remote pages, the domain key is _contentsWas when it is non-empty and _category
            // otherwise. For example, _url "a.html" is loaded from domain(key) + "/a.html".
            _hydridView.loadUrl(SHSPConstants.domain(TextUtils.isEmpty(_contentsWas) ? _category : _contentsWas) + "/" + _url, getWebviewHeader());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The child views are removed before destroy, and the field is then cleared so the
        // detached fragment keeps no reference to the view. Any exception during teardown is only
        // logged.
        try {
            if (_hydridView != null) {
                _hydridView.removeAllViews();
                _hydridView.destroy();
                _hydridView = null;
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
}
