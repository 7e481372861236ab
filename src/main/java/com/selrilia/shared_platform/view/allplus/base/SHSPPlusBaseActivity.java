package com.selrilia.shared_platform.view.allplus.base;

import android.view.ViewGroup;

import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEventView;
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment;

/**
 * Base of the all-plus screens: an SHSPBaseActivity that may hold the slide menu.
 */
public class SHSPPlusBaseActivity extends SHSPBaseActivity {
    protected SHSPMenuFragment _menuFragment;
    /** Like _ignoreOnResumeCallShowNotice: a screen that shows launch events itself keeps this true. */
    protected boolean _ignoreOnResumeCallLaunchEvent = true;
    private SHSPLaunchEventView _launchEventView;

    /** The launch-event box, laid over the screen's content the first time it is asked for. */
    public SHSPLaunchEventView getLaunchEventView() {
        if (_launchEventView == null) {
            _launchEventView = new SHSPLaunchEventView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(_launchEventView, new ViewGroup.LayoutParams(-1, -1));
        }
        return _launchEventView;
    }

    protected void showLaunchEvent() {
        SHSPLaunchEvent.instance().showLaunchEvent(this, getMenuID());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!_ignoreOnResumeCallLaunchEvent) {
            showLaunchEvent();
        }
    }

    /** Whether the slide menu is on screen. */
    public boolean isShowMenu() {
        return _menuFragment != null && _menuFragment.isVisible();
    }
}
