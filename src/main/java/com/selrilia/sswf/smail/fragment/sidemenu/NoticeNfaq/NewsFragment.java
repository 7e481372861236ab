/*
 * Shows notice and news web pages in a SmailWebView, with two text tabs and a sliding
 * ImageViewScroll indicator beneath them. The constructor decides how the url is chosen: the
 * mode-only form lets setMode pick the address from SmailConst, while the url forms mark the page
 * as coming from a banner and load the given url. In the four-argument form, makeUrl rewrites that
 * url first. onCreateView builds the tabs and indicator, and onActivityCreated then sets up the
 * web view, title bar and mode on that existing view. Tab clicks go through setViewStateBar, which
 * switches the mode, reloads the page and moves the indicator.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.NoticeNfaq;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.View.ImageViewScroll;
import com.selrilia.sswf.smail.Util.View.webview.SmailWebView;
import com.selrilia.sswf.smail.Util.View.webview.SmailWebViewClient;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/**
 * 공지사항, faq guide 대등 페이지
 * 공지사항 -> 모드 0 / 새소식 -> 모드 1
 * 
 */
public class NewsFragment extends Fragment implements CustomTabManager.TabClickListener {

    /**
     * 공지사항
     */
    public static final int NOTICE = 0;

    /**
     * 새소식
     */
    public static final int EVENT = 1;

    /**
     * Current mode, NOTICE (0) or EVENT (1). The constructors seed it, and setMode or
     * setModeDirect overwrite it.
     */
    private int mMode = 0;
    private String mUrl = null;
    private Topbar mTitleBar = null;
    public SmailWebView mWebView = null;
    private FragmentActivity mParent_Activity = null;
    private View mView = null;
    /**
     * When true, initTitleBar wires the top bar's back and menu buttons; NewsActivity always
     * passes false.
     */
    private boolean mIsFlagment = false;
    public static NewsFragment mNoticeNFaqListFragmnet = null;
    /**
     * Set by the url constructors. It selects setModeDirect and keeps the given url instead of one
     * picked by mode.
     */
    private boolean mFromBanner = false;
    private SmailWebViewClient mSmailWebviewClient;
    /**
     * Set by setMode so the next finished page load clears web history, which makes back presses
     * stop at the newly chosen tab's page.
     */
    private boolean mIsClearHistory;
    /**
     * Set only by the four-argument constructor. It makes onActivityCreated pass mUrl through
     * makeUrl before loading.
     */
    private boolean mNotFullUrl = false;
    public ImageViewScroll mScrollImage;

    /**
     * Tab text views by index, 0 for notice and 1 for news, used to work out where the indicator
     * goes.
     */
    public View[] mTabView = new View[2];

    public TextView mNotice_title;
    public TextView mEvnet_title;
    private static NewsFragment instance;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParent_Activity = (FragmentActivity) activity;
    }

    /**
     * Keeps mode 0, no url and no banner flag.
     */
    public NewsFragment() {
        super();
    }

    /**
     * Mode-only form: the url is chosen later by setMode.
     */
    public NewsFragment(int mode, boolean isFlagment) {
        super();
        mMode = mode;
        mIsFlagment = isFlagment;
        mFromBanner = false;
    }

    /**
     * Banner form: the url is loaded as given.
     */
    public NewsFragment(int mode, String url, boolean isFlagment) {
        super();
        mMode = mode;
        mUrl = url;
        mIsFlagment = isFlagment;
        mFromBanner = true;
    }

    /**
     * 새공지용
     * @param mode
     * @param url
     * @param isFlagment
     * @param flagment
     */
    public NewsFragment(int mode, String url, boolean isFlagment, boolean flagment) {
        super();
        mMode = mode;
        mUrl = url;
        mIsFlagment = isFlagment;
        mFromBanner = true;
        // Using this form sets the flag, whatever the fourth argument is.
        mNotFullUrl = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.smail_faq_list_fragment, null);

        instance = this;
        mScrollImage = new ImageViewScroll(getActivity());
        mScrollImage = (ImageViewScroll) mView.findViewById(R.id.tab_scroll);
        // Hidden until the delayed task below positions it, so it is never shown at a default
        // place.
        mScrollImage.setVisibility(View.GONE);

        mNotice_title = (TextView) mView.findViewById(R.id.TextView_Notice_Desc);
        mTabView[0] = mNotice_title;
        mEvnet_title = (TextView) mView.findViewById(R.id.TextView_Event_Desc);
        mTabView[1] = mEvnet_title;

        mNotice_title.setTextColor(Color.parseColor(DataServiceMySmile.decode("")));

        mNotice_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setViewStateBar(0);
            }
        });

        mEvnet_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setViewStateBar(1);
            }
        });

        // Waits 500 ms so the tabs are laid out before their position is read, then centers the
        // indicator under tab 0. Example: a tab at left 40 px and 120 px wide gives 40 + 60 = 100.
        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {

            @Override
            public void run() {
                mScrollImage.setVisibility(View.VISIBLE);
                mScrollImage.onViewPagerPageChanged(UtilMethod.ViewLeft(mTabView[0]) + UtilMethod.ViewSize(mTabView[0]) / 2);
            }
        }, 500);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Published in a static field so other code can reach this fragment and its web view.
        mNoticeNFaqListFragmnet = this;

        // 웹뷰
        mWebView = (SmailWebView) mView.findViewById(R.id.WebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // History is cleared in onPageFinished, after the new page is in place, which drops pages
        // from the previous tab. The flag is then reset, so later navigation within the tab keeps
        // its history.
        mSmailWebviewClient = new SmailWebViewClient(getContext()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (mIsClearHistory) {
                    webView.clearHistory();
                    mIsClearHistory = false;
                }
            }
        };
        mWebView.setWebViewClient(mSmailWebviewClient);

        // TitleBar
        if (mFromBanner) {

            // Must run before setUrl so the rewritten url is the one that gets loaded.
            if (mNotFullUrl) {
                makeUrl(mMode);
            }

            // The title bar is built before the mode is applied. This lets setModeDirect or
            // setMode find mTitleBar non-null, and their title replaces the one initTitleBar set.
            initTitleBar(mView, mIsFlagment);
            // The banner path keeps mUrl as it is and does not set mIsClearHistory.
            setModeDirect(mMode);
            setUrl();
        } else {
            initTitleBar(mView, mIsFlagment);
            // setMode overwrites mUrl from SmailConst by mode before setUrl loads it.
            setMode(mMode);
            setUrl();
        }

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
    }

    private void initTitleBar(View view, boolean showBackButton) {
        mTitleBar = new Topbar(view);

        if (showBackButton) {
            mTitleBar.setInitOneShotBoth( mParent_Activity, DataServiceMySmile.decode(""));
            mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
                @Override
                public void onLeftClick() {
                    // Steps back in web history first, and hands the press to the activity only
                    // when no history is left.
                    if (mWebView.canGoBack())
                        mWebView.goBack();
                    else
                        mParent_Activity.onBackPressed();
                }

                // The cast requires the host to be a TotalMainActivity.
                @Override
                public void onRightClick() {
                    ((TotalMainActivity)getActivity()).menuRightSlideAnimationToggle();
                }
            });
        }

        // Set whether or not the buttons were wired. onActivityCreated then calls setMode or
        // setModeDirect, which sets the title again from a string resource.
        mTitleBar.setTitle(UtilDate.decode(""));

    }

    private void makeUrl(int aMode) {
        // The aMode argument is not read here. The url given to the constructor is rewritten by
        // SmailConst.getURLWeb2.
        mUrl = SmailConst.getURLWeb2(mUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sets the history-clear flag, picks the url from SmailConst for NOTICE or EVENT, and updates
     * the title. It does not load the page, so callers follow it with setUrl.
     */
    private void setMode(int aMode) {
        mIsClearHistory = true;
        int titleRes = R.string.title_info;

        if (aMode == NOTICE) {
            mMode = NOTICE;
            mUrl = SmailConst.getURLWeb("");

        } else if (aMode == EVENT) {
            mMode = EVENT;
            mUrl = SmailConst.getURLWeb("");
        } else {
            titleRes = -1;
        }

        if (UtilMethod.isNotNull(mTitleBar)) {
            mTitleBar.setTitle(getString(titleRes));
        }
    }

    /**
     * Used for banner pages. It leaves mUrl untouched and shows the top bar's left button. That
     * button goes back in web history, or finishes the whole activity when no history is left.
     */
    private void setModeDirect(int aMode) {
        int titleRes = R.string.title_info;

        if (aMode == NOTICE) {
            mMode = NOTICE;
            ImageButton mImageAction_Back = (ImageButton) mView.findViewById(R.id.btn_topbar_left);
            mImageAction_Back.setVisibility(View.VISIBLE);
            mImageAction_Back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        mParent_Activity.finish();
                    }
                }
            });

        } else if (aMode == EVENT) {
            mMode = EVENT;
            ImageButton mImageAction_Back = (ImageButton) mView.findViewById(R.id.btn_topbar_left);
            mImageAction_Back.setVisibility(View.VISIBLE);
            mImageAction_Back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        mParent_Activity.finish();
                    }
                }
            });
            if (mIsFlagment) {
                titleRes = R.string.title_info;
            } else {
                titleRes = R.string.title_info;
            }
        } else {
            titleRes = -1;
        }

        if (UtilMethod.isNotNull(mTitleBar)) {
            mTitleBar.setTitle(getString(titleRes));
        }
    }

    @Override
    public void onTapClickListener(int button) {
        // Button 0 maps to the notice tab and button 1 to the news tab; any other value is
        // ignored.
        switch (button) {
        case 0:
            setViewStateBar(NOTICE);
            break;
        case 1:
            setViewStateBar(EVENT);
        }
    }

    /**
     * Both tab setters are called, but only the one passed true acts, so one tab is highlighted
     * and the indicator moves once.
     */
    public void setViewStateBar(int operation) {
        switch (operation) {
        case NOTICE:
            setMode(NOTICE);
            setUrl();
            setTabNoti(true);
            setTabEvent(false);
            break;
        case EVENT:
            setMode(EVENT);
            setUrl();
            setTabNoti(false);
            setTabEvent(true);
            break;
        }
    }

    private void setUrl() {
        // mWebView is assigned in onActivityCreated, so a call before that skips the load instead
        // of failing.
        if (UtilMethod.isNotNull(mWebView)){
            mWebView.loadUrl(mUrl);
        }
    }

    public void setTabEvent(boolean check){
        if(check){
            mNotice_title.setTextColor(Color.parseColor(DataServiceMySmile.decode("")));
            mEvnet_title.setTextColor(Color.parseColor(UtilDate.decode("")));
            // Centers the indicator under the news tab. Example: left 200 px and width 160 px
            // gives 200 + 80 = 280.
            int center_x = UtilMethod.ViewLeft(mTabView[1]) + mTabView[1].getWidth() / 2;
            mScrollImage.onViewPagerPageChanged(center_x);
        }
    }

    public void setTabNoti(boolean check){
        // Passing false does nothing; the other setter handles the colors in that case.
        if(check){
            mEvnet_title.setTextColor(Color.parseColor(DataServiceMySmile.decode("")));
            mNotice_title.setTextColor(Color.parseColor(UtilDate.decode("")));
            int center_x = UtilMethod.ViewLeft(mTabView[0]) + mTabView[0].getWidth() / 2;
            mScrollImage.onViewPagerPageChanged(center_x);
        }
    }
}
