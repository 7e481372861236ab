package com.selrilia.shared_platform.core.component;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Headless fragment that starts an activity for a result on behalf of a non-fragment caller: the
 * result goes to the caller's listener and the fragment then removes itself.
 */
public class SHSPSDummyClass extends Fragment {
    private FragmentManager fragmentManager;
    private SHSPSDummyFragment.OnActivityResult listener;

    public static SHSPSDummyClass newInstance(FragmentManager fm, SHSPSDummyFragment.OnActivityResult listener) {
        SHSPSDummyClass fragment = new SHSPSDummyClass();
        fragment.fragmentManager = fm;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
