package com.veltania.pushlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/** Shows a push message that asks for a popup ("POPUP_YN") over whatever runs; OK closes it. */
public class SafeOnPopupPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushInfo pushInfo = (PushInfo) getIntent().getSerializableExtra("pushInfo");
        if (pushInfo == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(pushInfo.getPushInfo("title"))
                .setMessage(pushInfo.getPushInfo("alert"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
