/*
 * Starts an activity for result through a headless fragment added to the caller's
 * FragmentActivity, so the result goes to the listener given at construction. startActivityResult
 * moves to the UI thread, where makeDummyFragment builds an SHSPSDummyClass with that listener and
 * attaches it before the request is issued.
 */
package com.selrilia.shared_platform.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SHSPSDummyFragment {

    public interface OnActivityResult
    {
        public void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final OnActivityResult mListener;

    public SHSPSDummyFragment(OnActivityResult listener)
    {
        mListener = listener;
    }

    /**
     * context must be a FragmentActivity (the old containers' SHSPBaseActivity or an
     * AppCompatActivity). It is cast to Activity here and to FragmentActivity on the UI thread.
     */
    public void startActivityResult(final Context context, final Intent intent, final int requestCode)
    {
        Activity parent = (Activity) context;
        parent.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every call adds a new fragment under the same tag, and nothing here removes it.
                Fragment dummy = makeDummyFragment(context);
                dummy.startActivityForResult(intent, requestCode);
            }
        });
    }

    private Fragment makeDummyFragment(Context context)
    {
        FragmentActivity activity = (FragmentActivity) context;
        FragmentManager fm = activity.getSupportFragmentManager();
        SHSPSDummyClass dummy = SHSPSDummyClass.newInstance(fm, mListener);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dummy, "DUMMY_FRAGMENT");
        ft.commit();
        // Applies the commit now so the fragment is attached before startActivityForResult, which
        // fails on a fragment that is not attached.
        fm.executePendingTransactions();

        return dummy;
    }
}
