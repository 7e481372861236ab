/*
 * Writes every extra of a received broadcast to the debug log, one line per key with its value and
 * the value's class name, between two marker log lines. It does nothing else with the intent.
 */
package com.selrilia.smartcaremgr.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.package_.PushTokenStore;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;

public class SafeOnGCMBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "";
	
	/**
	 * Uses the stored push token when there is one; a null or empty token falls back to the
	 * package name followed by a decoded suffix.
	 */
	private static final String getDeviceKey(Context context){
		// 스마트 알림 key 정보를 preference에 갖지 않는 경우 key(default) : 패키지명
		String key = PushTokenStore.getToken(context);
		if(key == null || key.length() < 1)
			key = context.getPackageName() + AntiVirusManager.decodeXor("");
		return key;
	}

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        Log.d(TAG, CheckLogic.decodeString(""));

        Bundle extras = intent.getExtras();

        for (String key : extras.keySet()) {
            // Each value is written using toString() and its class name, so the loop expects every
            // extra to be non-null.
            Object value = extras.get(key);
            Log.d(TAG, AntiVirusManager.decodeXor("") +
                    String.format(CheckLogic.decodeString(""), key, value.toString(), value.getClass().getName())
                    + AntiVirusManager.decodeXor(""));
        }

        Log.d(TAG, CheckLogic.decodeString(""));
    }
}
