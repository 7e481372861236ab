package com.package_;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The push client of the program: registers with the messaging service and keeps the token it gets in PushStore.
 */
public class PushClient {

    private static PushClient instance = null;

    private Context context;
    private String appName;
    private String appVersion;
    private PushSettings settings = PushSettings.DEFAULT;

    public static synchronized PushClient getInstance() {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** Registers the app; the token arrives later and is stored. Throws when the messaging service is not set up. */
    public void initialize(final Context context, String appName, String appVersion, PushSettings settings) {
        this.context = context.getApplicationContext();
        this.appName = appName;
        this.appVersion = appVersion;
        this.settings = settings;
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (token != null) {
                PushStore.getInstance().setToken(this.context, token);
            }
        });
    }

    public String getToken() {
        return PushStore.getInstance().getToken();
    }

    public PushSettings getSettings() {
        return settings;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
