/*
 * Shows a report page in a WebView whose address is built from a URL template passed in the intent
 * parameter. initialize() reads the template into the url field, configures the WebView, then
 * sends an API transaction. Only the transaction's success callback fills in the customer value
 * and loads the page, so on failure or cancel the view stays empty. Back presses walk the WebView
 * history before leaving the screen.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPSmartReportActivity extends SHSPPlusBaseActivity {

    private WebView _webView;
    /**
     * URL template from the parameter JSON. It stays empty when the extra is missing, lacks a url
     * key or fails to parse.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_webview);

        Intent intentFromMain = getIntent();
        String title = intentFromMain.getStringExtra("title");
        String parameter = intentFromMain.getStringExtra("parameter");
        try {
            if (parameter != null)
                url = new JSONObject(parameter).getString("url");
        } catch (JSONException e) {

        }

        if (_navigationBar != null && title != null)
            _navigationBar.setTitle(title);

        _webView = findViewById(R.id.shsp_webview);
        _webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        _webView.getSettings().setDomStorageEnabled(true);
        _webView.getSettings().setDisplayZoomControls(false);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setSupportZoom(true);
        _webView.getSettings().setLoadWithOverviewMode(true);
        _webView.getSettings().setUseWideViewPort(true);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setTextZoom(100);

        _webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        _webView.setScrollbarFadingEnabled(false);
        _webView.setHorizontalScrollBarEnabled(false);

        // An empty client keeps link navigation inside this WebView instead of handing it to an
        // outside browser.
        _webView.setWebViewClient(new WebViewClient() {

        } );

        SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
                JSONObject response = ((SHSPAPITransaction) cxTransaction).response();
                JSONObject dataBody = response.optJSONObject("dataBody");
                String customerNoEnc = dataBody.optString("customerNoEnc");
                // Every occurrence of the literal CustomerNo in the template is replaced. For
                // example, a template ending id=CustomerNo with a response value ABC123 loads a
                // URL ending id=ABC123. The local url shadows the field, so the field keeps the
                // template.
                String url = SHSPSmartReportActivity.this.url.replace("CustomerNo", customerNoEnc);
                _webView.loadUrl(url);

            }

            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {

            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {

            }
        });

        // Sets the transaction code before transmit() sends the request.
        transaction.setCode("CARD.SHC_HPG01503_SMRT");
        transaction.transmit();
    }

    @Override
    protected void onTitleBackPress(){
        // The toolbar back button and the system back key follow the same rule: step back in page
        // history first, and leave only once there is none.
        if (_webView.canGoBack()) {
            _webView.goBack();
            return;
        }

        super.onTitleBackPress();
    }

    @Override
    public void onBackPressed() {
        if (_webView.canGoBack()) {
            _webView.goBack();
            return;
        }

        super.onBackPressed();
    }
}
