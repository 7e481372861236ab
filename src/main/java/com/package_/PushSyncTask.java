package com.package_;

import android.content.Context;

import com.selrilia.smartcaremgr.SafeOnGCMIntentService;

/**
 * Completes a received push from the push server, then shows it.
 */
public class PushSyncTask implements Runnable {

    private final Context context;
    private final JsonKeyLookup2 pushInfo;

    public PushSyncTask(Context context, JsonKeyLookup2 pushInfo) {
        this.context = context;
        this.pushInfo = pushInfo;
    }

    @Override
    public void run() {
        JsonKeyLookup2 info = SafeOnGCMIntentService.requestPushInfo(context, pushInfo);
        SafeOnGCMIntentService.showNotification(context, info, info.generateId());
    }
}
