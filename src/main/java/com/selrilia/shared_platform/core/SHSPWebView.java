/*
 * Configures a WebView subclass the same way from every constructor by routing each one through
 * initialize. The setup turns on JavaScript, DOM storage and multiple windows, sets zoom, text
 * size and scrollbar behaviour, allows mixed content and third-party cookies, and installs the
 * shared chrome and page clients. setEnabledIndicator can later replace the page client with one
 * built for a loading indicator and an internal-browser mode.
 */
package com.selrilia.shared_platform.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selrilia.shared_platform.presentation.hybrid.SHPCommonWebViewClient;
import com.selrilia.shared_platform.presentation.hybrid.SHPWebChromeClient;

public class SHSPWebView extends WebView {
    
    public SHSPWebView(Context context) {

        super(context);
        initialize();
    }

    public SHSPWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initialize();
    }

    public SHSPWebView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initialize();
    }

    @TargetApi(21)
    public SHSPWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    protected void initialize() {

        // With multiple windows supported, a request for a new window goes to the
        // WebChromeClient's onCreateWindow instead of loading in this view.
        getSettings().setSupportMultipleWindows(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        getSettings().setDomStorageEnabled(true);

        getSettings().setDisplayZoomControls(false);// 줌컨트롤 비활성화

        getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fits a wide page to the screen. Built-in pinch zoom
        // stays usable even though the on-screen zoom buttons are hidden by the earlier call.
        getSettings().setSupportZoom(true);                /*줌 설정*/
        getSettings().setLoadWithOverviewMode(true);	    /*줌 설정*/
        getSettings().setUseWideViewPort(true);	        /*줌 설정*/
        getSettings().setBuiltInZoomControls(true);        /*줌 설정*/

        // 글씨 크기 조정 설정시 줌 100%로
        getSettings().setTextZoom(100);

        // 스크롤바 위치가 오른쪽 붙임
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        // 스크롤바 오랜이 사라지는 기능 해제
        this.setScrollbarFadingEnabled(false);
        // 가로 스크롤바 사용안함
        this.setHorizontalScrollBarEnabled(false);

        this.setWebChromeClient(new SHPWebChromeClient());

        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // instead of blocking all of them.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        /*
        제3자 쿠키 (퍼스트파티가 아닌 컨텐츠에서 생성된 쿠키) 허용
        */
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(this, true);

        // This default client has no indicator argument. setEnabledIndicator installs a new client
        // instance in its place.
        this.setWebViewClient(new SHPCommonWebViewClient());
    }

    private boolean enabledIndicator = false;	// 페이지 로딩 인디케이터 사용유무
    /**
     * userCustomBroswer is passed to setInternalBrowser on the newly built client, which then
     * replaces the current page client.
     */
    public void setEnabledIndicator(boolean enabledIndicator, boolean userCustomBroswer) {

        this.enabledIndicator = enabledIndicator;
        SHPCommonWebViewClient webviewClient = new SHPCommonWebViewClient(enabledIndicator);
        webviewClient.setInternalBrowser(userCustomBroswer);
        this.setWebViewClient(webviewClient);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
