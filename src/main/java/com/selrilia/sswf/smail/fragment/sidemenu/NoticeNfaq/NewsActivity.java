/*
 * Hosts a NewsFragment and chooses its constructor from intent extras. A non-empty url with the
 * close-button flag set builds the variant that rewrites a partial url, and a non-empty url alone
 * builds the banner variant that loads the url as given. A missing or empty url builds the plain
 * mode-based page. Every variant receives isFlagment false.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.NoticeNfaq;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;

/**
 * 앱 안내&기타 안내 Activity
 *
 */
public class NewsActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smail_faq_layout);
        // The mode defaults to 0, NewsFragment.NOTICE, when the extra is absent.
        int nMode = getIntent().getIntExtra(SmailUnsupportException.decode(""), 0);
        String url = getIntent().getStringExtra(DrawItemManager.decode(""));
        boolean bShowCloseButton = getIntent().getBooleanExtra(SmailUnsupportException.decode(""), false);

        // 프래그 먼트 작업.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewsFragment frag = null;
        String strUrl = url;
        if (strUrl != null && !strUrl.equals("")) {
            if (bShowCloseButton) {
                frag = new NewsFragment(nMode, url, false, true);
            } else {
                frag = new NewsFragment(nMode, url, false);
            }

        } else {
            frag = new NewsFragment(nMode, false);
        }

        transaction.replace(R.id.smail_layout_faq, frag);
        transaction.commit();
    }
}
