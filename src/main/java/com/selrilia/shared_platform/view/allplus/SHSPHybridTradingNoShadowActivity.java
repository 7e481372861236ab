/*
 * A trading activity variant that uses a layout without the shadow and hides the navigation bar's
 * bottom separator. It shows the favorite button only when the navigator knows the menu
 * SPAP_INVEST_APITCO02000001.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;
import android.view.View;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;

public class SHSPHybridTradingNoShadowActivity extends SHSPHybridTradingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_hybrid_trading_noshadow);

        _navigationBar.setBottomSeperatorVisibility(View.GONE);

        // The button is hidden whenever the menu lookup returns null.
        if(SHSPNavigator.instance().menu("SPAP_INVEST_APITCO02000001") != null) {
            findViewById(R.id.btn_favorite).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_favorite).setVisibility(View.GONE);
        }
        // Runs after setContentView and the visibility changes so that navigation setup sees the
        // final layout.
        initializeNavigation();
    }
}
