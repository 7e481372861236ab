/*
 * Completion screen that shows a line of text built from one field of the login info. Its confirm
 * button logs out and then finishes. Layout setup runs in onCreate_init only when the base class's
 * isNeedRequestPermissionCheck is false, so otherwise onCreate sets no content view here.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import org.json.JSONObject;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseActivity;

/**
 * [Smail]
 * [설명]SP 완료화면<br/>
 * [동작] <br/>
 * - 인증서 등록완료 후 등록성공 TextView 와 로그아웃 Process 할수있는 버튼 하나
 */
public class RegSPSuccessActivity extends SmailBaseActivity implements View.OnClickListener {

    /**
     * topbar
     */
    private Topbar mTitleBar;

    private void onCreate_init() {
        setContentView(R.layout.activity_sp_reg_success);

        // topbar
        mTitleBar = new Topbar(this);
        // Both top-bar actions are disabled and both buttons are hidden, leaving the left-click
        // back handler with no visible button.
        mTitleBar.setLeftAction(false);
        mTitleBar.setRightAction(false);
        findViewById(R.id.btn_topbar_left).setVisibility(View.GONE);
        findViewById(R.id.btn_topbar_right).setVisibility(View.GONE);
        mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
            @Override
            public void onLeftClick() {
                RegSPSuccessActivity.this.onBackPressed();
            }

            @Override
            public void onRightClick() {
            }
        });

        mTitleBar.setTitle(android.support.loader.R.c(""));
        String sspWebOfficeYN = "";

        // If login info is null, the prefix stays empty and the TextView shows only the R.c
        // suffix.
        JSONObject info = this.getLoginInfo();
        if (info != null) {
            sspWebOfficeYN = info.optString(android.support.interpolator.R.c(""));
        }

        ((TextView) findViewById(R.id.TextView_Name)).setText(sspWebOfficeYN + android.support.loader.R.c(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips all view setup while the base class still needs its permission check.
        if (!isNeedRequestPermissionCheck) {
            this.onCreate_init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Logout is requested with true before the activity finishes.
                logout(true);
                finish();
                break;
            default:
                break;
        }
    }
}
