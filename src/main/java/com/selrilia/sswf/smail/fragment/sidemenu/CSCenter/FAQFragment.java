/*
 * Shows the FAQ web page inside a SmailWebView under a one-shot top bar. onAttach stores the host
 * activity, and onCreateView later passes it to the Topbar. onCreateView also publishes this
 * fragment in a static field and configures and loads the web view. It wires the top bar so the
 * left button steps back through web history before leaving the screen, and the right button
 * toggles the host's side menu.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.CSCenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.View.webview.SmailWebView;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

public class FAQFragment extends Fragment implements View.OnClickListener {

    /*
     * Field
     */
    private FragmentActivity mParent_Activity = null;
    private View mView = null;
    private String mUrl = null;

    /**
     * Set to this fragment each time its view is created, so other code can reach the current web
     * view.
     */
    public static FAQFragment mFAQFragment = null;
    public SmailWebView mWebView = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a FragmentActivity host. onAttach runs before onCreateView, so this
        // reference is already set when the Topbar receives it.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFAQFragment = this;
        mView = inflater.inflate(R.layout.smail_cs_faq_fragment, null);
        mView.setOnClickListener( this);

        // 웹뷰
        mWebView = (SmailWebView) mView.findViewById(R.id.WebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // The page address comes from SmailConst.getURLWeb with an empty path argument.
        mUrl = SmailConst.getURLWeb("");
        mWebView.loadUrl(mUrl);

        // TitleBar
        Topbar t = new Topbar(mView);
        t.setInitOneShotBoth( mParent_Activity, getString( R.string.customerservice_title_faq));
        t.setOnTopClickListener(new Topbar.OnTopClickListener() {
            @Override
            public void onLeftClick() {
                // Web history is used first, and the press reaches the activity's back handling
                // only when there is no earlier page.
                if( mWebView.canGoBack())
                    mWebView.goBack();
                else
                    mParent_Activity.onBackPressed();
            }

            // The cast requires the host to be a TotalMainActivity, which provides the side-menu
            // toggle.
            @Override
            public void onRightClick() {
                ((TotalMainActivity)getActivity()).menuRightSlideAnimationToggle();
            }
        });
        return mView;
    }

    @Override
    public void onClick(View v) {
        // The root view registers this listener. A click whose view id is the top bar's left
        // button follows the same back rule as the Topbar callback.
        switch (v.getId()) {
            // Topbar Left
            case R.id.btn_topbar_left:
                if( mWebView.canGoBack())
                    mWebView.goBack();
                else
                    mParent_Activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
