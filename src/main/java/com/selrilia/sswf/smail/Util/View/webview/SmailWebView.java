/*
 * Sets up a WebView for showing HTML text. Every constructor routes through init, which installs a
 * SmailWebViewClient, a UTF-8 default text encoding, enabled JavaScript and a custom chrome
 * client. The inner chrome client replaces the page's JavaScript alert and confirm popups with
 * non-cancelable AlertDialogs. Each dialog resolves the pending JsResult from the button the user
 * taps.
 */
package com.selrilia.sswf.smail.Util.View.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * HTML 텍스트를 웹뷰 형태로 보여주도록 구성된 컴포넌트
 */

public class SmailWebView extends WebView
{
    /**
     * Assigned once per instance in init and set as this view's client.
     */
    private SmailWebViewClient mWebViewClient;
    
    public SmailWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // init runs after super so that getSettings and getContext have a constructed view to work
        // on.
        init();
    }
    
    /**
     * 초기화
     */
    private void init()
    {
        WebSettings  webSetting    = getSettings();
        mWebViewClient = new SmailWebViewClient(getContext());
        setWebViewClient(mWebViewClient);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        // Used when the loaded content declares no charset of its own.
        webSetting.setDefaultTextEncodingName("UTF-8");
        // Page scripts are the only source of the alert and confirm calls handled below, so they
        // depend on this being enabled.
        webSetting.setJavaScriptEnabled(true);
        
        /** JS Alert 처리를 위한 chromeclient 구성 **/
        setWebChromeClient(new SHBWebViewChromClient());
    }
    
    public SmailWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    
    public SmailWebView(Context context)
    {
        super(context);
        init();
    }
    
    /**
     * JS 팝업 처리를 위한 크롬 클라이언트 구성 
     */
    private class SHBWebViewChromClient extends WebChromeClient
    {
        
        /**
         * Returning true tells the WebView this method handles the alert, so no default dialog
         * appears and the page's script waits until result.confirm is called.
         */
        @Override
        public boolean onJsAlert(WebView view, String url,
                String message, final JsResult result)
        {
            // The dialog is non-cancelable, so a back press or outside tap cannot dismiss it and
            // leave the JsResult unresolved; the button is the only way out.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton("",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which)
                                {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false)
                    .create().show();
            
            return true;
        }
        
        @Override
        public boolean onJsConfirm(WebView view, String url,
                String message, final JsResult result)
        {
            // Follows the same pattern as onJsAlert with two buttons: positive resolves the
            // script's confirm call as true through result.confirm, negative as false through
            // result.cancel.
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton("",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which)
                                {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton("",
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which)
                                {
                                    result.cancel();
                                }
                            })
                    .setCancelable(false)
                    .create().show();
            
            // Claims the event so the WebView shows no dialog of its own.
            return true;
        }
        
    }
    
}
