/*
 * Pension variant of the hybrid trading screen. It uses a layout without shadow, hides the
 * navigation bar's bottom separator, and shows the favorite button only when the navigator returns
 * a menu entry for SPAP_INVEST_APITCO02000001. Its toolbar handler sends the home button to the
 * main screen and opens a fixed screen for each of the price, order and account buttons. Every
 * other button goes to the parent's handler.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;
import android.view.View;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;

import org.json.JSONObject;

public class SHSHybridTradingPensionActivity extends SHSPHybridTradingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize () {
        // The layout must be set first, because the findViewById calls below look up views in it.
        setContentView(R.layout.shsp_activity_hybrid_trading_noshadow);
        _navigationBar.setBottomSeperatorVisibility(View.GONE);


        // A null menu entry hides the favorite button; any entry shows it.
        if(SHSPNavigator.instance().menu("SPAP_INVEST_APITCO02000001") != null) {
            findViewById(R.id.btn_favorite).setVisibility(View.VISIBLE);
        }
        else{
            findViewById(R.id.btn_favorite).setVisibility(View.GONE);
        }

        initializeNavigation();
    }

    @Override
    public void onToolBarClick(View v) {
        if(v.getId() == R.id.btn_home){
            SHSPNavigator.instance().exitToMain(this, null);
        }
        else if(v.getId() == R.id.btn_price){
            // The price, order and account buttons each open their screen with HISTORY set to
            // CLEAR. An exception is only logged, so the user stays on this screen.
            try {
                JSONObject parameter = new JSONObject();
                parameter.putOpt("HISTORY", "CLEAR");
                SHSPNavigator.instance().open(this, "SHAP_NWPS_NPIVST05040102", SHSPNavigator.Style.DEFAULT, parameter);
            }
            catch (Exception e) {SHSPLog.trace(e);}
        }
        else if(v.getId() == R.id.btn_order){
            try {
                JSONObject parameter = new JSONObject();
                parameter.putOpt("HISTORY", "CLEAR");
                SHSPNavigator.instance().open(this, "SHAP_NWPS_NPIVST05040101", SHSPNavigator.Style.DEFAULT, parameter);
            }
            catch (Exception e) {SHSPLog.trace(e);}
        }

        else if(v.getId() == R.id.btn_account){
            try {
                JSONObject parameter = new JSONObject();
                parameter.putOpt("HISTORY", "CLEAR");
                SHSPNavigator.instance().open(this, "SHAP_NWPS_NPIVST05050101", SHSPNavigator.Style.DEFAULT, parameter);
            }
            catch (Exception e) {SHSPLog.trace(e);}
        }
        else
            super.onToolBarClick(v);
    }
}
