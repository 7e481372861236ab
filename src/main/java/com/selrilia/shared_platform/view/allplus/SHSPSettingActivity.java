/*
 * Settings screen that shows a version label and turns taps on its rows into actions. Most rows
 * open another screen through SHSPNavigator, and one row clears the WebView cache after a confirm
 * dialog. The title and a JSON parameter come from the launching intent in initialize(), and that
 * parameter is forwarded unchanged to the member, terms and agreement screens.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.utils.SHSPDemoUtils;
import com.selrilia.shared_platform.utils.SHSStringUtil;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import org.json.JSONObject;

public class SHSPSettingActivity extends SHSPPlusBaseActivity implements View.OnClickListener {

    /**
     * Starts as an empty object so the navigator calls below get a non-null parameter when the
     * intent has no parameter extra or its text is not valid JSON.
     */
    private JSONObject parameter = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base class onCreate runs.
        this.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_setting);

        Intent intentFromMain = getIntent();
        String title = intentFromMain.getStringExtra("title");
        if (_navigationBar != null && title != null)
            _navigationBar.setTitle(title);

        String param = intentFromMain.getStringExtra("parameter");
        if (param != null) {
            try {
                // A parse failure is swallowed, which leaves the empty default in place.
                parameter = new JSONObject(param);
            } catch (Exception e) {
            }
        }

        initView();
    }

    private void initView() {
        String str = "";
        // A prefix is added only on the development host; otherwise the label is the bare version.
        if (SHSPDemoUtils.isDevHost()) str = "개발향 ";
        TextView versionText = findViewById(R.id.shsp_one_module_version);
        // When getStringNumber returns 0 for the suffix, only the version is shown; any other
        // result appends the suffix after a colon.
        if ( SHSStringUtil.getStringNumber("0000") == 0 ) {
            versionText.setText(str + "v5.2.2");
        }
        else {
            versionText.setText(str + "v5.2.2:0000");
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view id; ids not listed here are ignored.
        if (view.getId() == R.id.shsp_one_setting_alarm) {
            SHSPNavigator.instance().open(this, "SPNV_SETTING_ALARM");
        }
        else if (view.getId() == R.id.shsp_one_setting_cache) {
            // Nothing is cleared unless the confirm button is chosen, because the cancel button
            // has no listener.
            new SHSPActionAlert().show(this, null, "화면 캐시 정보를 삭제 하시겠습니까?", "취소", null, "확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // ... 웹뷰 캐시 지우기
                    WebView webView = new WebView(SHSPSettingActivity.this);
                    // A throwaway WebView is enough because clearCache acts on the
                    // application-wide WebView cache, and passing true also deletes the disk
                    // files.
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.clearCache(true);
                    webView.loadUrl("about:blank");
                    webView.reload();
                }
            }, true);
        }
        else if (view.getId() == R.id.shsp_one_setting_member_modify) {
            SHSPNavigator.instance().open(this, "SPHB_SPFUMM01000001", SHSPNavigator.Style.DEFAULT, parameter);
        }
        else if (view.getId() == R.id.shsp_one_setting_agree_terms) {
            SHSPNavigator.instance().open(this, "SPHB_SPFUMM02000001", SHSPNavigator.Style.DEFAULT, parameter);
        }
        else if (view.getId() == R.id.shsp_one_setting_agree_cancel) {
            SHSPNavigator.instance().open(this, "SPHB_SPFUMM03000001", SHSPNavigator.Style.DEFAULT, parameter);
        }
        else if (view.getId() == R.id.shsp_one_setting_customer_agree) {
            SHSPNavigator.instance().open(this, "SPHB_SPFUMM05000001", SHSPNavigator.Style.DEFAULT, parameter);
        }
    }
}
