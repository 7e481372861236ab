/*
 * Hosts one hybrid web view fragment full-screen, configured from a JSON "parameter" intent extra
 * and a "style" extra. initialize reads both extras and sets up the navigation bar. It then hands
 * the url, post body, agent and indicator flag to a new SHSPHybridWebviewFragment and commits it.
 * Refresh and result callbacks go to that fragment. The title bar back button and the system back
 * key follow one rule: close at once when history is not allowed, otherwise step back through the
 * web view history and close when none is left.
 */
package com.selrilia.shared_platform.core;

import androidx.fragment.app.FragmentTransaction;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.UUID;

import org.json.JSONObject;

public class SHSPHybridWebViewActivity extends SHSPWebViewActivity {

    /**
     * Set only in initialize and null until then, so each forwarding method checks it first.
     */
    SHSPHybridWebviewFragment fragment;

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_hybrid);

        String url = null;
        // Without this extra, url, title, post and agent stay null. With it, optString turns
        // missing keys into empty strings, so the fragment then gets "" rather than null.
        String parameter = getIntent().getStringExtra("parameter");
        String title = null;
        String post = null;
        String agent = null;
        if (parameter != null) {
            try {
                JSONObject json = new JSONObject(parameter);
                title = json.optString("title");
                url = json.optString("url");
                post = json.optString("post");
                agent = json.optString("agent");
                // History is disallowed unless the JSON says otherwise, so by default any back
                // press closes the screen.
                mIsHistoryNotAllowed = json.optBoolean("historyNotAllowed", true);
                enabledIndicator = json.optBoolean("enabledIndicator", false);
            }catch (Exception ex){
                SHSPLog.trace(ex);
            }
        }

        String style = getIntent().getStringExtra("style");
        SHSPNavigator.Style naviType = SHSPNavigator.Style.DEFAULT;
        if (style != null)
            naviType = SHSPNavigator.Style.parse(style);
        switch (naviType) {
            case DEFAULT:
                //make default
                if (_navigationBar != null)
                    _navigationBar.toggleCloseButton(false);
                break;
            case POPUP:
                if (_navigationBar != null)
                    _navigationBar.toggleCloseButton(true);
                // A popup-style screen turns off the total menu as well as showing the close
                // button.
                _totalMenuEnabled = false;
                break;
        }

        if (_navigationBar != null && title != null)
            _navigationBar.setTitle(title);

        // A random tag per launch keeps the fragment tag unique, and the same tag names its back
        // stack entry.
        String tag = UUID.randomUUID().toString();
        fragment = new SHSPHybridWebviewFragment();
        // These setters must run before the commit, because the fragment reads the values when it
        // builds its view.
        fragment.setUrl(url);
        fragment.setPost(post);
        fragment.setAgent(agent);
        fragment.setIndicatorEnabled(enabledIndicator);

        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.shsp_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    protected void onRefresh() {
        if(fragment!=null)
            fragment.onRefresh();
    }

    @Override
    protected void result(JSONObject result) {
        if(fragment!=null)
            fragment.onResult(result);
    }

    @Override
    protected void onTitleBackPress() {
        if (mIsHistoryNotAllowed) {
            close();
        } else {
            if (fragment != null && fragment.getHydridView() != null) {
                if (fragment.getHydridView().canGoBack())
                    fragment.getHydridView().goBack();
                else
                    close();
            } else {
                close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never pops the back stack entry added in
        // initialize; leaving the screen always goes through close().
        if (mIsHistoryNotAllowed) {
            close();
        } else {
            if (fragment != null && fragment.getHydridView() != null) {
                if (fragment.getHydridView().canGoBack())
                    fragment.getHydridView().goBack();
                else
                    close();
            } else {
                close();
            }
        }
    }
}
