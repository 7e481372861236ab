package com.selrilia.shared_platform.view.allplus.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEvent;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEventView;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil;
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
            ((ViewGroup) findViewById(android.R.id.content)).addView(_launchEventView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return _launchEventView;
    }

    private View _bottomSheetDim;

    /** Dims the screen behind a bottom-sheet popup (fading in or out over duration ms). */
    public void setBottomSheetDimView(boolean isShow, long duration) {
        if (_bottomSheetDim == null) {
            _bottomSheetDim = new View(this);
            _bottomSheetDim.setBackgroundColor(Color.argb(0xB3, 0, 0, 0));
            _bottomSheetDim.setVisibility(View.GONE);
            ((ViewGroup) findViewById(android.R.id.content)).addView(_bottomSheetDim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final View dim = _bottomSheetDim;
        runOnUiThread(() -> {
            if (isShow) {
                SHSPAnimationUtil.instance().fadeIn(dim, duration, new AccelerateInterpolator(), null);
            } else {
                SHSPAnimationUtil.instance().fadeOut(dim, duration, new AccelerateInterpolator(), null);
            }
        });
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
