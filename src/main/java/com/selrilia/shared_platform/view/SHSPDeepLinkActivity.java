/*
 * Launches another target and closes itself without showing a layout. It reads the SHSP_TARGET_URL
 * extra and passes a non-empty value to SHSPCommonUtil.launchApp; any exception is swallowed.
 */
package com.selrilia.shared_platform.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrilia.shared_platform.utils.SHSPCommonUtil;

public class SHSPDeepLinkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchApp();
    }

    private void launchApp(){
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                String targetUrl = getIntent().getStringExtra("SHSP_TARGET_URL");
                if (targetUrl != null && !targetUrl.isEmpty()) {
                    SHSPCommonUtil.launchApp(this, targetUrl);
                }
            }
        } catch (Exception e) {
        } finally {
            // This runs in finally, so the activity closes whether or not a launch happened or one
            // threw.
            finish();
        }
    }
}
