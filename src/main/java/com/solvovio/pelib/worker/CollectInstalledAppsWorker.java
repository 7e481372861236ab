package com.solvovio.pelib.worker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvovio.pelib.detector.SpyAppDetector;
import com.solvovio.pelib.types.PeEvent;

/**
 * Collects the installed apps (collection type "open") and then hands the event on to PeLibraryMain's "pe-event"
 * receiver: the event given in the input (PeLibService gives package_added with the package), else
 * collection_completed, which starts a detection.
 */
public class CollectInstalledAppsWorker extends Worker {

    public CollectInstalledAppsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        SpyAppDetector.getInstance(getApplicationContext()).collectInstalledAppOpen();
        String eventName = getInputData().getString("eventName");
        Intent intent = new Intent("pe-event")
                .putExtra("eventName", eventName != null ? eventName : PeEvent.COLLECTION_COMPLETED);
        String packageName = getInputData().getString("package");
        if (packageName != null) {
            intent.putExtra("package", packageName);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        return Result.success();
    }
}
