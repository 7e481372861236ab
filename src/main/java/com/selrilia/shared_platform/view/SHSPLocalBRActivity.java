/*
 * Turns its launch intent into an in-process broadcast and shows nothing. It copies the
 * SHSP_MENU_ID and SHSP_PARAM extras into a local broadcast with action shared_platform_action,
 * sends it, and finishes at once.
 */
package com.selrilia.shared_platform.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrilia.shared_platform.core.component.SHSPLog;

public class SHSPLocalBRActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SHSPLog.d("DKLog", "[NotificationActivity] onCreate: ");

        sendBr();
        finish();
    }

    private void sendBr(){
        Intent i = getIntent();
        Intent intent = new Intent("shared_platform_action");
        // Without a launch intent the broadcast still goes out, just with no menu or parameter
        // extras.
        if (i != null) {
            String menuId = i.getStringExtra("SHSP_MENU_ID");
            String param = i.getStringExtra("SHSP_PARAM");
            intent.putExtra("SHSP_MENU_ID", menuId);
            intent.putExtra("SHSP_PARAM", param);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
