package com.selrilia.pushlib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltania.pushlib.PushInfo;
import com.veltania.pushlib.SafeOnFcmListenerService;
import com.veltania.pushlib.SafeOnLog;

/**
 * Base of a GCM-era push service of the push library: it takes the GCM intents handed to it (registration
 * answers and messages). A registration id calls onRegistered, a registration error onError; a message is
 * read into a PushInfo (one entry per extra) and, when onPushMessageReceived answers true, posted as the push
 * library's notification.
 */
public class SafeOnGCMIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static final String TAG = "SafeOnGCMIntentService";

    public SafeOnGCMIntentService(String senderId) {
        this(senderId, 0);
    }

    public SafeOnGCMIntentService(String senderId, int iconResId) {
        super(TAG);
        SafeOnFcmListenerService.setSenderId(senderId);
        if (iconResId != 0) SafeOnFcmListenerService.setPushIconId(iconResId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String regId = intent.getStringExtra("registration_id");
            if (regId != null) onRegistered(this, regId);
            else onError(this, intent.getStringExtra("error"));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            PushInfo pushInfo = new PushInfo();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value != null) pushInfo.setPushInfo(key, String.valueOf(value));
                }
            }
            if (onPushMessageReceived(this, intent, pushInfo)) {
                SafeOnFcmListenerService.setNotification(this, pushInfo, System.currentTimeMillis());
            }
        }
    }

    protected void onRegistered(Context context, String regId) {
        SafeOnLog.d(TAG, "registered: " + regId);
    }

    protected void onError(Context context, String errorId) {
        SafeOnLog.e(TAG, "registration error: " + errorId);
    }

    /** The hook a subclass overrides: true posts the notification. */
    public boolean onPushMessageReceived(Context context, Intent intent, PushInfo pushInfo) {
        return true;
    }
}
