package com.selrilia.shared_platform.view.allplus.base;

import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment;

/**
 * Base of the all-plus screens: an SHSPBaseActivity that may hold the slide menu.
 */
public class SHSPPlusBaseActivity extends SHSPBaseActivity {
    protected SHSPMenuFragment _menuFragment;

    /** Whether the slide menu is on screen. */
    public boolean isShowMenu() {
        return _menuFragment != null && _menuFragment.isVisible();
    }
}
